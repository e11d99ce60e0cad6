/*
 * Connects HrHistoryActivity's fields to the views of its layout and routes both arrow buttons to
 * onViewClicked. The constructor looks up each required view by id and fails if one is missing or
 * has the wrong type. The two button views are kept so that unbind can detach their listeners.
 * unbind nulls target first, so a second call throws IllegalStateException instead of clearing
 * twice.
 */
package com.lorsabex.history.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lorsabex.R;

public class HrHistoryActivity_ViewBinding implements Unbinder {
    private HrHistoryActivity target;

    private View imgLeftView;
    private View imgRightView;

    @UiThread
    public HrHistoryActivity_ViewBinding(HrHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
        imgLeftView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run its posted
        // reset, so one quick double tap cannot move the day twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HrHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.time = null;
        target.txtDesc = null;
        target.chart = null;
        target.recyclerView = null;
        target.swipeLayout = null;

        // The listeners are removed before the references are dropped, so the buttons no longer
        // call into the unbound activity.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
    }
}
