/*
 * Binds MonthFragment's view fields, wires its two arrow images to onViewClicked, and undoes both
 * in unbind. The constructor writes each view straight into the fragment's fields. It also keeps
 * the arrow views so their listeners can be removed later. unbind may run only once.
 */
package com.lorsabex.report.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.monthreport.MonthBpView;
import com.lorsabex.widget.monthreport.MonthFatigueView;
import com.lorsabex.widget.monthreport.MonthHrView;
import com.lorsabex.widget.monthreport.MonthSedentaryView;
import com.lorsabex.widget.monthreport.MonthSleepView;
import com.lorsabex.widget.monthreport.MonthSportView;
import com.lorsabex.widget.score.MarkCircleProgress;

public class MonthFragment_ViewBinding implements Unbinder {
  private MonthFragment target;

  /**
   * Kept only so unbind can clear the arrows' click listeners, since the fragment holds no fields
   * for these views.
   */
  private View viewImgLeft;

  private View viewImgRight;

  /**
   * Must run on the UI thread. Any id missing from source, or bound to a view of another class,
   * throws here with the quoted field or method in the message.
   */
  @UiThread
  public MonthFragment_ViewBinding(final MonthFragment target, View source) {
    this.target = target;

    // Holds each arrow in turn before it is stored in its own field.
    View view;
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.layoutDataError = Utils.findRequiredViewAsType(source, R.id.layout_data_error, "field 'layoutDataError'", RelativeLayout.class);
    target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'layoutNetError'", RelativeLayout.class);
    target.net_error_txt = Utils.findRequiredViewAsType(source, R.id.net_error_txt, "field 'net_error_txt'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_content, "field 'nestedScrollView'", NestedScrollView.class);
    target.markCircleProgress = Utils.findRequiredViewAsType(source, R.id.myCircleProgress, "field 'markCircleProgress'", MarkCircleProgress.class);
    target.txt_year = Utils.findRequiredViewAsType(source, R.id.year, "field 'txt_year'", TextView.class);
    target.txt_month = Utils.findRequiredViewAsType(source, R.id.month, "field 'txt_month'", TextView.class);
    target.linMonthHr = Utils.findRequiredViewAsType(source, R.id.lin_month_hr, "field 'linMonthHr'", MonthHrView.class);
    target.linMonthBp = Utils.findRequiredViewAsType(source, R.id.lin_month_bp, "field 'linMonthBp'", MonthBpView.class);
    target.linMonthSleep = Utils.findRequiredViewAsType(source, R.id.lin_month_sleep, "field 'linMonthSleep'", MonthSleepView.class);
    target.linMonthSport = Utils.findRequiredViewAsType(source, R.id.lin_month_sport, "field 'linMonthSport'", MonthSportView.class);
    target.linMonthFatigue = Utils.findRequiredViewAsType(source, R.id.lin_month_fatigue, "field 'linMonthFatigue'", MonthFatigueView.class);
    target.linMonthSedentary = Utils.findRequiredViewAsType(source, R.id.lin_month_sedentary, "field 'linMonthSedentary'", MonthSedentaryView.class);
    target.web_desc = Utils.findRequiredViewAsType(source, R.id.web_desc, "field 'web_desc'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    viewImgLeft = view;
    // This listener drops clicks that arrive before it re-enables itself on the next main-thread
    // post, so a burst of clicks delivered together steps only one month.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    viewImgRight = view;
    // Same routing for the right arrow. onViewClicked tells the two arrows apart by view id.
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
    MonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoading = null;
    target.layoutEmpty = null;
    target.layoutDataError = null;
    target.layoutNetError = null;
    target.net_error_txt = null;
    target.nestedScrollView = null;
    target.markCircleProgress = null;
    target.txt_year = null;
    target.txt_month = null;
    target.linMonthHr = null;
    target.linMonthBp = null;
    target.linMonthSleep = null;
    target.linMonthSport = null;
    target.linMonthFatigue = null;
    target.linMonthSedentary = null;
    target.web_desc = null;

    // The listeners capture the fragment, so clearing them stops these views from keeping it
    // reachable.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
