/*
 * Binds GPositionHistoryActivity's four view fields by id and sends clicks on the left and right
 * arrows to its onViewClicked; unbind detaches all of it.
 */
package com.lorsabex.map.ui.gmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class GPositionHistoryActivity_ViewBinding implements Unbinder {
    private GPositionHistoryActivity target;

    /**
     * These two fields keep the arrow views so that unbind can remove their click listeners.
     */
    private View view2131296605;
    private View view2131296613;

    @UiThread
    public GPositionHistoryActivity_ViewBinding(final GPositionHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNodata'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
        view2131296605 = view;
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap steps the date only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
        view2131296613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GPositionHistoryActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.linContent = null;
        target.recyclerView = null;
        target.txtNodata = null;

        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131296613.setOnClickListener(null);
        view2131296613 = null;
    }
}
