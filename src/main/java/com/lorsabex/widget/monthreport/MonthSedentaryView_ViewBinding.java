/*
 * Connects MonthSedentaryView's fields to the views in its inflated layout and clears them again
 * on unbind. The constructor looks up each of the fifteen views by id and assigns it to the
 * matching package-private field. unbind sets every one of those fields back to null. No click
 * listeners are attached here, so unbind only clears fields.
 */
package com.lorsabex.widget.monthreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lorsabex.R;

public class MonthSedentaryView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private MonthSedentaryView target;

  @UiThread
  public MonthSedentaryView_ViewBinding(MonthSedentaryView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails with a message
    // naming the field. All fifteen assignments must succeed before the view's initChart can use
    // mChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    target.imgCountStatus = Utils.findRequiredViewAsType(source, R.id.img_count_status, "field 'imgCountStatus'", ImageView.class);
    target.txtCountHour = Utils.findRequiredViewAsType(source, R.id.txt_count_hour, "field 'txtCountHour'", TextView.class);
    target.txtCountHourUnit = Utils.findRequiredViewAsType(source, R.id.txt_count_hour_unit, "field 'txtCountHourUnit'", TextView.class);
    target.txtCountMin = Utils.findRequiredViewAsType(source, R.id.txt_count_min, "field 'txtCountMin'", TextView.class);
    target.txtCountMinUnit = Utils.findRequiredViewAsType(source, R.id.txt_count_min_unit, "field 'txtCountMinUnit'", TextView.class);
    target.txtMaxHour = Utils.findRequiredViewAsType(source, R.id.txt_max_hour, "field 'txtMaxHour'", TextView.class);
    target.txtMaxHourUnit = Utils.findRequiredViewAsType(source, R.id.txt_max_hour_unit, "field 'txtMaxHourUnit'", TextView.class);
    target.txtMaxMin = Utils.findRequiredViewAsType(source, R.id.txt_max_min, "field 'txtMaxMin'", TextView.class);
    target.txtMaxMinUnit = Utils.findRequiredViewAsType(source, R.id.txt_max_min_unit, "field 'txtMaxMinUnit'", TextView.class);
    target.txtAverageHour = Utils.findRequiredViewAsType(source, R.id.txt_average_hour, "field 'txtAverageHour'", TextView.class);
    target.txtAverageHourUnit = Utils.findRequiredViewAsType(source, R.id.txt_average_hour_unit, "field 'txtAverageHourUnit'", TextView.class);
    target.txtAverageMin = Utils.findRequiredViewAsType(source, R.id.txt_average_min, "field 'txtAverageMin'", TextView.class);
    target.txtAverageMinUnit = Utils.findRequiredViewAsType(source, R.id.txt_average_min_unit, "field 'txtAverageMinUnit'", TextView.class);
    target.linCountStatus = Utils.findRequiredViewAsType(source, R.id.lin_count_status, "field 'linCountStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthSedentaryView target = this.target;
    // target is nulled just below, so calling unbind a second time throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.imgCountStatus = null;
    target.txtCountHour = null;
    target.txtCountHourUnit = null;
    target.txtCountMin = null;
    target.txtCountMinUnit = null;
    target.txtMaxHour = null;
    target.txtMaxHourUnit = null;
    target.txtMaxMin = null;
    target.txtMaxMinUnit = null;
    target.txtAverageHour = null;
    target.txtAverageHourUnit = null;
    target.txtAverageMin = null;
    target.txtAverageMinUnit = null;
    target.linCountStatus = null;
  }
}
