/*
 * Binds the blood pressure screen's views and its two arrow buttons to the activity. The
 * constructor fills the activity's fields from the root view and sends clicks on both arrows to
 * onViewClicked. unbind clears the fields and removes both click listeners, so neither the
 * activity nor the views keep the other alive after teardown.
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

public class BpHistoryActivity_ViewBinding implements Unbinder {
  private BpHistoryActivity target;

  /**
   * The arrow views are kept so unbind can remove their listeners.
   */
  private View leftButton;
  private View rightButton;

  @UiThread
  public BpHistoryActivity_ViewBinding(BpHistoryActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // naming the field in the message.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    leftButton = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // moves the day only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    rightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BpHistoryActivity target = this.target;
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.txtDesc = null;
    target.chart = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // cleared activity.
    leftButton.setOnClickListener(null);
    leftButton = null;
    rightButton.setOnClickListener(null);
    rightButton = null;
  }
}
