/*
 * Binds the close image in the dialog_why layout to WhyActivity's close field and clears that
 * field when released. A second unbind() call throws.
 */
package com.lorsabex.report.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class WhyActivity_ViewBinding implements Unbinder {
    private WhyActivity target;

    @UiThread
    public WhyActivity_ViewBinding(WhyActivity target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WhyActivity target = this.target;
        // A null target means unbind() has already run once, so a repeated release fails instead
        // of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
    }
}
