/*
 * Connects BloodPressureView's six @BindView fields to views in its inflated layout: the two
 * needle images, the two value texts, the status text and the content row. unbind() nulls them
 * again.
 */
package com.lorsabex.widget.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class BloodPressureView_ViewBinding implements Unbinder {
    private BloodPressureView target;

    @UiThread
    public BloodPressureView_ViewBinding(BloodPressureView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if source lacks the id or the view has another
        // class. Binding therefore either fills all six fields or fails.
        target.maxZhizhen = Utils.findRequiredViewAsType(source, R.id.max_zhizhen, "field 'maxZhizhen'", ImageView.class);
        target.minZhizhen = Utils.findRequiredViewAsType(source, R.id.min_zhizhen, "field 'minZhizhen'", ImageView.class);
        target.txtMaxXy = Utils.findRequiredViewAsType(source, R.id.txt_max_xy, "field 'txtMaxXy'", TextView.class);
        target.txtMinXy = Utils.findRequiredViewAsType(source, R.id.txt_min_xy, "field 'txtMinXy'", TextView.class);
        target.xyStatus = Utils.findRequiredViewAsType(source, R.id.xy_status, "field 'xyStatus'", TextView.class);
        target.linXyjcContent = Utils.findRequiredViewAsType(source, R.id.lin_xyjc_content, "field 'linXyjcContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BloodPressureView target = this.target;
        // this.target is nulled just below, so a second unbind() throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in BloodPressureView that touches these fields throws
        // NullPointerException; start(), for example, uses linXyjcContent.
        target.maxZhizhen = null;
        target.minZhizhen = null;
        target.txtMaxXy = null;
        target.txtMinXy = null;
        target.xyStatus = null;
        target.linXyjcContent = null;
    }
}
