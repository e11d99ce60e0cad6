/*
 * Connects the activity's annotated fields and click handler to views in its layout, and
 * disconnects them again. The constructor finds each required view by id and assigns it to the
 * matching field. It also wires both arrow images to onViewClicked through debouncing listeners.
 * unbind nulls those fields and removes the listeners, and it can succeed only once.
 */
package com.lorsabex.map.ui.tmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.lorsabex.R;

public class TPositionHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private TPositionHistoryActivity target;

    /**
     * Kept so unbind can remove the click listeners.
     */
    private View viewImgLeft;
    private View viewImgRight;

    @UiThread
    public TPositionHistoryActivity_ViewBinding(final TPositionHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNodata'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
        viewImgLeft = view;
        // The debouncing listener suppresses taps that follow one another too closely, so a quick
        // double tap does not step the date twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
        viewImgRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TPositionHistoryActivity target = this.target;
        // A second call throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.linContent = null;
        target.mapView = null;
        target.recyclerView = null;
        target.txtNodata = null;

        // Removing the listeners stops these views from holding references back to the activity.
        viewImgLeft.setOnClickListener(null);
        viewImgLeft = null;
        viewImgRight.setOnClickListener(null);
        viewImgRight = null;
    }
}
