/*
 * Shows a weekly health report for the selected wearer, one week of the year at a time. initData
 * takes the current week from the calendar, shows the loading panel and asks the presenter for a
 * report. The presenter answers through showWeekReport, onResultCode or onError. These fill the
 * bound views and choose which of five panels is visible: loading, empty, data error, network
 * error or content. The arrow buttons and the wearer-change event both go through
 * reloadWeekReport, which asks for an explicit year and week. selectedYear, selectedWeek and
 * maxWeek are shared by all these paths, and maxWeek stops forward navigation at the week of the
 * first report received.
 */
package com.lorsabex.report.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lorsabex.R;
import com.lorsabex.base.fragment.BaseLazyFragment;
import com.lorsabex.constants.DataCode;
import com.lorsabex.event.MemberWearRefBox;
import com.lorsabex.model.bean.report.week.WeekReport;
import com.lorsabex.report.contract.WeekReportContract;
import com.lorsabex.report.presenter.WeekReportPresenter;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter is injected in initViews through buildComponent().injectWeek, and every request
 * goes through it and its app field.
 */
public class WeekFragment extends BaseLazyFragment<WeekReportPresenter>
        implements WeekReportContract.WeekReportView {

    @BindView(R.id.year)
    TextView txt_year;
    @BindView(R.id.week)
    TextView txt_week;

    @BindView(R.id.web_desc)
    WebView web_desc;
    @BindView(R.id.scroll_view_content)
    ScrollView nestedScrollView;
    @BindView(R.id.net_error_txt)
    TextView net_error_txt;
    @BindView(R.id.layout_loading)
    RelativeLayout layoutLoading;
    @BindView(R.id.layout_net_error)
    RelativeLayout layoutNetError;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.layout_data_error)
    RelativeLayout layoutDataError;

    /**
     * selectedWeek is the week shown in the header and sent on reloads. maxWeek is the highest
     * week the right arrow may reach. initData sets both from today; the first report received
     * then replaces maxWeek.
     */
    private int selectedYear, selectedWeek, maxWeek;
    /**
     * Stays 1 until the first report arrives and becomes 2 afterwards. This way maxWeek comes from
     * the server only once, and reports for weeks reached by navigation never move it.
     */
    private int firstLoad = 1;//1 首次加载时记录最大已生成周数
    /**
     * Month-day strings that showWeek writes and reads within a single call.
     */
    private String startDate, endDate;

    @BindView(R.id.week_report_name)
    TextView weekReportName;
    @BindView(R.id.week_report_sex)
    TextView weekReportSex;
    @BindView(R.id.week_report_year)
    TextView weekReportYear;
    @BindView(R.id.week_report_imei)
    TextView weekReportImei;
    @BindView(R.id.week_report_count_number)
    TextView weekReportCountNumber;
    @BindView(R.id.week_report_day_number)
    TextView weekReportDayNumber;
    @BindView(R.id.week_report_error_number)
    TextView weekReportErrorNumber;
    @BindView(R.id.week_report_create_time)
    TextView weekReportCreateTime;


    @BindView(R.id.hr_rest_desc)
    TextView hrRestDesc;
    @BindView(R.id.hr_rest_number)
    TextView hrRestNumber;
    @BindView(R.id.hr_rest_unit)
    TextView hrRestUnit;
    @BindView(R.id.hr_rest_status)
    ImageView hrRestStatus;
    @BindView(R.id.hr_daily_desc)
    TextView hrDailyDesc;
    @BindView(R.id.hr_daily_number)
    TextView hrDailyNumber;
    @BindView(R.id.hr_daily_unit)
    TextView hrDailyUnit;
    @BindView(R.id.hr_daily_status)
    ImageView hrDailyStatus;
    @BindView(R.id.sbp_desc)
    TextView sbpDesc;
    @BindView(R.id.sbp_number)
    TextView sbpNumber;
    @BindView(R.id.sbp_unit)
    TextView sbpUnit;
    @BindView(R.id.sbp_status)
    ImageView sbpStatus;
    @BindView(R.id.dbp_desc)
    TextView dbpDesc;
    @BindView(R.id.dbp_number)
    TextView dbpNumber;
    @BindView(R.id.dbp_unit)
    TextView dbpUnit;
    @BindView(R.id.dbp_status)
    ImageView dbpStatus;
    @BindView(R.id.sleep_hour_number)
    TextView sleepHourNumber;
    @BindView(R.id.sleep_hour_unit)
    TextView sleepHourUnit;
    @BindView(R.id.sleep_min_number)
    TextView sleepMinNumber;
    @BindView(R.id.sleep_min_unit)
    TextView sleepMinUnit;
    @BindView(R.id.sleep_unit)
    TextView sleepUnit;
    @BindView(R.id.sleep_status)
    ImageView sleepStatus;
    @BindView(R.id.step_number)
    TextView stepNumber;
    @BindView(R.id.step_unit)
    TextView stepUnit;
    @BindView(R.id.step_status)
    ImageView stepStatus;
    @BindView(R.id.fatigue_default)
    TextView fatigueDefault;
    @BindView(R.id.fatigue_top_lin)
    LinearLayout fatigueTopLin;
    @BindView(R.id.mild_fatigue_day)
    TextView mildFatigueDay;
    @BindView(R.id.no_fatigue_day)
    TextView noFatigueDay;
    @BindView(R.id.fatigue_bottom_lin)
    LinearLayout fatigueBottomLin;
    @BindView(R.id.moderate_fatigue_day)
    TextView moderateFatigueDay;
    @BindView(R.id.severe_fatigue_day)
    TextView severeFatigueDay;
    @BindView(R.id.jz_hour_number)
    TextView jzHourNumber;
    @BindView(R.id.jz_hour_unit)
    TextView jzHourUnit;
    @BindView(R.id.jz_min_number)
    TextView jzMinNumber;
    @BindView(R.id.jz_min_unit)
    TextView jzMinUnit;
    @BindView(R.id.jz_unit)
    TextView jzUnit;
    @BindView(R.id.jz_status)
    ImageView jzStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_week_new;
    }

    /**
     * Year and week are taken from the report before the status check, so the header moves to the
     * returned week even when the report has no content. For example, if the first answer carries
     * week 20, maxWeek becomes 20 and the right arrow can never go past it.
     */
    @Override
    public void showWeekReport(WeekReport weekReport) {
        selectedYear = weekReport.getYear();
        selectedWeek = weekReport.getWeek();
        if (firstLoad == 1) {
            maxWeek = selectedWeek;
            firstLoad = 2;//加载成功
        }
        showWeek(selectedYear, selectedWeek);
        // Only status 1 with a non-null body fills the content panel. Any other status, or a
        // missing body, shows the empty panel through hideLoading.
        if (weekReport.getStatus() == 1 && weekReport.getBody() != null) {
            weekReportName.setText(StringUtils.isEmpty(weekReport.getWearerName()) ?
                    "--" : weekReport.getWearerName());
            weekReportSex.setText(weekReport.getSex() == null ? "--" : (weekReport.getSex() == 1 ?
                    "男" : "女"));
            weekReportYear.setText(weekReport.getAge() == null ? "--" : (weekReport.getAge() + "岁"));
            weekReportImei.setText(StringUtils.isEmpty(weekReport.getImei()) ?
                    "--" : weekReport.getImei());
            if (weekReport.getBody().getCollectCount() != null) {
                // The "#,###" pattern adds thousands separators: a count of 12345 becomes "12,345"
                // with the unit appended. The value passes through a string into a double, so
                // whatever numeric type the getter returns is formatted the same way.
                DecimalFormat format = new DecimalFormat("#,###");
                weekReportCountNumber.setText(format.format(Double.parseDouble(weekReport.getBody().getCollectCount() + ""))+"条");
            } else {
                weekReportCountNumber.setText("0条");
            }
            weekReportDayNumber.setText(weekReport.getBody().getWearDays() == null ? "0天" : (weekReport.getBody().getWearDays() + "天"));
            if (weekReport.getBody().getAlarmCount() != null) {
                weekReportErrorNumber.setText(weekReport.getBody().getAlarmCount() + "次");
                // The colour is reset to black before the check because the view is reused across
                // weeks. Without the reset, a week with alarms followed by a week without any
                // would keep the red colour.
                weekReportErrorNumber.setTextColor(getResources().getColor(R.color.black));
                if (weekReport.getBody().getAlarmCount() > 0) {
                    weekReportErrorNumber.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                weekReportErrorNumber.setText("0次");
                weekReportErrorNumber.setTextColor(getResources().getColor(R.color.black));
            }
            // The creation time is handed to Date as epoch milliseconds and shown as
            // year.month.day.
            weekReportCreateTime.setText(DateUtils.format(new Date(weekReport.getBody().getCreateTime()), "yyyy.MM.dd"));
            // Each metric block follows the same pattern. Missing data shows "--" and hides the
            // description, unit and trend icon. Present data sets them visible again, because an
            // earlier week may have hidden them in these reused views.
            if (weekReport.getBody().getHrReport() == null || weekReport.getBody().getHrReport().getAvgSilentHr() == null) {
                hrRestDesc.setVisibility(View.GONE);
                hrRestNumber.setText("--");
                hrRestUnit.setVisibility(View.GONE);
                hrRestStatus.setVisibility(View.GONE);
            } else {
                hrRestDesc.setVisibility(View.VISIBLE);
                hrRestNumber.setText(weekReport.getBody().getHrReport().getAvgSilentHr() + "");
                hrRestUnit.setVisibility(View.VISIBLE);
                //trend1下降，2持平，3上升
                hrRestStatus.setImageResource(trendIcon(hrRestStatus, weekReport.getBody().getHrReport().getAvgSilentHrTrend()));
            }
            if (weekReport.getBody().getHrReport() == null || weekReport.getBody().getHrReport().getAvgNormalHr() == null) {
                hrDailyDesc.setVisibility(View.GONE);
                hrDailyNumber.setText("--");
                hrDailyUnit.setVisibility(View.GONE);
                hrDailyStatus.setVisibility(View.GONE);
            } else {
                hrDailyDesc.setVisibility(View.VISIBLE);
                hrDailyNumber.setText(weekReport.getBody().getHrReport().getAvgNormalHr() + "");
                hrDailyUnit.setVisibility(View.VISIBLE);
                //trend1下降，2持平，3上升
                hrDailyStatus.setImageResource(trendIcon(hrDailyStatus, weekReport.getBody().getHrReport().getAvgNormalHrTrend()));
            }
            // Systolic and diastolic values are shown or hidden together. The choice depends only
            // on whether the blood-pressure section exists.
            if (weekReport.getBody().getBpReport() == null) {
                sbpDesc.setVisibility(View.GONE);
                sbpNumber.setText("--");
                sbpUnit.setVisibility(View.GONE);
                dbpDesc.setVisibility(View.GONE);
                dbpNumber.setText("--");
                dbpUnit.setVisibility(View.GONE);
                sbpStatus.setVisibility(View.GONE);
                dbpStatus.setVisibility(View.GONE);
            } else {
                sbpDesc.setVisibility(View.VISIBLE);
                sbpNumber.setText(weekReport.getBody().getBpReport().getAvgBp().getSbp() + "");
                sbpUnit.setVisibility(View.VISIBLE);
                dbpDesc.setVisibility(View.VISIBLE);
                dbpNumber.setText(weekReport.getBody().getBpReport().getAvgBp().getDbp() + "");
                dbpUnit.setVisibility(View.VISIBLE);
                //trend1下降，2持平，3上升
                sbpStatus.setImageResource(trendIcon(sbpStatus, weekReport.getBody().getBpReport().getAvgSbpTrend()));
                dbpStatus.setImageResource(trendIcon(dbpStatus, weekReport.getBody().getBpReport().getAvgDbpTrend()));
            }
            // The hour number view doubles as the "--" placeholder. It is forced visible because
            // showDuration may have hidden it while showing an earlier week.
            if (weekReport.getBody().getSleepReport() == null) {
                sleepHourNumber.setText("--");
                sleepHourNumber.setVisibility(View.VISIBLE);
                sleepHourUnit.setVisibility(View.GONE);
                sleepMinNumber.setVisibility(View.GONE);
                sleepMinUnit.setVisibility(View.GONE);
                sleepUnit.setVisibility(View.GONE);
                sleepStatus.setVisibility(View.GONE);
            } else {
                sleepUnit.setVisibility(View.VISIBLE);
                // showDuration decides which hour and minute views appear for this average.
                showDuration(sleepHourNumber, sleepHourUnit, sleepMinNumber, sleepMinUnit, weekReport.getBody().getSleepReport().getAvgDailySleep());
                sleepStatus.setImageResource(trendIcon(sleepStatus, weekReport.getBody().getSleepReport().getTotalDurationTrend()));
            }
            if (weekReport.getBody().getStepsReport() == null) {
                stepNumber.setText("--");
                stepUnit.setVisibility(View.GONE);
                stepStatus.setVisibility(View.GONE);
            } else {
                stepNumber.setText(weekReport.getBody().getStepsReport().getAvgDailySteps() + "");
                stepUnit.setVisibility(View.VISIBLE);
                stepStatus.setImageResource(trendIcon(stepStatus, weekReport.getBody().getStepsReport().getTotalStepsTrend()));
            }
            // When there is no fatigue section, a single placeholder text replaces both rows of
            // day counts.
            if (weekReport.getBody().getFatigueReport() == null) {
                fatigueDefault.setVisibility(View.VISIBLE);
                fatigueTopLin.setVisibility(View.GONE);
                fatigueBottomLin.setVisibility(View.GONE);
            } else {
                fatigueDefault.setVisibility(View.GONE);
                fatigueTopLin.setVisibility(View.VISIBLE);
                fatigueBottomLin.setVisibility(View.VISIBLE);
                noFatigueDay.setText(weekReport.getBody().getFatigueReport().getNoFatigueDays() + "");
                mildFatigueDay.setText(weekReport.getBody().getFatigueReport().getMildFatigueDays() + "");
                moderateFatigueDay.setText(weekReport.getBody().getFatigueReport().getModerateFatigueDays() + "");
                // The severe-fatigue count turns red when above zero and black otherwise. It is
                // set on every call because the view keeps its colour from the previous week.
                severeFatigueDay.setTextColor(weekReport.getBody().getFatigueReport().getSevereFatigueDays() > 0 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black));
                severeFatigueDay.setText(weekReport.getBody().getFatigueReport().getSevereFatigueDays() + "");
            }
            if (weekReport.getBody().getSedentaryReport() == null) {
                jzHourNumber.setText("--");
                jzHourNumber.setVisibility(View.VISIBLE);
                jzHourUnit.setVisibility(View.GONE);
                jzMinNumber.setVisibility(View.GONE);
                jzMinUnit.setVisibility(View.GONE);
                jzUnit.setVisibility(View.GONE);
                jzStatus.setVisibility(View.GONE);
            } else {
                jzUnit.setVisibility(View.VISIBLE);
                showDuration(jzHourNumber, jzHourUnit, jzMinNumber, jzMinUnit, weekReport.getBody().getSedentaryReport().getAvgDailySedentary());
                jzStatus.setImageResource(trendIcon(jzStatus, weekReport.getBody().getSedentaryReport().getTotalSedentaryTrend()));
            }
            // Overview mode and the wide viewport scale the HTML to the view's width, and the
            // built-in controls allow pinch zoom. The content is loaded as an HTML string with no
            // base URL.
            web_desc.getSettings().setLoadWithOverviewMode(true);
            web_desc.getSettings().setUseWideViewPort(true);
            web_desc.getSettings().setBuiltInZoomControls(true);
            web_desc.loadDataWithBaseURL(null, weekReport.getBody().getContent(), "text/html", "utf-8", null);

            // Switches to the content panel and scrolls it to the top, so a newly loaded week
            // starts at its header.
            onLazyUnload();
        } else {
            hideLoading();
        }
    }

    /**
     * Sets the icon's visibility as a side effect and returns the drawable to set on it. Trend 0
     * hides the icon but still returns a valid drawable. Trends 1, 2 and 3 show it with the down,
     * same and up images. Any other value leaves the icon visible and returns 0.
     */
    private int trendIcon(ImageView imageView, int trend) {
        if (trend == 0) {
            imageView.setVisibility(View.GONE);
            return R.mipmap.week_same;
        }
        imageView.setVisibility(View.VISIBLE);
        return trend == 1 ? R.mipmap.week_down : (trend == 2 ? R.mipmap.week_same : (trend == 3 ? R.mipmap.week_up : 0));
    }

    /**
     * Result code 10000 from DataCode shows the empty panel; any other code shows the data-error
     * panel with the content hidden.
     */
    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        if (code.intValue() == DataCode._10000.key()) {
            hideLoading();
        } else {
            layoutLoading.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.GONE);
            layoutDataError.setVisibility(View.VISIBLE);
            layoutNetError.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * The message goes into the network-error panel. Despite its name, showLoading is what makes
     * that panel visible; it does not show the spinner.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        net_error_txt.setText(msg);
        showLoading();
    }

    /**
     * Registration is checked first because greenrobot EventBus throws when an object that is
     * already registered registers again.
     */
    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        // WEEK_OF_YEAR follows the default locale's first-day-of-week and minimal-days rules, so
        // the starting week number can differ by locale.
        selectedWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        maxWeek = selectedWeek;
        showWeek(selectedYear, selectedWeek);
        onLazyLoad();
        if (presenter.app.getMemberWearRef() != null) {
            // The first request passes null year and week instead of the values just computed.
            // showWeekReport then adopts the week that comes back and records it as maxWeek.
            presenter.loadWeekReport(presenter.app.getMemberWearRef().getWearerId(), null, null);
        } else {
            // With no wearer selected, no request is made and the empty panel replaces the loading
            // panel.
            hideLoading();
        }
    }

    @Override
    protected void initViews() {
        buildComponent().injectWeek(this);
    }

    /**
     * The five panel methods each make exactly one of the five panels visible and hide the rest.
     * These four, plus the error branch of onResultCode, are how the screen switches state. This
     * one shows the loading panel.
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
        nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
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
     * Any MemberWearRefBox posted on EventBus reloads the current year and week for whichever
     * wearer the app holds now. The event's contents are not read.
     */
    @Subscribe
    public void onChangeSel(MemberWearRefBox memberWearRefBox) {
        reloadWeekReport();
    }

    /**
     * Unlike the first request in initData, this one sends the explicit selected year and week.
     */
    private void reloadWeekReport() {
        // getMemberWearRef() must be non-null here. Unlike initData, this path does not check it.
        onLazyLoad();
        presenter.loadWeekReport(presenter.app.getMemberWearRef().getWearerId(), selectedYear, selectedWeek);
    }

    /**
     * The left arrow refuses at week 2 or below, so the lowest week it reaches is 2; from week 3
     * it steps down once. The right arrow refuses at maxWeek. Neither arrow changes selectedYear.
     * The header is redrawn right away, before the response arrives, and showWeekReport later
     * overwrites it with the returned week. The default branch returns so that an unknown id does
     * not redraw.
     */
    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                if (selectedWeek <= 2) {
                    ToastUtils.show(activity, "无数据");
                } else {
                    selectedWeek--;
                    reloadWeekReport();
                }
                break;
            case R.id.img_right:
                if (selectedWeek >= maxWeek) {
                    ToastUtils.show(activity, "报告未生成，敬请期待");
                } else {
                    selectedWeek++;
                    reloadWeekReport();
                }
                break;
            default:
                return;
        }
        showWeek(selectedYear, selectedWeek);
    }

    /**
     * Unregistering here matches the registration in initData, so a destroyed fragment no longer
     * receives wearer changes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置显示周数
     *
     * @param year
     * @param week
     */
    private void showWeek(int year, int week) {
        // Calendar resolves its fields lazily at the first get. Setting DAY_OF_WEEK together with
        // WEEK_OF_YEAR therefore gives the Monday of the requested week in the requested year.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.WEEK_OF_YEAR, week);
        // MONTH counts from zero, so 1 is added to show months from 1 to 12.
        startDate = (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        // Adding six days to the Monday gives the last day of the same week, even if that day
        // falls in the next month or year.
        c.add(Calendar.DAY_OF_WEEK, 6);
        endDate = (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        // The header ends up as the year plus its suffix, and "第<week>周(<start>/<end>)" using the
        // two month-day strings.
        txt_year.setText(year + "年");
        txt_week.setText("第" + week + "周(" + startDate + "/" + endDate + ")");
    }

    /**
     * 显示时长
     *
     * @param fHour
     * @param sHour
     * @param fMinute
     * @param sMinute
     * @param milli
     */
    private void showDuration(TextView fHour, TextView sHour,
                              TextView fMinute, TextView sMinute, Long milli) {
        // The milliseconds are first cut down to whole minutes and then split into hours and
        // minutes. For example, 5,400,000 ms is 90 minutes, giving hour 1 and minute 30, so both
        // parts show. 3,600,000 ms gives hour 1 and minute 0, so only the hour shows. 1,800,000 ms
        // gives hour 0, so only "30" minutes shows. Anything under a minute shows "0" minutes, and
        // leftover seconds are dropped.
        int hour = (int) (milli / 1000 / 60) / 60;
        int minute = (int) (milli / 1000 / 60) % 60;
        if (hour == 0) {
            fHour.setVisibility(View.GONE);
            sHour.setVisibility(View.GONE);
            fMinute.setVisibility(View.VISIBLE);
            sMinute.setVisibility(View.VISIBLE);
            fMinute.setText(minute + "");
        } else {
            if (minute == 0) {
                fHour.setVisibility(View.VISIBLE);
                sHour.setVisibility(View.VISIBLE);
                fMinute.setVisibility(View.GONE);
                sMinute.setVisibility(View.GONE);
                fHour.setText(hour + "");
            } else {
                fHour.setVisibility(View.VISIBLE);
                sHour.setVisibility(View.VISIBLE);
                fMinute.setVisibility(View.VISIBLE);
                sMinute.setVisibility(View.VISIBLE);
                fHour.setText(hour + "");
                fMinute.setText(minute + "");
            }
        }
    }

    /**
     * onPageEnd and onPause here pair with onPageStart and onResume below. MobclickAgent thereby
     * times each visible stretch of the "WeekFragment" page.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WeekFragment");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WeekFragment");
        MobclickAgent.onResume(getActivity());
    }
}
