/*
 * Binds the recyclerView field of AbNormalHrActivity from a root view and clears it on unbind. The
 * constructor throws through findRequiredViewAsType if that id is missing or is not a
 * RecyclerView.
 */
package com.lorsabex.report.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class AbNormalHrActivity_ViewBinding implements Unbinder {
    private AbNormalHrActivity target;

    @UiThread
    public AbNormalHrActivity_ViewBinding(AbNormalHrActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbNormalHrActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
