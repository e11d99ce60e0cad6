/*
 * Assigns MonthFatigueView's five bound fields from the views inside its inflated layout, and
 * clears them again on unbind. Each lookup fails if the id is missing or the view has another
 * type. There is no click handling, so unbind only nulls the fields; a second unbind throws
 * because target is already null.
 */
package com.lorsabex.widget.monthreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lorsabex.R;

public class MonthFatigueView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MonthFatigueView target;

  @UiThread
  public MonthFatigueView_ViewBinding(MonthFatigueView target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    target.txtStatusGoodNumber = Utils.findRequiredViewAsType(source, R.id.txt_status_good_number, "field 'txtStatusGoodNumber'", TextView.class);
    target.txtStatusMildNumber = Utils.findRequiredViewAsType(source, R.id.txt_status_mild_number, "field 'txtStatusMildNumber'", TextView.class);
    target.txtStatusMezzoNumber = Utils.findRequiredViewAsType(source, R.id.txt_status_mezzo_number, "field 'txtStatusMezzoNumber'", TextView.class);
    target.txtStatusSevereNumber = Utils.findRequiredViewAsType(source, R.id.txt_status_severe_number, "field 'txtStatusSevereNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthFatigueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.txtStatusGoodNumber = null;
    target.txtStatusMildNumber = null;
    target.txtStatusMezzoNumber = null;
    target.txtStatusSevereNumber = null;
  }
}
