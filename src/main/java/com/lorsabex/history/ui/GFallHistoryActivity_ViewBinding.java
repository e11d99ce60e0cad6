/*
 * Binds the activity's date and address text views from the inflated view and clears them on
 * unbind. The lookups fail if either id is missing. A second unbind throws IllegalStateException
 * because target is nulled on the first.
 */
package com.lorsabex.history.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class GFallHistoryActivity_ViewBinding implements Unbinder {
    private GFallHistoryActivity target;

    @UiThread
    public GFallHistoryActivity_ViewBinding(GFallHistoryActivity target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GFallHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.date = null;
        target.address = null;
    }
}
