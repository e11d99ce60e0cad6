/*
 * Binds StepTwoActivity's title bar and next button fields from the given root view and clears
 * them on unbind so the binding no longer reaches the activity.
 */
package com.lorsabex.setting.ui.bpcal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.title.TitleBarView;

public class StepTwoActivity_ViewBinding implements Unbinder {
    private StepTwoActivity target;

    @UiThread
    public StepTwoActivity_ViewBinding(StepTwoActivity target, View source) {
        this.target = target;

        // Fails immediately if the layout lacks either id or holds a different view type.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StepTwoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is dropped before fields are nulled so a repeat call hits the check above and
        // throws.
        this.target = null;

        target.titleBarView = null;
        target.next = null;
    }
}
