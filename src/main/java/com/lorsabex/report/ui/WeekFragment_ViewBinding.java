/*
 * Connects a report fragment to its layout and releases it again, using Butter Knife. The
 * constructor looks up each required view in the fragment's root view, stores it in the matching
 * fragment field, and puts click handlers on the left and right arrow images. Both handlers
 * forward to the same fragment method. unbind() reverses all of this once: it clears every field
 * and removes both listeners so the fragment stops holding views after its view is gone. It must
 * run at most once per binding, because a second call throws.
 */
package com.lorsabex.report.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

/**
 * Holds the fragment only between construction and unbind(). While bound, the fragment's view
 * fields point into one inflated layout, so the fragment must not touch those fields after
 * unbind() has run.
 */
public class WeekFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind() and never set again, so a null here means the binding is already
     * released.
     */
    private WeekFragment target;

    /**
     * The two arrow views are kept only so unbind() can remove the click listeners it attached;
     * the fragment itself has no field for them.
     */
    private View viewImgLeft;
    private View viewImgRight;

    @UiThread
    public WeekFragment_ViewBinding(final WeekFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType searches the source hierarchy by id and casts the result to the
        // given class. The quoted text is used only to name the field in the error message when
        // the view is missing or the cast fails.
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
        target.layoutDataError = Utils.findRequiredViewAsType(source, R.id.layout_data_error, "field 'layoutDataError'", RelativeLayout.class);
        target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'layoutNetError'", RelativeLayout.class);
        target.net_error_txt = Utils.findRequiredViewAsType(source, R.id.net_error_txt, "field 'net_error_txt'", TextView.class);
        // The view with id scroll_view_content must be a ScrollView (or a subclass of it) for this
        // cast to succeed.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_content, "field 'nestedScrollView'", ScrollView.class);
        target.txt_year = Utils.findRequiredViewAsType(source, R.id.year, "field 'txt_year'", TextView.class);
        target.txt_week = Utils.findRequiredViewAsType(source, R.id.week, "field 'txt_week'", TextView.class);
        target.weekReportName = Utils.findRequiredViewAsType(source, R.id.week_report_name, "field 'weekReportName'", TextView.class);
        target.weekReportSex = Utils.findRequiredViewAsType(source, R.id.week_report_sex, "field 'weekReportSex'", TextView.class);
        target.weekReportYear = Utils.findRequiredViewAsType(source, R.id.week_report_year, "field 'weekReportYear'", TextView.class);
        target.weekReportImei = Utils.findRequiredViewAsType(source, R.id.week_report_imei, "field 'weekReportImei'", TextView.class);
        target.weekReportCountNumber = Utils.findRequiredViewAsType(source, R.id.week_report_count_number, "field 'weekReportCountNumber'", TextView.class);
        target.weekReportErrorNumber = Utils.findRequiredViewAsType(source, R.id.week_report_error_number, "field 'weekReportErrorNumber'", TextView.class);
        target.weekReportDayNumber = Utils.findRequiredViewAsType(source, R.id.week_report_day_number, "field 'weekReportDayNumber'", TextView.class);
        target.hrRestDesc = Utils.findRequiredViewAsType(source, R.id.hr_rest_desc, "field 'hrRestDesc'", TextView.class);
        target.hrRestNumber = Utils.findRequiredViewAsType(source, R.id.hr_rest_number, "field 'hrRestNumber'", TextView.class);
        target.hrRestUnit = Utils.findRequiredViewAsType(source, R.id.hr_rest_unit, "field 'hrRestUnit'", TextView.class);
        target.hrRestStatus = Utils.findRequiredViewAsType(source, R.id.hr_rest_status, "field 'hrRestStatus'", ImageView.class);
        target.hrDailyDesc = Utils.findRequiredViewAsType(source, R.id.hr_daily_desc, "field 'hrDailyDesc'", TextView.class);
        target.hrDailyNumber = Utils.findRequiredViewAsType(source, R.id.hr_daily_number, "field 'hrDailyNumber'", TextView.class);
        target.hrDailyUnit = Utils.findRequiredViewAsType(source, R.id.hr_daily_unit, "field 'hrDailyUnit'", TextView.class);
        target.hrDailyStatus = Utils.findRequiredViewAsType(source, R.id.hr_daily_status, "field 'hrDailyStatus'", ImageView.class);
        target.sbpDesc = Utils.findRequiredViewAsType(source, R.id.sbp_desc, "field 'sbpDesc'", TextView.class);
        target.sbpNumber = Utils.findRequiredViewAsType(source, R.id.sbp_number, "field 'sbpNumber'", TextView.class);
        target.sbpUnit = Utils.findRequiredViewAsType(source, R.id.sbp_unit, "field 'sbpUnit'", TextView.class);
        target.sbpStatus = Utils.findRequiredViewAsType(source, R.id.sbp_status, "field 'sbpStatus'", ImageView.class);
        target.dbpDesc = Utils.findRequiredViewAsType(source, R.id.dbp_desc, "field 'dbpDesc'", TextView.class);
        target.dbpNumber = Utils.findRequiredViewAsType(source, R.id.dbp_number, "field 'dbpNumber'", TextView.class);
        target.dbpUnit = Utils.findRequiredViewAsType(source, R.id.dbp_unit, "field 'dbpUnit'", TextView.class);
        target.dbpStatus = Utils.findRequiredViewAsType(source, R.id.dbp_status, "field 'dbpStatus'", ImageView.class);
        target.sleepHourNumber = Utils.findRequiredViewAsType(source, R.id.sleep_hour_number, "field 'sleepHourNumber'", TextView.class);
        target.sleepHourUnit = Utils.findRequiredViewAsType(source, R.id.sleep_hour_unit, "field 'sleepHourUnit'", TextView.class);
        target.sleepMinNumber = Utils.findRequiredViewAsType(source, R.id.sleep_min_number, "field 'sleepMinNumber'", TextView.class);
        target.sleepMinUnit = Utils.findRequiredViewAsType(source, R.id.sleep_min_unit, "field 'sleepMinUnit'", TextView.class);
        target.sleepUnit = Utils.findRequiredViewAsType(source, R.id.sleep_unit, "field 'sleepUnit'", TextView.class);
        target.sleepStatus = Utils.findRequiredViewAsType(source, R.id.sleep_status, "field 'sleepStatus'", ImageView.class);
        target.stepNumber = Utils.findRequiredViewAsType(source, R.id.step_number, "field 'stepNumber'", TextView.class);
        target.stepUnit = Utils.findRequiredViewAsType(source, R.id.step_unit, "field 'stepUnit'", TextView.class);
        target.stepStatus = Utils.findRequiredViewAsType(source, R.id.step_status, "field 'stepStatus'", ImageView.class);
        target.fatigueDefault = Utils.findRequiredViewAsType(source, R.id.fatigue_default, "field 'fatigueDefault'", TextView.class);
        target.fatigueTopLin = Utils.findRequiredViewAsType(source, R.id.fatigue_top_lin, "field 'fatigueTopLin'", LinearLayout.class);
        target.fatigueBottomLin = Utils.findRequiredViewAsType(source, R.id.fatigue_bottom_lin, "field 'fatigueBottomLin'", LinearLayout.class);
        target.noFatigueDay = Utils.findRequiredViewAsType(source, R.id.no_fatigue_day, "field 'noFatigueDay'", TextView.class);
        target.mildFatigueDay = Utils.findRequiredViewAsType(source, R.id.mild_fatigue_day, "field 'mildFatigueDay'", TextView.class);
        target.moderateFatigueDay = Utils.findRequiredViewAsType(source, R.id.moderate_fatigue_day, "field 'moderateFatigueDay'", TextView.class);
        target.severeFatigueDay = Utils.findRequiredViewAsType(source, R.id.severe_fatigue_day, "field 'severeFatigueDay'", TextView.class);
        target.jzHourNumber = Utils.findRequiredViewAsType(source, R.id.jz_hour_number, "field 'jzHourNumber'", TextView.class);
        target.jzHourUnit = Utils.findRequiredViewAsType(source, R.id.jz_hour_unit, "field 'jzHourUnit'", TextView.class);
        target.jzMinNumber = Utils.findRequiredViewAsType(source, R.id.jz_min_number, "field 'jzMinNumber'", TextView.class);
        target.jzMinUnit = Utils.findRequiredViewAsType(source, R.id.jz_min_unit, "field 'jzMinUnit'", TextView.class);
        target.jzUnit = Utils.findRequiredViewAsType(source, R.id.jz_unit, "field 'jzUnit'", TextView.class);
        target.jzStatus = Utils.findRequiredViewAsType(source, R.id.jz_status, "field 'jzStatus'", ImageView.class);
        // The description area is a WebView, so the fragment can fill it with markup rather than
        // plain text.
        target.web_desc = Utils.findRequiredViewAsType(source, R.id.web_desc, "field 'web_desc'", WebView.class);
        target.weekReportCreateTime = Utils.findRequiredViewAsType(source, R.id.week_report_create_time, "field 'weekReportCreateTime'", TextView.class);
        // Only a plain View is needed here, because just a listener is attached and no field is
        // assigned; the text names the handler method for the error message.
        view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
        viewImgLeft = view;
        // DebouncingOnClickListener drops further clicks that arrive before the first one has been
        // handled. A fast double tap on an arrow therefore triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final constructor parameter, not this.target, so
                // clicks still reach the fragment even after unbind() has nulled the field. That
                // is why unbind() must also remove the listeners.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
        viewImgRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both arrows call the same fragment method, and the clicked View is passed along
                // as the argument.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekFragment target = this.target;
        // A second call finds target already null and throws, so double release shows up as an
        // error instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other cleanup, so a re-entrant or repeated call trips the
        // check above.
        this.target = null;

        // Nulling each field lets the destroyed view tree be garbage-collected while the fragment
        // instance itself lives on.
        target.layoutLoading = null;
        target.layoutEmpty = null;
        target.layoutDataError = null;
        target.layoutNetError = null;
        target.net_error_txt = null;
        target.nestedScrollView = null;
        target.txt_year = null;
        target.txt_week = null;
        target.weekReportName = null;
        target.weekReportSex = null;
        target.weekReportYear = null;
        target.weekReportImei = null;
        target.weekReportCountNumber = null;
        target.weekReportErrorNumber = null;
        target.weekReportDayNumber = null;
        target.hrRestDesc = null;
        target.hrRestNumber = null;
        target.hrRestUnit = null;
        target.hrRestStatus = null;
        target.hrDailyDesc = null;
        target.hrDailyNumber = null;
        target.hrDailyUnit = null;
        target.hrDailyStatus = null;
        target.sbpDesc = null;
        target.sbpNumber = null;
        target.sbpUnit = null;
        target.sbpStatus = null;
        target.dbpDesc = null;
        target.dbpNumber = null;
        target.dbpUnit = null;
        target.dbpStatus = null;
        target.sleepHourNumber = null;
        target.sleepHourUnit = null;
        target.sleepMinNumber = null;
        target.sleepMinUnit = null;
        target.sleepUnit = null;
        target.sleepStatus = null;
        target.stepNumber = null;
        target.stepUnit = null;
        target.stepStatus = null;
        target.fatigueDefault = null;
        target.fatigueTopLin = null;
        target.fatigueBottomLin = null;
        target.noFatigueDay = null;
        target.mildFatigueDay = null;
        target.moderateFatigueDay = null;
        target.severeFatigueDay = null;
        target.jzHourNumber = null;
        target.jzHourUnit = null;
        target.jzMinNumber = null;
        target.jzMinUnit = null;
        target.jzUnit = null;
        target.jzStatus = null;
        target.web_desc = null;
        target.weekReportCreateTime = null;

        // Removing the listeners drops the anonymous classes that still reference the fragment.
        // The view fields are then nulled so this binding no longer holds the arrows either.
        viewImgLeft.setOnClickListener(null);
        viewImgLeft = null;
        viewImgRight.setOnClickListener(null);
        viewImgRight = null;
    }
}
