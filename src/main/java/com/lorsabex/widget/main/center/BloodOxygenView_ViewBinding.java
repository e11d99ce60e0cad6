/*
 * Connects BloodOxygenView's two @BindView fields to the views of its inflated layout, and nulls
 * them again in unbind().
 */
package com.lorsabex.widget.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.center.anim.MainWaveView;

public class BloodOxygenView_ViewBinding implements Unbinder {
    private BloodOxygenView target;

    @UiThread
    public BloodOxygenView_ViewBinding(BloodOxygenView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from source or the
        // view is not of the given class.
        target.mainWaveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'mainWaveView'", MainWaveView.class);
        target.txtXyhl = Utils.findRequiredViewAsType(source, R.id.text_xyhl, "field 'txtXyhl'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BloodOxygenView target = this.target;
        // this.target is nulled just below, so a second unbind() throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainWaveView = null;
        target.txtXyhl = null;
    }
}
