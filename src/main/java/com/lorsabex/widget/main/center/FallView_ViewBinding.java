/*
 * Connects FallView's four @BindView fields, two images, a container and the result text, to views
 * in its inflated layout, and nulls them again on unbind.
 */
package com.lorsabex.widget.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class FallView_ViewBinding implements Unbinder {
    private FallView target;

    @UiThread
    public FallView_ViewBinding(FallView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if source lacks the id or the view has another
        // class, so binding fills all four fields or fails.
        target.imgFall = Utils.findRequiredViewAsType(source, R.id.img_fall, "field 'imgFall'", ImageView.class);
        target.imgNofall = Utils.findRequiredViewAsType(source, R.id.img_nofall, "field 'imgNofall'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FallView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is nulled just below, so a second unbind() throws instead of clearing the
        // fields twice.
        this.target = null;

        // After this, FallView methods that touch these fields, such as stop() and showWaiting(),
        // throw NullPointerException.
        target.imgFall = null;
        target.imgNofall = null;
        target.container = null;
        target.txtResult = null;
    }
}
