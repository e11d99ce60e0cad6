/*
 * Connects MonthBpView's bound fields and its click handler to the views in its inflated layout,
 * and undoes this on unbind. The constructor finds each id inside source and assigns the view to
 * the target's field; it fails if a required view is missing or has another type. unbind clears
 * those fields and the click listener, and throws if it is called a second time.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.lorsabex.R;

public class MonthBpView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MonthBpView target;

  /**
   * Kept so that unbind can remove the listener it installed.
   */
  private View linBpAlarmView;

  @UiThread
  public MonthBpView_ViewBinding(final MonthBpView target, View source) {
    this.target = target;

    View view;
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", CombinedChart.class);
    target.countNumber = Utils.findRequiredViewAsType(source, R.id.count_number, "field 'countNumber'", TextView.class);
    target.imgAlarmStatus = Utils.findRequiredViewAsType(source, R.id.img_alarm_status, "field 'imgAlarmStatus'", ImageView.class);
    target.txtAlarmNumber = Utils.findRequiredViewAsType(source, R.id.txt_alarm_number, "field 'txtAlarmNumber'", TextView.class);
    target.linAlarmStatus = Utils.findRequiredViewAsType(source, R.id.lin_alarm_status, "field 'linAlarmStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_bp_alarm, "method 'onViewClicked'");
    linBpAlarmView = view;
    // After each click, the listener ignores further clicks until the main thread runs the
    // re-enable step it posts. A fast double tap therefore opens the abnormal-readings screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthBpView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.countNumber = null;
    target.imgAlarmStatus = null;
    target.txtAlarmNumber = null;
    target.linAlarmStatus = null;

    linBpAlarmView.setOnClickListener(null);
    linBpAlarmView = null;
  }
}
