/*
 * Shows one month's health report for the selected wearer and lets the user step back or forward a
 * month at a time. initData registers for wearer-change events, shows the loading panel and
 * requests the default month with null year and month. showMonthReport, onResultCode and onError
 * then each leave exactly one of five panels visible. The first report fixes firstYear and
 * firstMonth as the forward limit, and each report's liveTime is the backward limit. A wearer
 * change re-requests the month currently shown.
 */
package com.lorsabex.report.ui;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lorsabex.R;
import com.lorsabex.base.fragment.BaseLazyFragment;
import com.lorsabex.constants.DataCode;
import com.lorsabex.event.MemberWearRefBox;
import com.lorsabex.model.bean.report.month.MonthReport;
import com.lorsabex.report.contract.MonthReportContract;
import com.lorsabex.report.presenter.MonthReportPresenter;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.widget.monthreport.MonthBpView;
import com.lorsabex.widget.monthreport.MonthFatigueView;
import com.lorsabex.widget.monthreport.MonthHrView;
import com.lorsabex.widget.monthreport.MonthSedentaryView;
import com.lorsabex.widget.monthreport.MonthSleepView;
import com.lorsabex.widget.monthreport.MonthSportView;
import com.lorsabex.widget.score.MarkCircleProgress;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc : 月报
 *
 */
public class MonthFragment extends BaseLazyFragment<MonthReportPresenter> implements MonthReportContract.MonthReportView {

  @BindView(R.id.layout_loading) RelativeLayout layoutLoading;
  @BindView(R.id.layout_empty) RelativeLayout layoutEmpty;
  @BindView(R.id.layout_data_error) RelativeLayout layoutDataError;
  @BindView(R.id.layout_net_error) RelativeLayout layoutNetError;
  @BindView(R.id.net_error_txt) TextView net_error_txt;
  @BindView(R.id.scroll_view_content) NestedScrollView nestedScrollView;
  @BindView(R.id.myCircleProgress) MarkCircleProgress markCircleProgress;
  @BindView(R.id.year) TextView txt_year;
  @BindView(R.id.month) TextView txt_month;
  @BindView(R.id.lin_month_hr) MonthHrView linMonthHr;
  @BindView(R.id.lin_month_bp) MonthBpView linMonthBp;
  @BindView(R.id.lin_month_sleep) MonthSleepView linMonthSleep;
  @BindView(R.id.lin_month_sport) MonthSportView linMonthSport;
  @BindView(R.id.lin_month_fatigue) MonthFatigueView linMonthFatigue;
  @BindView(R.id.lin_month_sedentary) MonthSedentaryView linMonthSedentary;
  @BindView(R.id.web_desc) WebView web_desc;

  /**
   * Year and 1-based month (1 to 12) on screen. The last report sets them, and so do the month
   * arrows before their request returns.
   */
  private int year, month;
  /**
   * Year and month of the first report received. The right arrow refuses to move once the shown
   * month reaches them.
   */
  private int firstYear;
  private int firstMonth;
  /**
   * Compared with Date.getTime() values, so it is epoch milliseconds. The left arrow refuses once
   * the shown month's first day starts at or before it.
   */
  private long liveTime;
  //数据加载状态
  private int loadState = 1;

  private void showYearMonth(int year, int month) {
    txt_year.setText(year + "年");
    txt_month.setText(month + "月");
  }

  /**
   * date must be the first day of the month after the one shown; onViewClicked builds it that way
   * by storing the 1-based month in Calendar's 0-based field. Example: with May shown (5), the
   * calendar is 1 June, minus one is 1 May, and its MONTH of 4 is April in 1-based terms. With
   * January shown, the calendar goes 1 February, then 1 January with MONTH 0, which the branch
   * below turns into December of the year before.
   */
  private void loadPreviousMonth(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(Calendar.MONTH, -1);
    year = calendar.get(Calendar.YEAR);
    month = calendar.get(Calendar.MONTH);
    if (month == 0) {
      year = year - 1;
      month = 12;
    }
    txt_year.setText(year + "年");
    txt_month.setText(month + "月");
    presenter.loadMonthReport(presenter.app.getMemberWearRef().getWearerId(), year, month);
  }

  /**
   * Uses the same one-month offset. Example: with November 2022 shown, the calendar is 1 December
   * and plus one is 1 January 2023, whose MONTH 0 becomes 2022 and 12, December. With December
   * 2022 shown (12), the calendar rolls to 1 January 2023, then 1 February with MONTH 1, giving
   * January 2023.
   */
  private void loadNextMonth(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(Calendar.MONTH, 1);
    year = calendar.get(Calendar.YEAR);
    month = calendar.get(Calendar.MONTH);
    if (month == 0) {
      year = year - 1;
      month = 12;
    }
    txt_year.setText(year + "年");
    txt_month.setText(month + "月");
    // The header and fields change before the reply arrives; showMonthReport later overwrites them
    // with the report's own year and month.
    presenter.loadMonthReport(presenter.app.getMemberWearRef().getWearerId(), year, month);
  }

  /**
   * Shows the loading panel, then re-requests the current year and month for whichever wearer is
   * current now, or the default month when no report has arrived yet.
   */
  private void refresh() {
    onLazyLoad();
    // loadState is still 1 when no report has arrived, so year and month hold nothing usable and
    // the default month is requested instead.
    if (loadState == 1) {
      presenter.loadMonthReport(presenter.app.getMemberWearRef().getWearerId(), null, null);
    } else {
      presenter.loadMonthReport(presenter.app.getMemberWearRef().getWearerId(), year, month);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fra_month;
  }

  @Override
  protected void initData() {
    // EventBus throws when an object is registered twice, so the check keeps a repeated initData
    // harmless.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    onLazyLoad();
    if (presenter.app.getMemberWearRef() != null) {
      // Null year and month are passed on the first request. The report's own year and month
      // then replace them.
      presenter.loadMonthReport(presenter.app.getMemberWearRef().getWearerId(), null, null);
    } else {
      // With no selected wearer there is nothing to request, so the empty panel is shown.
      hideLoading();
    }
  }

  @Override
  protected void initViews() {
    buildComponent().injectMonth(this);
  }

  /**
   * Records year, month and liveTime whatever the status. It fills the score, the sections and the
   * description only when status is 1 and a body is present. A section whose sub-report is null is
   * set to GONE, so it takes no space, and becomes visible again for a month that has it.
   */
  @Override
  public void showMonthReport(MonthReport monthReport) {
    year = monthReport.getYear();
    month = monthReport.getMonth();
    liveTime = monthReport.getWearerLiveTime();
    //首页加载时
    if (loadState == 1) {
      firstYear = year;
      firstMonth = month;
      loadState = 2;
    }
    showYearMonth(year, month);
    if (monthReport.getStatus() == 1 && monthReport.getBody() != null) {
      markCircleProgress.setProgress(monthReport.getBody().getScore());
      markCircleProgress.setDesc("本月健康分数");
      if (monthReport.getBody().getHrReport() == null) {
        linMonthHr.setVisibility(View.GONE);
      } else {
        linMonthHr.setHrData(monthReport.getBody().getHrReport(), year, month);
        linMonthHr.setVisibility(View.VISIBLE);
      }
      if (monthReport.getBody().getBpReport() == null) {
        linMonthBp.setVisibility(View.GONE);
      } else {
        linMonthBp.setBpData(monthReport.getBody().getBpReport(), year, month);
        linMonthBp.setVisibility(View.VISIBLE);
      }
      if (monthReport.getBody().getSleepReport() == null) {
        linMonthSleep.setVisibility(View.GONE);
      } else {
        linMonthSleep.setSleepData(monthReport.getBody().getSleepReport());
        linMonthSleep.setVisibility(View.VISIBLE);
      }
      if (monthReport.getBody().getStepsReport() == null) {
        linMonthSport.setVisibility(View.GONE);
      } else {
        linMonthSport.setSportData(monthReport.getBody().getStepsReport());
        linMonthSport.setVisibility(View.VISIBLE);
      }
      if (monthReport.getBody().getFatigueReport() == null) {
        linMonthFatigue.setVisibility(View.GONE);
      } else {
        linMonthFatigue.setFatigueData(monthReport.getBody().getFatigueReport());
        linMonthFatigue.setVisibility(View.VISIBLE);
      }
      if (monthReport.getBody().getSedentaryReport() == null) {
        linMonthSedentary.setVisibility(View.GONE);
      } else {
        linMonthSedentary.setSedentaryData(monthReport.getBody().getSedentaryReport());
        linMonthSedentary.setVisibility(View.VISIBLE);
      }
      web_desc.getSettings().setLoadWithOverviewMode(true);
      web_desc.getSettings().setUseWideViewPort(true);
      web_desc.getSettings().setBuiltInZoomControls(true);
      web_desc.loadDataWithBaseURL(null, monthReport.getBody().getContent(), "text/html", "utf-8", null);
      // The content replaces the loading panel only after every section and the description are
      // set.
      onLazyUnload();
    } else {
      // A report with another status or no body shows the empty panel.
      hideLoading();
    }
  }

  /**
   * The superclass sees the code first. The code matching DataCode._10000's key shows the empty
   * panel, and any other code shows the data-error panel.
   */
  @Override
  public void onResultCode(Integer code) {
    super.onResultCode(code);
    if (code == DataCode._10000.key()) {
      hideLoading();
    } else {
      layoutLoading.setVisibility(View.GONE);
      layoutEmpty.setVisibility(View.GONE);
      layoutDataError.setVisibility(View.VISIBLE);
      layoutNetError.setVisibility(View.GONE);
      nestedScrollView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onError(String msg) {
    super.onError(msg);
    net_error_txt.setText(msg);
    showLoading();
  }

  /**
   * This method and the next four each leave exactly one panel visible, and the names do not match
   * the panel. This one shows loading, onLazyUnload the content, showLoading the network error,
   * and hideLoading the empty panel.
   */
  @Override
  public void onLazyLoad() {
    layoutLoading.setVisibility(View.VISIBLE);
    layoutEmpty.setVisibility(View.GONE);
    layoutDataError.setVisibility(View.GONE);
    layoutNetError.setVisibility(View.GONE);
    nestedScrollView.setVisibility(View.GONE);
  }

  @Override
  public void onLazyUnload() {
    layoutLoading.setVisibility(View.GONE);
    layoutEmpty.setVisibility(View.GONE);
    layoutDataError.setVisibility(View.GONE);
    layoutNetError.setVisibility(View.GONE);
    nestedScrollView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLoading() {
    layoutLoading.setVisibility(View.GONE);
    layoutEmpty.setVisibility(View.GONE);
    layoutDataError.setVisibility(View.GONE);
    layoutNetError.setVisibility(View.VISIBLE);
    nestedScrollView.setVisibility(View.GONE);
  }

  @Override
  public void hideLoading() {
    layoutLoading.setVisibility(View.GONE);
    layoutEmpty.setVisibility(View.VISIBLE);
    layoutDataError.setVisibility(View.GONE);
    layoutNetError.setVisibility(View.GONE);
    nestedScrollView.setVisibility(View.GONE);
  }

  /**
   * refresh reads the wearer from the presenter again, so the event's contents are not used.
   */
  @Subscribe
  public void onChangeSel(MemberWearRefBox box) {
    refresh();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("MonthFragment");
    MobclickAgent.onPause(getActivity());
  }

  /**
   * Handles both arrows. Storing the 1-based month in Calendar's 0-based field puts the calendar
   * on the first day of the month after the one shown, and both branches and both step methods
   * depend on that offset.
   */
  @OnClick({ R.id.img_left, R.id.img_right })
  public void onViewClicked(View view) {
    Calendar calendar = Calendar.getInstance();
    // Day 1 first, so that setting the month cannot roll over into the month after (the 31st of a
    // 30-day month).
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    switch (view.getId()) {
      case R.id.img_left:
        // Nothing is older than the month the wearer started in: the shown month starts one month
        // before calendar's date.
        calendar.add(Calendar.MONTH, -1);
        boolean startMonth = DateUtils.getDayStart(calendar.getTime()).getTime() <= liveTime;
        // Restores the one-month offset that loadPreviousMonth expects.
        calendar.add(Calendar.MONTH, 1);
        if (startMonth) {
          ToastUtils.show(activity, "无数据");
        } else {
          loadPreviousMonth(calendar.getTime());
        }
        break;
      case R.id.img_right:
        // Forward steps stop when the shown year and the shown month are both at or past the first
        // report's. Example: with a first report of March 2023, showing March 2023 is refused,
        // while February 2023 steps to March.
        if (year >= firstYear && month >= firstMonth) {
          ToastUtils.show(activity, "报告未生成，敬请期待");
        } else {
          loadNextMonth(calendar.getTime());
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("MonthFragment");
    MobclickAgent.onResume(getActivity());
  }
}
