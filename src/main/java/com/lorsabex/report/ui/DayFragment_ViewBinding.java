/*
 * Binds DayFragment's view fields to the views of an inflated layout and later clears them. The
 * constructor looks up each id in source, casts the view to the field's type and writes it
 * straight into the fragment's fields, so those fields cannot be private. unbind undoes this and
 * may run only once. After it runs, every field the constructor set reads null again.
 */
package com.lorsabex.report.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.score.MarkCircleProgress;

public class DayFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it, and a null here is how
   * unbind detects a second call.
   */
  private DayFragment target;

  /**
   * Runs on the UI thread, as the annotation requires. Each lookup throws, naming the field, if
   * its id is absent from source or the view there is not of the requested class. A layout change
   * that drops or retypes any of these ids therefore fails at bind time rather than at first use.
   */
  @UiThread
  public DayFragment_ViewBinding(DayFragment target, View source) {
    this.target = target;

    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.layoutDataError = Utils.findRequiredViewAsType(source, R.id.layout_data_error, "field 'layoutDataError'", RelativeLayout.class);
    target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'layoutNetError'", RelativeLayout.class);
    target.net_error_txt = Utils.findRequiredViewAsType(source, R.id.net_error_txt, "field 'net_error_txt'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_content, "field 'nestedScrollView'", NestedScrollView.class);
    target.rel_select_time = Utils.findRequiredViewAsType(source, R.id.rel_select_time, "field 'rel_select_time'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The cast is to the app's own progress widget, so the layout must declare that class, or a
    // subclass, for this id.
    target.markCircleProgress = Utils.findRequiredViewAsType(source, R.id.myCircleProgress, "field 'markCircleProgress'", MarkCircleProgress.class);
    target.lin_show_cal = Utils.findRequiredViewAsType(source, R.id.lin_show_cal, "field 'lin_show_cal'", LinearLayout.class);
    target.txt_silentHr = Utils.findRequiredViewAsType(source, R.id.silent_hr, "field 'txt_silentHr'", TextView.class);
    target.silentHrUnit = Utils.findRequiredViewAsType(source, R.id.silent_hr_unit, "field 'silentHrUnit'", TextView.class);
    target.txt_normalHr = Utils.findRequiredViewAsType(source, R.id.normal_hr, "field 'txt_normalHr'", TextView.class);
    target.normalUnit = Utils.findRequiredViewAsType(source, R.id.normal_unit, "field 'normalUnit'", TextView.class);
    target.sbp = Utils.findRequiredViewAsType(source, R.id.sbp, "field 'sbp'", TextView.class);
    // The quoted description is used only in the exception message when the view is missing or of
    // the wrong type. It does not affect which view is bound.
    target.sbpUnit = Utils.findRequiredViewAsType(source, R.id.sdp_unit, "field 'sbpUnit'", TextView.class);
    target.dbp = Utils.findRequiredViewAsType(source, R.id.dbp, "field 'dbp'", TextView.class);
    target.dbpUnit = Utils.findRequiredViewAsType(source, R.id.dbp_unit, "field 'dbpUnit'", TextView.class);
    target.sleepHour = Utils.findRequiredViewAsType(source, R.id.sleep_hour, "field 'sleepHour'", TextView.class);
    target.sleepHourUnit = Utils.findRequiredViewAsType(source, R.id.sleep_hour_unit, "field 'sleepHourUnit'", TextView.class);
    target.sleepMin = Utils.findRequiredViewAsType(source, R.id.sleep_min, "field 'sleepMin'", TextView.class);
    target.sleepMinUnit = Utils.findRequiredViewAsType(source, R.id.sleep_min_unit, "field 'sleepMinUnit'", TextView.class);
    target.steps = Utils.findRequiredViewAsType(source, R.id.steps, "field 'steps'", TextView.class);
    target.stepsUnit = Utils.findRequiredViewAsType(source, R.id.steps_unit, "field 'stepsUnit'", TextView.class);
    target.fatigueTxt = Utils.findRequiredViewAsType(source, R.id.fatigue_txt, "field 'fatigueTxt'", TextView.class);
    target.fatigueTxt1 = Utils.findRequiredViewAsType(source, R.id.fatigue_txt1, "field 'fatigueTxt1'", TextView.class);
    target.fatigueSelectOne = Utils.findRequiredViewAsType(source, R.id.fatigue_select_one, "field 'fatigueSelectOne'", ImageView.class);
    target.fatigueSelectTwo = Utils.findRequiredViewAsType(source, R.id.fatigue_select_two, "field 'fatigueSelectTwo'", ImageView.class);
    target.fatigueSelectThree = Utils.findRequiredViewAsType(source, R.id.fatigue_select_three, "field 'fatigueSelectThree'", ImageView.class);
    target.fatigueSelectFour = Utils.findRequiredViewAsType(source, R.id.fatigue_select_four, "field 'fatigueSelectFour'", ImageView.class);
    target.sedentaryHour = Utils.findRequiredViewAsType(source, R.id.sedentary_hour, "field 'sedentaryHour'", TextView.class);
    target.sedentaryHourUnit = Utils.findRequiredViewAsType(source, R.id.sedentary_hour_unit, "field 'sedentaryHourUnit'", TextView.class);
    target.sedentaryMin = Utils.findRequiredViewAsType(source, R.id.sedentary_min, "field 'sedentaryMin'", TextView.class);
    target.sedentaryMinUnit = Utils.findRequiredViewAsType(source, R.id.sedentary_min_unit, "field 'sedentaryMinUnit'", TextView.class);
    target.web_desc = Utils.findRequiredViewAsType(source, R.id.web_desc, "field 'web_desc'", WebView.class);
    target.txtSmRemind = Utils.findRequiredViewAsType(source, R.id.txt_sm_remind, "field 'txtSmRemind'", TextView.class);
    target.txtSmRemind1 = Utils.findRequiredViewAsType(source, R.id.txt_sm_remind1, "field 'txtSmRemind1'", TextView.class);
    target.txtSmRemind2 = Utils.findRequiredViewAsType(source, R.id.txt_sm_remind2, "field 'txtSmRemind2'", TextView.class);
    target.lin_why = Utils.findRequiredViewAsType(source, R.id.lin_why, "field 'lin_why'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the guard above fail on every later call.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other, or it keeps its view after unbinding.
    target.layoutLoading = null;
    target.layoutEmpty = null;
    target.layoutDataError = null;
    target.layoutNetError = null;
    target.net_error_txt = null;
    target.nestedScrollView = null;
    target.rel_select_time = null;
    target.time = null;
    target.markCircleProgress = null;
    target.lin_show_cal = null;
    target.txt_silentHr = null;
    target.silentHrUnit = null;
    target.txt_normalHr = null;
    target.normalUnit = null;
    target.sbp = null;
    target.sbpUnit = null;
    target.dbp = null;
    target.dbpUnit = null;
    target.sleepHour = null;
    target.sleepHourUnit = null;
    target.sleepMin = null;
    target.sleepMinUnit = null;
    target.steps = null;
    target.stepsUnit = null;
    target.fatigueTxt = null;
    target.fatigueTxt1 = null;
    target.fatigueSelectOne = null;
    target.fatigueSelectTwo = null;
    target.fatigueSelectThree = null;
    target.fatigueSelectFour = null;
    target.sedentaryHour = null;
    target.sedentaryHourUnit = null;
    target.sedentaryMin = null;
    target.sedentaryMinUnit = null;
    target.web_desc = null;
    target.txtSmRemind = null;
    target.txtSmRemind1 = null;
    target.txtSmRemind2 = null;
    target.lin_why = null;
  }
}
