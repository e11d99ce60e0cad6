/*
 * Links StepOneActivity's view fields to the views with ids title_bar and next inside the given
 * root, and clears them again on unbind.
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

public class StepOneActivity_ViewBinding implements Unbinder {
    private StepOneActivity target;

    @UiThread
    public StepOneActivity_ViewBinding(StepOneActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout change fails at bind time.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StepOneActivity target = this.target;
        // A second unbind call is rejected rather than silently ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBarView = null;
        target.next = null;
    }
}
