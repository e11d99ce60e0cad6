/*
 * Assigns the clock view and the text view from the inflated layout to the view's fields; unbind()
 * nulls both and throws IllegalStateException if the bindings were already cleared.
 */
package com.lorsabex.widget.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.center.anim.MainClockView;

public class SedentaryView_ViewBinding implements Unbinder {
    private SedentaryView target;

    @UiThread
    public SedentaryView_ViewBinding(SedentaryView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, so the layout
        // must contain both.
        target.clockViewJztx = Utils.findRequiredViewAsType(source, R.id.clockView_jztx, "field 'clockViewJztx'", MainClockView.class);
        target.txtJztx = Utils.findRequiredViewAsType(source, R.id.txt_jztx, "field 'txtJztx'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SedentaryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind() fail the check above.
        this.target = null;

        target.clockViewJztx = null;
        target.txtJztx = null;
    }
}
