/*
 * Assigns MonthSportView's six view fields from a source view by resource id, checking that each
 * is present and of the expected class. unbind nulls the same fields again and may succeed only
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

public class MonthSportView_ViewBinding implements Unbinder {
  private MonthSportView target;

  @UiThread
  public MonthSportView_ViewBinding(MonthSportView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    target.imgCountStatus = Utils.findRequiredViewAsType(source, R.id.img_count_status, "field 'imgCountStatus'", ImageView.class);
    target.txtCountNumber = Utils.findRequiredViewAsType(source, R.id.txt_count_number, "field 'txtCountNumber'", TextView.class);
    target.txtMaxSportNumber = Utils.findRequiredViewAsType(source, R.id.txt_max_sport_number, "field 'txtMaxSportNumber'", TextView.class);
    target.txtAverageNumber = Utils.findRequiredViewAsType(source, R.id.txt_average_number, "field 'txtAverageNumber'", TextView.class);
    target.linCountStatus = Utils.findRequiredViewAsType(source, R.id.lin_count_status, "field 'linCountStatus'", LinearLayout.class);
  }

  /**
   * Drops the target reference before nulling its fields; overriding versions must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonthSportView target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.imgCountStatus = null;
    target.txtCountNumber = null;
    target.txtMaxSportNumber = null;
    target.txtAverageNumber = null;
    target.linCountStatus = null;
  }
}
