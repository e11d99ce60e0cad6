/*
 * Shows one day's sleep record: a segment chart, the sleep start and end times, and
 * hour-and-minute figures for total, deep, shallow and awake time. The day comes from the "date"
 * intent extra or the current time and moves with the arrow buttons, never past today. Every load
 * first resets all figures to zero, shows a loading tip and passes the date text in the time view
 * to the presenter. Results are handled by showSleep, onResultCode or onError. Tapping a chart
 * segment writes that segment's clock range and status label into the selection text.
 */
package com.lorsabex.history.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.history.contract.SleepContract;
import com.lorsabex.history.presenter.SleepPresenter;
import com.lorsabex.model.bean.Sleep;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.widget.main.center.anim.MainSleepView;

import java.util.Date;

public class SleepHistoryActivity extends BaseMvpActivity<SleepPresenter> implements SleepContract.View2 {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.txt_star_time)
    TextView txtStarTime;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.txt_all_hours)
    TextView txtAllHours;
    @BindView(R.id.txt_all_min)
    TextView txtAllMin;
    @BindView(R.id.txt_deep_hour)
    TextView txtDeepHour;
    @BindView(R.id.txt_deep_min)
    TextView txtDeepMin;
    @BindView(R.id.txt_shallow_hour)
    TextView txtShallowHour;
    @BindView(R.id.txt_shallow_min)
    TextView txtShallowMin;
    @BindView(R.id.txt_sleepstartime)
    TextView txtSleepstartime;
    @BindView(R.id.txt_sleependtime)
    TextView txtSleependtime;
    @BindView(R.id.txt_sober_hour)
    TextView txtSoberHour;
    @BindView(R.id.txt_sober_min)
    TextView txtSoberMin;
    @BindView(R.id.txt_select_val)
    TextView txtSelectVal;
    @BindView(R.id.sleepview)
    MainSleepView sleepview;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.lin_deep)
    LinearLayout linDeep;
    @BindView(R.id.lin_shallow)
    LinearLayout linShallow;
    @BindView(R.id.lin_sober)
    LinearLayout linSober;
    @BindView(R.id.lin_all)
    LinearLayout linAll;
    /**
     * Day being shown. It is kept in step with the time view, whose yyyy-MM-dd text is the key
     * that loadData sends.
     */
    private Date currentDate;


    private void initDate() {
        // A missing or zero "date" extra falls back to the current time; any other value is read
        // as epoch milliseconds.
        currentDate = getIntent().getLongExtra("date", 0) != 0 ? new Date(getIntent().getLongExtra("date", 0)) : new Date(System.currentTimeMillis());
        time.setText(DateUtils.format(currentDate, "yyyy-MM-dd"));
        // The first load for the screen starts here, not directly in onCreate.
        loadData();
    }

    private void loadData() {
        showDefaultTips();
        presenter.loadSleep(time.getText().toString());
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectSleepHistory(this);
    }

    /**
     * Sets every figure back to zero and the clock times to 00:00, hides the hour rows and clears
     * the selection, so nothing from the previous day remains while the next one loads or if it
     * returns no data.
     */
    private void resetViews() {
        txtStarTime.setText("");
        txtEndTime.setText("");
        linAll.setVisibility(View.GONE);
        txtAllHours.setText("0");
        txtAllMin.setText("0");
        linDeep.setVisibility(View.GONE);
        txtDeepHour.setText("0");
        txtDeepMin.setText("0");
        linShallow.setVisibility(View.GONE);
        txtShallowHour.setText("0");
        txtShallowMin.setText("0");
        txtSleepstartime.setText("00:00");
        txtSleependtime.setText("00:00");
        linSober.setVisibility(View.GONE);
        txtSoberHour.setText("0");
        txtSoberMin.setText("0");
        txtSelectVal.setText("");
    }


    @Override
    public void showSleep(Sleep sleep) {
        // The chart is made visible before it is filled. Its start and end come from the record
        // itself, not from its items.
        hideTips();
        sleepview.setSleepTimes(sleep.getItems(), sleep.getStartTime(), sleep.getEndTime());
        txtStarTime.setText(DateUtils.format(new Date(sleep.getStartTime()), "HH:mm"));
        txtEndTime.setText(DateUtils.format(new Date(sleep.getEndTime()), "HH:mm"));
        // Millisecond durations become whole minutes by truncating division, then hours and
        // remaining minutes; for example, 27,000,000 ms gives 450 minutes, which is 7 hours 30
        // minutes.
        int minAll = (int) (sleep.getDuration() / 1000 / 60);
        int allHour = minAll / 60;
        int allMin = minAll % 60;
        // the hour part is only shown when there is at least one full hour
        if (allHour <= 0) {
            linAll.setVisibility(View.GONE);
            txtAllMin.setText(allMin + "");
        } else {
            linAll.setVisibility(View.VISIBLE);
            txtAllHours.setText("" + allHour);
            txtAllMin.setText(allMin + "");
        }
        // Deep sleep is split the same way. When the hour row is hidden, its hour text is not
        // updated.
        int minDeep = (int) (sleep.getDeepSleepDuration() / 1000 / 60);
        int deepHour = minDeep / 60;
        int deepMin = minDeep % 60;
        if (deepHour <= 0) {
            linDeep.setVisibility(View.GONE);
            txtDeepMin.setText(deepMin + "");
        } else {
            linDeep.setVisibility(View.VISIBLE);
            txtDeepHour.setText("" + deepHour);
            txtDeepMin.setText(deepMin + "");
        }
        // The REM duration fills the shallow-sleep fields.
        int minShallow = (int) (sleep.getRemSleepDuration() / 1000 / 60);
        int shallowhour = minShallow / 60;
        int shallowmin = minShallow % 60;
        if (shallowhour <= 0) {
            linShallow.setVisibility(View.GONE);
            txtShallowMin.setText(shallowmin + "");
        } else {
            linShallow.setVisibility(View.VISIBLE);
            txtShallowHour.setText("" + shallowhour);
            txtShallowMin.setText(shallowmin + "");
        }
        // The same start and end times are written into a second pair of views.
        txtSleepstartime.setText(DateUtils.format(new Date(sleep.getStartTime()), "HH:mm"));
        txtSleependtime.setText(DateUtils.format(new Date(sleep.getEndTime()), "HH:mm"));
        // The awake duration is split the same way into the sober fields.
        int minsober = (int) (sleep.getAwakeDuration() / 1000 / 60);
        int sleephours = minsober / 60;
        int sleepmins = minsober % 60;
        if (sleephours <= 0) {
            linSober.setVisibility(View.GONE);
            txtSoberMin.setText(sleepmins + "");
        } else {
            linSober.setVisibility(View.VISIBLE);
            txtSoberHour.setText("" + sleephours);
            txtSoberMin.setText(sleepmins + "");
        }

        // The listener is replaced on each showSleep, so taps index into the items of the record
        // now shown. The index is used directly as a position in sleep.getItems().
        sleepview.setSleepClick(new MainSleepView.SleepClickListener() {
            @Override
            public void onSegmentClick(int index) {
                String start = DateUtils.format(new Date(sleep.getItems().get(index).getStartTime()), "HH:mm");
                String end = DateUtils.format(new Date(sleep.getItems().get(index).getEndTime()), "HH:mm");
                String status = "";
                int value = sleep.getItems().get(index).getStatus();
                // Each of the five status codes maps to a fixed label. Any other code leaves the
                // label empty, so only the time range is shown.
                if (value == -1) {
                    status = "信号异常";
                } else if (value == -2) {
                    status = "佩戴异常";
                } else if (value == 0) {
                    status = "清醒";
                } else if (value == 1) {
                    status = "浅度睡眠";
                } else if (value == 2) {
                    status = "深度睡眠";
                }
                txtSelectVal.setText(start + "-" + end + "   " + status);
            }
        });
    }

    @Override
    public void onResultCode(Integer code) {
        // After the base handling, any result code ends in the no-data state set by hideLoading.
        super.onResultCode(code);
        hideLoading();
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        sleepview.setVisibility(View.GONE);
        // Shows data_error when the device reports a connection and net_error when it does not;
        // the chart is hidden in both cases.
        txtDesc.setText(NetworkUtils.isConnected() ? R.string.data_error : R.string.net_error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("睡眠监控");
        titleBar.setFrameLayoutColor(R.color.report_colorh);
        setContentLayout(R.layout.activity_history_sleep);
        // resetViews runs before initDate so that the figures hold their zero defaults while the
        // first load is pending.
        resetViews();
        initDate();
    }

    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // Going back has no lower limit. The figures are reset before the date changes and
                // the next load starts.
                resetViews();
                currentDate = DateUtils.previousDay(currentDate);
                time.setText(DateUtils.format(currentDate, "yyyy-MM-dd"));
                loadData();
                break;
            case R.id.img_right:
                // no data can exist for days after today
                if ((DateUtils.nextDay(currentDate).getTime()) > System.currentTimeMillis()) {
                    ToastUtils.show(activity, getResources().getString(R.string.no_data));
                    return;
                }
                resetViews();
                currentDate = DateUtils.nextDay(currentDate);
                time.setText(DateUtils.format(currentDate, "yyyy-MM-dd"));
                loadData();
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        sleepview.setVisibility(View.GONE);
        txtDesc.setText(R.string.no_data);
    }

    @Override
    public void showDefaultTips() {
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        sleepview.setVisibility(View.GONE);
        txtDesc.setText(R.string.loading);
    }

    @Override
    public void hideTips() {
        super.hideTips();
        txtDesc.setVisibility(View.GONE);
        sleepview.setVisibility(View.VISIBLE);
    }
}
