/*
 * Assigns the two text views and the two gauges from the inflated layout to the view's fields;
 * unbind() nulls all four and throws IllegalStateException on a second call.
 */
package com.lorsabex.widget.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.center.anim.MainBodyTemperature;
import com.lorsabex.widget.main.center.anim.MainSwTemperature;

public class TemperatureView_ViewBinding implements Unbinder {
    private TemperatureView target;

    @UiThread
    public TemperatureView_ViewBinding(TemperatureView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all four.
        target.txtHjwd = Utils.findRequiredViewAsType(source, R.id.txt_hjwd, "field 'txtHjwd'", TextView.class);
        target.viewHjwd = Utils.findRequiredViewAsType(source, R.id.view_hjwd, "field 'viewHjwd'", MainSwTemperature.class);
        target.txtTbwd = Utils.findRequiredViewAsType(source, R.id.txt_tbwd, "field 'txtTbwd'", TextView.class);
        target.viewTbwd = Utils.findRequiredViewAsType(source, R.id.view_tbwd, "field 'viewTbwd'", MainBodyTemperature.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemperatureView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any later unbind() fail the check above.
        this.target = null;

        target.txtHjwd = null;
        target.viewHjwd = null;
        target.txtTbwd = null;
        target.viewTbwd = null;
    }
}
