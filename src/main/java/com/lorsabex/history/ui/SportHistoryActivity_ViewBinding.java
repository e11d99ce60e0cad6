/*
 * Connects SportHistoryActivity's chart, texts, container and recycler list to its fields by
 * resource id, and sends clicks on both arrow images to onViewClicked; unbind reverses this. The
 * constructor is marked for the UI thread, and unbind may be called only once.
 */
package com.lorsabex.history.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.lorsabex.R;

public class SportHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value is what makes a second unbind throw.
   */
  private SportHistoryActivity target;

  private View viewImgLeft;

  private View viewImgRight;

  @UiThread
  public SportHistoryActivity_ViewBinding(final SportHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws, naming the field from the quoted text.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.selectValues = Utils.findRequiredViewAsType(source, R.id.select_values, "field 'selectValues'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.linView = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'linView'", LinearLayout.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chartView'", BarChart.class);
    target.movementCount = Utils.findRequiredViewAsType(source, R.id.movement_count, "field 'movementCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    viewImgLeft = view;
    // Debounced so a burst of taps triggers only one day change.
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
    SportHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops referencing the views after unbind.
    target.time = null;
    target.selectValues = null;
    target.txtDesc = null;
    target.linView = null;
    target.chartView = null;
    target.movementCount = null;
    target.recyclerView = null;

    // Clearing the listeners releases the activity reference that each anonymous listener
    // captured.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
