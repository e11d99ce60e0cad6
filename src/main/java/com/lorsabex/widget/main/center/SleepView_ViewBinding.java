/*
 * Assigns the seven views of the sleep layout to the view's fields: six typed lookups plus the
 * divider as a plain View. unbind() nulls them all and throws IllegalStateException if they were
 * already cleared, so it may run only once.
 */
package com.lorsabex.widget.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.center.anim.MainSleepView;

public class SleepView_ViewBinding implements Unbinder {
    private SleepView target;

    @UiThread
    public SleepView_ViewBinding(SleepView target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing or the view has another type.
        target.txtLoading = Utils.findRequiredViewAsType(source, R.id.txt_loading, "field 'txtLoading'", TextView.class);
        target.txtSmjk = Utils.findRequiredViewAsType(source, R.id.txt_smjk, "field 'txtSmjk'", TextView.class);
        target.mainsleep = Utils.findRequiredViewAsType(source, R.id.mainsleep, "field 'mainsleep'", MainSleepView.class);
        target.txtStartime = Utils.findRequiredViewAsType(source, R.id.txt_startime, "field 'txtStartime'", TextView.class);
        target.txtSleeptime = Utils.findRequiredViewAsType(source, R.id.txt_sleeptime, "field 'txtSleeptime'", TextView.class);
        target.txtEndtime = Utils.findRequiredViewAsType(source, R.id.txt_endtime, "field 'txtEndtime'", TextView.class);
        // The divider needs no type check, so the untyped lookup is used; it still throws if the
        // id is missing.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SleepView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind() hit the check above.
        this.target = null;

        target.txtLoading = null;
        target.txtSmjk = null;
        target.mainsleep = null;
        target.txtStartime = null;
        target.txtSleeptime = null;
        target.txtEndtime = null;
        target.line = null;
    }
}
