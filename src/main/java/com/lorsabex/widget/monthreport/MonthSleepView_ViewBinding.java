/*
 * Connects MonthSleepView's view fields to the child views of a given source view by resource id,
 * and clears them again on unbind. The constructor looks up each required view, checks its type
 * and assigns it straight into the target's package-visible fields. unbind nulls the same fields
 * and drops the target reference. One instance serves a single binding, since unbind succeeds only
 * once.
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

public class MonthSleepView_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  private MonthSleepView target;

  /**
   * Runs on the UI thread. Each lookup throws if the id is missing from source or the view has
   * another class, naming the quoted field in the message. A layout lacking any of these ids
   * therefore fails at binding time rather than at first use.
   */
  @UiThread
  public MonthSleepView_ViewBinding(MonthSleepView target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    target.txtCountDay = Utils.findRequiredViewAsType(source, R.id.txt_count_day, "field 'txtCountDay'", TextView.class);
    target.txtCountDayUnit = Utils.findRequiredViewAsType(source, R.id.txt_count_day_unit, "field 'txtCountDayUnit'", TextView.class);
    target.imgDeepSleepStatus = Utils.findRequiredViewAsType(source, R.id.img_deep_sleep_status, "field 'imgDeepSleepStatus'", ImageView.class);
    target.txtDeepSleepHour = Utils.findRequiredViewAsType(source, R.id.txt_deep_sleep_hour, "field 'txtDeepSleepHour'", TextView.class);
    target.txtDeepSleepHourUnit = Utils.findRequiredViewAsType(source, R.id.txt_deep_sleep_hour_unit, "field 'txtDeepSleepHourUnit'", TextView.class);
    target.txtDeepSleepMin = Utils.findRequiredViewAsType(source, R.id.txt_deep_sleep_min, "field 'txtDeepSleepMin'", TextView.class);
    target.txtDeepSleepMinUnit = Utils.findRequiredViewAsType(source, R.id.txt_deep_sleep_min_unit, "field 'txtDeepSleepMinUnit'", TextView.class);
    target.txtLightSleepHour = Utils.findRequiredViewAsType(source, R.id.txt_light_sleep_hour, "field 'txtLightSleepHour'", TextView.class);
    target.txtLightSleepHourUnit = Utils.findRequiredViewAsType(source, R.id.txt_light_sleep_hour_unit, "field 'txtLightSleepHourUnit'", TextView.class);
    target.txtLightSleepMin = Utils.findRequiredViewAsType(source, R.id.txt_light_sleep_min, "field 'txtLightSleepMin'", TextView.class);
    target.txtLightSleepMinUnit = Utils.findRequiredViewAsType(source, R.id.txt_light_sleep_min_unit, "field 'txtLightSleepMinUnit'", TextView.class);
    target.txtAverageSleepHour = Utils.findRequiredViewAsType(source, R.id.txt_average_sleep_hour, "field 'txtAverageSleepHour'", TextView.class);
    target.txtAverageSleepHourUnit = Utils.findRequiredViewAsType(source, R.id.txt_average_sleep_hour_unit, "field 'txtAverageSleepHourUnit'", TextView.class);
    target.txtAverageSleepMin = Utils.findRequiredViewAsType(source, R.id.txt_average_sleep_min, "field 'txtAverageSleepMin'", TextView.class);
    target.txtAverageSleepMinUnit = Utils.findRequiredViewAsType(source, R.id.txt_average_sleep_min_unit, "field 'txtAverageSleepMinUnit'", TextView.class);
    target.linDeepSleepStatus = Utils.findRequiredViewAsType(source, R.id.lin_deep_sleep_status, "field 'linDeepSleepStatus'", LinearLayout.class);
  }

  /**
   * Overriding versions must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonthSleepView target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means any later call takes the exception path above.
    this.target = null;

    // Nulling each field releases the views the target was holding.
    target.mChart = null;
    target.txtCountDay = null;
    target.txtCountDayUnit = null;
    target.imgDeepSleepStatus = null;
    target.txtDeepSleepHour = null;
    target.txtDeepSleepHourUnit = null;
    target.txtDeepSleepMin = null;
    target.txtDeepSleepMinUnit = null;
    target.txtLightSleepHour = null;
    target.txtLightSleepHourUnit = null;
    target.txtLightSleepMin = null;
    target.txtLightSleepMinUnit = null;
    target.txtAverageSleepHour = null;
    target.txtAverageSleepHourUnit = null;
    target.txtAverageSleepMin = null;
    target.txtAverageSleepMinUnit = null;
    target.linDeepSleepStatus = null;
  }
}
