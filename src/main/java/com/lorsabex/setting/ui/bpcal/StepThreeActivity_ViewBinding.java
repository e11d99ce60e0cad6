/*
 * Wires StepThreeActivity's fields to views in the given root and routes clicks on rel_submit to
 * its onViewClicked; unbind nulls those fields and detaches the click listener.
 */
package com.lorsabex.setting.ui.bpcal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class StepThreeActivity_ViewBinding implements Unbinder {
    private StepThreeActivity target;

    /**
     * Kept so unbind can remove the listener from the same view the field pointed at, after the
     * field itself is nulled.
     */
    private View submitView;

    @UiThread
    public StepThreeActivity_ViewBinding(final StepThreeActivity target, View source) {
        this.target = target;

        target.rel_layout = Utils.findRequiredViewAsType(source, R.id.rel_layout, "field 'rel_layout'", RelativeLayout.class);
        target.editHr = Utils.findRequiredViewAsType(source, R.id.edit_hr, "field 'editHr'", EditText.class);
        target.editSbp = Utils.findRequiredViewAsType(source, R.id.edit_sbp, "field 'editSbp'", EditText.class);
        target.editDbp = Utils.findRequiredViewAsType(source, R.id.edit_dbp, "field 'editDbp'", EditText.class);
        View view;
        // Looked up once as a plain View so it can both be cast into the relSubmit field and
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.rel_submit, "field 'relSubmit' and method 'onViewClicked'");
        target.relSubmit = Utils.castView(view, R.id.rel_submit, "field 'relSubmit'", RelativeLayout.class);
        submitView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does
        // not start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StepThreeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rel_layout = null;
        target.editHr = null;
        target.editSbp = null;
        target.editDbp = null;
        target.relSubmit = null;
        // Removing the listener drops its reference to the target activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
