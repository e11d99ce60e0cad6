/*
 * Connects MonthHrView's fields to the views in its inflated layout and wires the alarm row's
 * click to onViewClicked. unbind undoes both. The constructor looks up each view by id and writes
 * it into the target's package-private field.
 */
package com.lorsabex.widget.monthreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lorsabex.R;

public class MonthHrView_ViewBinding implements Unbinder {
  private MonthHrView target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View linHrAlarm;

  @UiThread
  public MonthHrView_ViewBinding(final MonthHrView target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails with a message
    // naming the field.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    target.txtLegendDesc = Utils.findRequiredViewAsType(source, R.id.txt_legend_desc, "field 'txtLegendDesc'", TextView.class);
    target.countNumber = Utils.findRequiredViewAsType(source, R.id.count_number, "field 'countNumber'", TextView.class);
    target.imgAlarm = Utils.findRequiredViewAsType(source, R.id.img_alarm, "field 'imgAlarm'", ImageView.class);
    target.linAlarm = Utils.findRequiredViewAsType(source, R.id.lin_alarm, "field 'linAlarm'", LinearLayout.class);
    target.txtAlarmNumber = Utils.findRequiredViewAsType(source, R.id.txt_alarm_number, "field 'txtAlarmNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_hr_alarm, "method 'onViewClicked'");
    linHrAlarm = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthHrView target = this.target;
    // target is cleared below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.txtLegendDesc = null;
    target.countNumber = null;
    target.imgAlarm = null;
    target.linAlarm = null;
    target.txtAlarmNumber = null;

    linHrAlarm.setOnClickListener(null);
    linHrAlarm = null;
  }
}
