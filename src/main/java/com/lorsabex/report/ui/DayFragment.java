/*
 * Shows one day's health report for the selected wearer: score, resting and normal heart rate,
 * blood pressure, sleep, steps, fatigue, sedentary time and an HTML description. initData
 * registers for EventBus events, sets today's date, builds the calendar popup and asks the
 * presenter for a report with an empty date. The presenter answers through showDayReport,
 * onResultCode or onError. Choosing a day in the calendar, or receiving a MemberWearRefBox event,
 * goes through refreshData, which clears the values, shows the loading layout and requests the
 * date in the time label. Five layouts (loading, empty, data error, net error, content) are
 * switched so that one shows at a time.
 */
package com.lorsabex.report.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.othershe.calendarview.weiget.CalendarView;
import com.umeng.analytics.MobclickAgent;
import com.lorsabex.R;
import com.lorsabex.base.fragment.BaseLazyFragment;
import com.lorsabex.constants.DataCode;
import com.lorsabex.event.MemberWearRefBox;
import com.lorsabex.event.MemberWearRefHolder;
import com.lorsabex.model.bean.RealtimeReportStatus;
import com.lorsabex.model.bean.report.day.BpItem;
import com.lorsabex.model.bean.report.day.DayReport;
import com.lorsabex.model.bean.report.day.FatigueItem;
import com.lorsabex.model.bean.report.day.HrItem;
import com.lorsabex.model.bean.report.day.SedentaryItem;
import com.lorsabex.model.bean.report.day.SleepItem;
import com.lorsabex.model.bean.report.day.StepsItem;
import com.lorsabex.report.contract.DayReportContract;
import com.lorsabex.report.presenter.DayReportPresenter;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.DensityUtil;
import com.lorsabex.widget.score.MarkCircleProgress;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DayFragment extends BaseLazyFragment<DayReportPresenter> implements DayReportContract.DayReportView {

    @BindView(R.id.myCircleProgress)
    MarkCircleProgress markCircleProgress;
    @BindView(R.id.silent_hr)
    TextView txt_silentHr;
    @BindView(R.id.silent_hr_unit)
    TextView silentHrUnit;
    @BindView(R.id.normal_hr)
    TextView txt_normalHr;
    @BindView(R.id.normal_unit)
    TextView normalUnit;
    @BindView(R.id.sbp)
    TextView sbp;
    @BindView(R.id.sdp_unit)
    TextView sbpUnit;
    @BindView(R.id.dbp)
    TextView dbp;
    @BindView(R.id.dbp_unit)
    TextView dbpUnit;
    @BindView(R.id.sleep_hour)
    TextView sleepHour;
    @BindView(R.id.sleep_hour_unit)
    TextView sleepHourUnit;
    @BindView(R.id.sleep_min)
    TextView sleepMin;
    @BindView(R.id.sleep_min_unit)
    TextView sleepMinUnit;
    @BindView(R.id.steps)
    TextView steps;
    @BindView(R.id.steps_unit)
    TextView stepsUnit;
    @BindView(R.id.fatigue_select_one)
    ImageView fatigueSelectOne;
    @BindView(R.id.fatigue_select_two)
    ImageView fatigueSelectTwo;
    @BindView(R.id.fatigue_select_three)
    ImageView fatigueSelectThree;
    @BindView(R.id.fatigue_select_four)
    ImageView fatigueSelectFour;
    @BindView(R.id.fatigue_txt)
    TextView fatigueTxt;
    @BindView(R.id.fatigue_txt1)
    TextView fatigueTxt1;
    @BindView(R.id.sedentary_hour)
    TextView sedentaryHour;
    @BindView(R.id.sedentary_hour_unit)
    TextView sedentaryHourUnit;
    @BindView(R.id.sedentary_min)
    TextView sedentaryMin;
    @BindView(R.id.sedentary_min_unit)
    TextView sedentaryMinUnit;
    @BindView(R.id.web_desc)
    WebView web_desc;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.layout_loading)
    RelativeLayout layoutLoading;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.layout_net_error)
    RelativeLayout layoutNetError;
    @BindView(R.id.net_error_txt)
    TextView net_error_txt;
    @BindView(R.id.layout_data_error)
    RelativeLayout layoutDataError;
    @BindView(R.id.scroll_view_content)
    NestedScrollView nestedScrollView;

    @BindView(R.id.txt_sm_remind)
    TextView txtSmRemind;

    @BindView(R.id.txt_sm_remind1)
    TextView txtSmRemind1;
    @BindView(R.id.txt_sm_remind2)
    TextView txtSmRemind2;
    @BindView(R.id.lin_show_cal)
    LinearLayout lin_show_cal;
    @BindView(R.id.rel_select_time)
    RelativeLayout rel_select_time;
    @BindView(R.id.lin_why)
    LinearLayout lin_why;

    /**
     * Built once in initCalendar and shown under rel_select_time when the date row is tapped.
     */
    private PopupWindow datePopup;

    TextView monthText;
    private CalendarView calendarView;
    /**
     * Start-of-day milliseconds of the chosen date. initTime must set it before initCalendar runs,
     * because initCalendar formats it without a null check.
     */
    private Long selectedTime;
    /**
     * Date of the first report received, in yyyy.MM.dd form. It stays fixed afterwards and caps
     * the selectable calendar range.
     */
    private String initialDate;
    private String currentDate;
    /**
     * 1 until the first report arrives, then 2. This makes initialDate get recorded only once.
     */
    private int loadState = 1;
    /**
     * Starts true, so the first onResume forces setUserVisibleHint(true). onBindSuccess can set it
     * again.
     */
    boolean visibleHintPending = true;

    /**
     * Normal and mild grades give grey and somewhat gives orange. Any other grade value falls
     * through to the red default.
     */
    private int colorForGrade(int grade) {
        String tmpColor = "#ff4100";
        if (RealtimeReportStatus.normal.getValue() == grade || RealtimeReportStatus.mild.getValue() == grade) {
            tmpColor = "#686868";
        } else if (RealtimeReportStatus.somewhat.getValue() == grade) {
            tmpColor = "#fdb237";
        }
        return Color.parseColor(tmpColor);
    }

    /**
     * Returns without touching the views when the item or its systolic value is null, so the
     * placeholders from resetViews or the layout stay. Both pressures share the one grade colour.
     */
    private void bindBp(BpItem bp) {
        if (bp == null) {
            return;
        }
        if (bp.getSbp() == null) {
            return;
        }
        sbp.setText("" + bp.getSbp());
        sbp.setTextColor(colorForGrade(bp.getGrade()));
        sbpUnit.setVisibility(View.VISIBLE);
        dbp.setText("" + bp.getDbp());
        dbp.setTextColor(colorForGrade(bp.getGrade()));
        dbpUnit.setVisibility(View.VISIBLE);
    }

    /**
     * For a missing item, the "--" placeholder is enlarged to size 20 and greyed. Otherwise one of
     * four markers is shown, chosen by grade, and the matching label is set. Grade is unboxed with
     * intValue, so the item must carry a grade.
     */
    private void bindFatigue(FatigueItem item) {
        if (item == null) {
            fatigueTxt.setTextSize(20);
            fatigueTxt1.setTextColor(Color.parseColor("#707070"));
            return;
        }
        fatigueTxt.setTextSize(13);
        if (RealtimeReportStatus.normal.getValue() == item.getGrade().intValue()) {
            fatigueSelectOne.setVisibility(View.VISIBLE);
            fatigueTxt.setText("状态良好");
            fatigueTxt1.setText("状态良好");
            fatigueTxt1.setTextColor(Color.parseColor("#53acf8"));
        } else if (RealtimeReportStatus.mild.getValue() == item.getGrade().intValue()) {
            fatigueSelectTwo.setVisibility(View.VISIBLE);
            fatigueTxt.setText("轻度疲劳");
            fatigueTxt1.setText("轻度疲劳");
            fatigueTxt1.setTextColor(Color.parseColor("#62c85b"));
        } else if (RealtimeReportStatus.somewhat.getValue() == item.getGrade().intValue()) {
            fatigueSelectThree.setVisibility(View.VISIBLE);
            fatigueTxt.setText("中度疲劳");
            fatigueTxt1.setText("中度疲劳");
            fatigueTxt1.setTextColor(Color.parseColor("#f4c92d"));
        } else {
            fatigueSelectFour.setVisibility(View.VISIBLE);
            fatigueTxt.setText("重度疲劳");
            fatigueTxt1.setText("重度疲劳");
            fatigueTxt1.setTextColor(Color.parseColor("#fb5229"));
        }
        // This replaces the branch-specific colour set above, so the final label colour always
        // comes from colorForGrade.
        fatigueTxt1.setTextColor(colorForGrade(item.getGrade()));
    }

    /**
     * Each reading is handled on its own. A null reading shows "--" in grey with its unit hidden,
     * and a present one shows its value in its grade colour.
     */
    private void bindHeartRate(HrItem silentHr, HrItem normalHr) {
        if (silentHr != null) {
            txt_silentHr.setText("" + silentHr.getValue());
            txt_silentHr.setTextColor(colorForGrade(silentHr.getGrade()));
            silentHrUnit.setVisibility(View.VISIBLE);
        } else {
            txt_silentHr.setText("--");
            txt_silentHr.setTextColor(Color.parseColor("#707070"));
            silentHrUnit.setVisibility(View.GONE);
        }

        if (normalHr != null) {
            txt_normalHr.setText("" + normalHr.getValue());
            txt_normalHr.setTextColor(colorForGrade(normalHr.getGrade()));
            normalUnit.setVisibility(View.VISIBLE);
        } else {
            txt_normalHr.setText("--");
            txt_normalHr.setTextColor(Color.parseColor("#707070"));
            normalUnit.setVisibility(View.GONE);
        }
    }

    /**
     * A null item or a zero duration leaves the placeholders as they are. Integer division
     * truncates, so 119,999 ms counts as 1 minute.
     */
    private void bindSedentary(SedentaryItem item) {
        if (item != null) {
            if (item.getTotalDuration() == 0) {
                return;
            }
            // milliseconds to whole minutes
            int duration = (int) (item.getTotalDuration() / 1000 / 60);
            // 5,400,000 ms gives 90 minutes, which becomes 1 h 30 m: "1" and "30" are shown with
            // both units. 3,600,000 ms gives 1 h 0 m and takes the early return below, showing
            // only "1" with the hour unit.
            int duration_h = duration / 60;
            int duration_m = duration % 60;
            if (duration_h == 0) {
                sedentaryHour.setText("" + duration_m);
                sedentaryHourUnit.setVisibility(View.GONE);
                sedentaryMin.setVisibility(View.GONE);
            } else {
                if (duration_m == 0) {
                    sedentaryHour.setText("" + duration_h);
                    sedentaryHourUnit.setVisibility(View.VISIBLE);
                    sedentaryMin.setVisibility(View.GONE);
                    sedentaryMinUnit.setVisibility(View.GONE);
                    return;
                }
                sedentaryHour.setText("" + duration_h);
                sedentaryHourUnit.setVisibility(View.VISIBLE);
                sedentaryMin.setText("" + duration_m);
                sedentaryMin.setVisibility(View.VISIBLE);
            }
            sedentaryMinUnit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as bindSedentary applied to the sleep views: whole minutes are split into hours
     * and minutes, under an hour uses the hour field with the minute unit, and an exact hour hides
     * the minute parts.
     */
    private void bindSleep(SleepItem item) {
        if (item != null) {
            if (item.getTotalDuration() == 0) {
                return;
            }
            // milliseconds to whole minutes
            int duration = (int) (item.getTotalDuration() / 1000 / 60);
            int duration_h = duration / 60;
            int duration_m = duration % 60;
            if (duration_h == 0) {
                sleepHour.setText("" + duration_m);
                sleepHourUnit.setVisibility(View.GONE);
                sleepMin.setVisibility(View.GONE);
            } else {
                if (duration_m == 0) {
                    sleepHour.setText("" + duration_h);
                    sleepHourUnit.setVisibility(View.VISIBLE);
                    sleepMin.setVisibility(View.GONE);
                    sleepMinUnit.setVisibility(View.GONE);
                    return;
                }
                sleepHour.setText("" + duration_h);
                sleepHourUnit.setVisibility(View.VISIBLE);
                sleepMin.setText("" + duration_m);
                sleepMin.setVisibility(View.VISIBLE);
            }
            sleepMinUnit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null item or zero count leaves the "--" placeholder. The bounds are strict, so 12,000 gets
     * size 16, 5,000 gets 17, 500 gets 18, and 100 or fewer get 20.
     */
    private void bindSteps(StepsItem item) {
        if (item != null) {
            if (item.getCount() == 0) {
                return;
            }
            if (item.getCount() > 10000) {
                steps.setTextSize(16);
            } else if (item.getCount() > 1000) {
                steps.setTextSize(17);
            } else if (item.getCount() > 100) {
                steps.setTextSize(18);
            } else {
                steps.setTextSize(20);
            }
            steps.setText(item.getCount() + "");
            stepsUnit.setVisibility(View.VISIBLE);
        }
    }

    private void setScore(Float score) {
        markCircleProgress.setProgress(score);
        markCircleProgress.setDesc("健康分数");
    }

    /**
     * Overview mode together with a wide viewport fits the page to the view width. A null base URL
     * loads the HTML string directly as the page.
     */
    private void showDesc(String html) {
        web_desc.getSettings().setLoadWithOverviewMode(true);
        web_desc.getSettings().setUseWideViewPort(true);
        web_desc.getSettings().setBuiltInZoomControls(true);
        web_desc.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * The order matters: old values are cleared, the loading layout is shown, and then the report
     * for the date currently in the time label (yyyy-MM-dd) is requested.
     */
    private void refreshData() {
        resetViews();
        onLazyLoad();
        presenter.loadDayReport(presenter.app.getMemberWearRef().getWearerId(), time.getText().toString());
    }

    /**
     * The click listener only reads datePopup when the row is tapped, so it is fine that
     * initCalendar creates the popup after this runs.
     */
    private void initTime() {
        selectedTime = DateUtils.getDayStart(new Date()).getTime();
        time.setText(DateUtils.format(new Date(selectedTime), "yyyy-MM-dd"));
        lin_show_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePopup.showAsDropDown(rel_select_time);
            }
        });
    }


    private void initCalendar() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_day_calendar, null);
        monthText = (TextView) view.findViewById(R.id.txt_month);
        calendarView = (CalendarView) view.findViewById(R.id.calendar);
        datePopup = new PopupWindow(view);
        datePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // screen height minus status bar and the space above the popup
        datePopup.setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusBarHeight(activity) - DensityUtil.dp2px(activity, 138));
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);
        datePopup.update();
        // Until a report arrives, the range runs up to the current month and today, and the month
        // and day shown come from selectedTime. showDayReport later replaces this range.
        if (selectedTime != null) {
            calendarView.setStartEndDate("2017.1", DateUtils.format(new Date(System.currentTimeMillis()), "yyyy.MM"))
                    .setDisableStartEndDate("2017.1.1", DateUtils.format(new Date(System.currentTimeMillis()), "yyyy.MM.dd"))
                    .setInitDate(DateUtils.format(new Date(selectedTime), "yyyy.MM")).setSingleDate(DateUtils.format(new Date(selectedTime), "yyyy.MM.dd")).init();
        }
        monthText.setText(DateUtils.format(new Date(selectedTime), "yyyy-MM"));

        calendarView.setOnPagerChangeListener(new com.othershe.calendarview.listener.OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // date holds year and month. They are joined with "-" without zero padding, so a
                // single-digit month shows no leading zero, unlike the yyyy-MM text set above.
                monthText.setText(date[0] + "-" + date[1]);
            }
        });

        calendarView.setOnSingleChooseListener(new com.othershe.calendarview.listener.OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, com.othershe.calendarview.bean.DateBean bDate) {
                // getSolar gives year, month and day. They are joined and parsed as yyyy-MM-dd to
                // get start-of-day milliseconds.
                selectedTime = DateUtils.parse(bDate.getSolar()[0] + "-" + bDate.getSolar()[1] + "-" + bDate.getSolar()[2], "yyyy-MM-dd").getTime();
                // The label has to be updated before refreshData, because refreshData reads the
                // requested date from this label.
                time.setText(DateUtils.format(new Date(selectedTime), "yyyy-MM-dd"));
                datePopup.dismiss();
                refreshData();
            }
        });

        // Tapping the popup's content view closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePopup.dismiss();
            }
        });
    }
    private void initRemindTexts(){
        SpannableString spannableString = new SpannableString("医学健康提醒：" + getResources().getString(R.string.sleepremind));
        // The prefix "医学健康提醒：" is seven characters long, so the span over 0 to 7 colours exactly
        // that prefix and not the reminder text after it.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fa5270")), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtSmRemind.setText(spannableString);

        SpannableString spannableString1 = new SpannableString("医学健康提醒：" + getResources().getString(R.string.sportremind));
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#fa5270")), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtSmRemind1.setText(spannableString1);

        SpannableString spannableString2 = new SpannableString("医学健康提醒：" + getResources().getString(R.string.sedentaryremind));
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#fa5270")), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtSmRemind2.setText(spannableString2);
    }
    /**
     * Puts every metric back to "--" and hides units and the sleep and sedentary minute fields
     * before a reload. Fatigue markers use INVISIBLE so they keep their layout space. The score,
     * description and blood pressure colours are not reset here.
     */
    private void resetViews() {
        txt_silentHr.setText("--");
        txt_silentHr.setTextColor(getResources().getColor(R.color.common_text));
        silentHrUnit.setVisibility(View.GONE);

        txt_normalHr.setText("--");
        txt_normalHr.setTextColor(getResources().getColor(R.color.common_text));
        normalUnit.setVisibility(View.GONE);

        sbp.setText("--");
        sbpUnit.setVisibility(View.GONE);
        dbp.setText("--");
        dbpUnit.setVisibility(View.GONE);

        sleepHour.setText("--");
        sleepHourUnit.setVisibility(View.GONE);
        sleepMin.setVisibility(View.GONE);
        sleepMinUnit.setVisibility(View.GONE);

        steps.setText("--");
        stepsUnit.setVisibility(View.GONE);

        fatigueSelectOne.setVisibility(View.INVISIBLE);
        fatigueSelectTwo.setVisibility(View.INVISIBLE);
        fatigueSelectThree.setVisibility(View.INVISIBLE);
        fatigueSelectFour.setVisibility(View.INVISIBLE);
        fatigueTxt.setText("--");
        fatigueTxt1.setText("--");

        sedentaryHour.setText("--");
        sedentaryHourUnit.setVisibility(View.GONE);
        sedentaryMin.setVisibility(View.GONE);
        sedentaryMinUnit.setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_day;
    }

    @Override
    public void showDayReport(DayReport report) {
        // Only status 1 with a body shows the content layout. Any other answer shows the empty
        // layout, yet the calendar is still reconfigured from the report's dates below.
        if (report.getStatus() == 1 && report.getBody() != null) {
            setScore(report.getBody().getScore());
            bindHeartRate(report.getBody().getSilentHr(), report.getBody().getNormalHr());
            bindBp(report.getBody().getBp());
            bindSleep(report.getBody().getSleep());
            bindSteps(report.getBody().getSteps());
            bindFatigue(report.getBody().getFatigue());
            bindSedentary(report.getBody().getSedentary());
            showDesc(report.getBody().getContent());
            onLazyUnload();
        } else {
            hideLoading();
        }
        // the first report's date becomes the last selectable day
        if (loadState == 1) {
            initialDate = report.getDate().replace("-", ".");
            currentDate = initialDate;
            loadState = 2;
        }
        // Drops the last three characters (".dd") from initialDate, leaving yyyy.MM as the last
        // month. The first month and first enabled day come from the wearer's live time, and the
        // chosen day from this report's date.
        String begin = initialDate.substring(0, initialDate.length() - 3);
        currentDate = report.getDate().replace("-", ".");
        calendarView.setStartEndDate(DateUtils.format(new Date(report.getWearerLiveTime()), "yyyy.MM"), begin)
                .setDisableStartEndDate(DateUtils.format(new Date(report.getWearerLiveTime()), "yyyy.MM.dd"), initialDate)
                .setInitDate(begin).setSingleDate(currentDate).init();

    }

    @Override
    public void onResultCode(Integer statusCode) {
        super.onResultCode(statusCode);
        // Code 10000 shows the empty layout. Any other code shows the data-error layout alone.
        if (statusCode.intValue() == DataCode._10000.key()) {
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
    public void onError(String errorMsg) {
        // showLoading displays the net-error layout, so the error message is shown in it.
        super.onError(errorMsg);
        net_error_txt.setText(errorMsg);
        showLoading();
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initTime must run before initCalendar, which reads selectedTime.
        initTime();
        initRemindTexts();
        initCalendar();
        // The empty date leaves the choice of day to the request. Its report becomes the first one
        // and fixes initialDate. With no wearer ref, the empty layout is shown and nothing is
        // requested.
        if (presenter.app.getMemberWearRef() != null) {
            presenter.loadDayReport(presenter.app.getMemberWearRef().getWearerId(), "");
        } else {
            hideLoading();
        }
        lin_why.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, WhyActivity.class));
            }
        });
    }

    @Override
    protected void initViews() {
        buildComponent().injectDay(this);
    }

    /**
     * Shows only the loading layout. refreshData calls it before each request.
     */
    @Override
    public void onLazyLoad() {
        layoutLoading.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        layoutDataError.setVisibility(View.GONE);
        layoutNetError.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Shows only the scrolling content. showDayReport calls it after binding a report.
     */
    @Override
    public void onLazyUnload() {
        layoutLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutDataError.setVisibility(View.GONE);
        layoutNetError.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Despite its name, this shows the network-error layout.
     */
    @Override
    public void showLoading() {
        layoutLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutDataError.setVisibility(View.GONE);
        layoutNetError.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Shows the empty layout. It is used for no data, a non-success report, result code 10000, and
     * a missing wearer ref.
     */
    @Override
    public void hideLoading() {
        layoutLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutDataError.setVisibility(View.GONE);
        layoutNetError.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.GONE);
    }

    @Subscribe
    public void onBindSuccess(MemberWearRefHolder data) {
        // Sets the flag only when the member has exactly one wearer. The next onResume then
        // forces setUserVisibleHint(true).
        if (presenter.app.getMemberWearRefs() != null && presenter.app.getMemberWearRefs().size() == 1) {
            visibleHintPending = true;
        }
    }

    @Subscribe
    public void onChangeSel(MemberWearRefBox data) {
        // Reloads the date in the time label for the wearer ref the app holds at that moment.
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so events stop reaching this fragment's views
        // after destroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume for the analytics
        // page session to pair up.
        MobclickAgent.onPageEnd("DayFragment");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleHintPending) {
            setUserVisibleHint(true);
            // Clearing the flag makes the forced visibility call happen once per pending request.
            visibleHintPending = false;
        }
        MobclickAgent.onPageStart("DayFragment");
        MobclickAgent.onResume(getActivity());
    }
}
