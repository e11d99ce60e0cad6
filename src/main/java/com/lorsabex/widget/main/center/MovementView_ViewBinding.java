/*
 * Looks up the progress bar in the inflated layout and assigns it to the view's field; unbind()
 * clears it and throws IllegalStateException on a second call.
 */
package com.lorsabex.widget.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.center.anim.MainMovmentProgressBar;

public class MovementView_ViewBinding implements Unbinder {
    private MovementView target;

    @UiThread
    public MovementView_ViewBinding(MovementView target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is of another type.
        target.ydjkProgress = Utils.findRequiredViewAsType(source, R.id.ydjk_progress, "field 'ydjkProgress'", MainMovmentProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovementView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ydjkProgress = null;
    }
}
