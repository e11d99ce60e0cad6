/*
 * Builds a monthly sleep panel with a line chart and several text readouts. The chart has one
 * point per day for deep sleep and one for shallow sleep. The readouts are a count of recorded
 * days, a deep-sleep trend icon and three average durations. Construction inflates the layout into
 * this view, binds the child views and configures the chart once. Each setSleepData call then
 * resets the two shared entry lists and the day count, refills them from a report item, hands them
 * to the chart and fills the text views. Durations arrive in milliseconds; they become fractional
 * hours on the chart and separate hour and minute fields in the text.
 */
package com.lorsabex.widget.monthreport;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorsabex.R;
import com.lorsabex.model.bean.report.month.SleepReportItem;
import com.lorsabex.widget.chart.HourFormatter;
import com.lorsabex.widget.chart.entry.SleepLineEntry;
import com.lorsabex.widget.chart.markview.SleepMarker;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MonthSleepView extends LinearLayout {

    /**
     * Assigned by ButterKnife.bind in initView, so every chart call in setupChart and setChartData
     * relies on that binding having already run.
     */
    @BindView(R.id.chart1)
    LineChart mChart;

    @BindView(R.id.txt_count_day)
    TextView txtCountDay;
    @BindView(R.id.txt_count_day_unit)
    TextView txtCountDayUnit;
    @BindView(R.id.img_deep_sleep_status)
    ImageView imgDeepSleepStatus;
    @BindView(R.id.txt_deep_sleep_hour)
    TextView txtDeepSleepHour;
    @BindView(R.id.txt_deep_sleep_hour_unit)
    TextView txtDeepSleepHourUnit;
    @BindView(R.id.txt_deep_sleep_min)
    TextView txtDeepSleepMin;
    @BindView(R.id.txt_deep_sleep_min_unit)
    TextView txtDeepSleepMinUnit;
    @BindView(R.id.txt_light_sleep_hour)
    TextView txtLightSleepHour;
    @BindView(R.id.txt_light_sleep_hour_unit)
    TextView txtLightSleepHourUnit;
    @BindView(R.id.txt_light_sleep_min)
    TextView txtLightSleepMin;
    @BindView(R.id.txt_light_sleep_min_unit)
    TextView txtLightSleepMinUnit;
    @BindView(R.id.txt_average_sleep_hour)
    TextView txtAverageSleepHour;
    @BindView(R.id.txt_average_sleep_hour_unit)
    TextView txtAverageSleepHourUnit;
    @BindView(R.id.txt_average_sleep_min)
    TextView txtAverageSleepMin;
    @BindView(R.id.txt_average_sleep_min_unit)
    TextView txtAverageSleepMinUnit;

    /**
     * Container whose visibility trendIcon sets along with the deep-sleep trend image.
     */
    @BindView(R.id.lin_deep_sleep_status)
    LinearLayout linDeepSleepStatus;

    /**
     * Number of days in the last report that carried a shallow-sleep value; null days and days
     * with only deep sleep are not counted. Reset to zero at the start of each setSleepData call.
     */
    private int sleepDayCount;

    /**
     * Chart points for the two series, with x being the one-based day index; cleared and refilled
     * by each setSleepData call.
     */
    ArrayList<Entry> deepSleepEntries = new ArrayList<>();
    ArrayList<Entry> shallowSleepEntries = new ArrayList<>();
    /**
     * Series and axis colours, parsed once in initView before the chart is configured.
     */
    private int deepSleepColor;
    private int shallowSleepColor;
    private int gridColor;

    public MonthSleepView(Context context) {
        super(context);
        initView();
    }

    public MonthSleepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MonthSleepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Converts a duration in milliseconds to fractional hours for the chart's y values, truncating
     * to whole minutes first. Example: 5,430,000 ms is 90 whole minutes, so hour 1 and min 30,
     * giving 1.5. The argument is unboxed, so it must not be null.
     */
    private float minutesToHours(Long ms) {
        float hours;
        // Integer division drops leftover seconds and milliseconds before the split into hours and
        // minutes.
        int hour = (int) (ms / 1000 / 60) / 60;
        float min = (int) (ms / 1000 / 60) % 60;
        float minToHour = min / 60f;
        // Only the mixed case is rounded. Under an hour the raw fraction is returned, so 20
        // minutes gives 0.3333..., and a whole number of hours is returned exactly.
        if (hour == 0) {
            hours = minToHour;
        } else if (min == 0) {
            hours = hour;
        } else {
            hours = hour + minToHour;
            // Rounds half-up to one decimal place: 1 h 20 min is 1.333... and becomes 1.3, while 1
            // h 40 min is 1.666... and becomes 1.7.
            hours = new BigDecimal(hours).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return hours;
    }

    /**
     * Maps a trend code to an icon resource and sets the given container's visibility. Code 0
     * hides the container; 1 picks the down icon, 2 the same icon and 3 the up icon, each showing
     * the container. Any other code shows the container and returns 0 as the resource.
     */
    private int trendIcon(LinearLayout layoutBackground, int status) {
        int resource = 0;
        switch (status) {
            // Returns the same icon as code 2 but hides the container.
            case 0:
                resource = R.mipmap.week_same;
                layoutBackground.setVisibility(GONE);
                break;
            case 1:
                resource = R.mipmap.week_down;
                layoutBackground.setVisibility(VISIBLE);
                break;
            case 2:
                resource = R.mipmap.week_same;
                layoutBackground.setVisibility(VISIBLE);
                break;
            case 3:
                resource = R.mipmap.week_up;
                layoutBackground.setVisibility(VISIBLE);
                break;
            default:
                layoutBackground.setVisibility(VISIBLE);
                break;
        }
        return resource;
    }


    /**
     * Runs from every constructor. The colours are set first because setupChart reads gridColor,
     * and the layout is inflated and bound before setupChart because the chart field is only
     * assigned by the binding.
     */
    private void initView() {
        deepSleepColor = Color.parseColor("#564abd");
        shallowSleepColor = Color.parseColor("#f19703");
        gridColor = Color.parseColor("#dddddd");

        // Inflating with this as root attaches the layout's views to this LinearLayout and returns
        // this, so the bind call below targets this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.month_sleep, this);
        ButterKnife.bind(view);

        setupChart();
    }

    /**
     * Shows a millisecond duration as whole hours and minutes, hiding whichever part is zero.
     * 5,430,000 ms shows 1 and 30; 3,600,000 ms shows only 1 in the hour field. Anything under an
     * hour, including 0, shows only the minutes. Seconds are dropped, and durationMs must not be
     * null because it is unboxed.
     */
    private void setDurationText(TextView hourTxtView, TextView hourUnitTxtView, TextView minTxtView, TextView minUnitTxtView, Long durationMs) {
        int hour = (int) (durationMs / 1000 / 60) / 60;
        int min = (int) (durationMs / 1000 / 60) % 60;

        if (hour == 0) {
            hourTxtView.setVisibility(GONE);
            hourUnitTxtView.setVisibility(GONE);
            minTxtView.setVisibility(VISIBLE);
            minUnitTxtView.setVisibility(VISIBLE);
            minTxtView.setText("" + min);
        } else if (min == 0) {
            hourTxtView.setVisibility(VISIBLE);
            hourUnitTxtView.setVisibility(VISIBLE);
            minTxtView.setVisibility(GONE);
            minUnitTxtView.setVisibility(GONE);
            hourTxtView.setText("" + hour);
        } else {
            hourTxtView.setVisibility(VISIBLE);
            hourUnitTxtView.setVisibility(VISIBLE);
            minTxtView.setVisibility(VISIBLE);
            minUnitTxtView.setVisibility(VISIBLE);
            hourTxtView.setText("" + hour);
            minTxtView.setText("" + min);
        }
    }

    /**
     * One-time chart setup done at construction; setChartData later only supplies data. A tap
     * highlights a point and shows the marker, while highlighting by dragging is off.
     */
    private void setupChart() {
        SleepMarker mTv = new SleepMarker(getContext(), R.layout.chart_marker_bp_view);
        mTv.setChartView(mChart); // For bounds control
        mChart.setMarker(mTv); // Set the marker to the chart

        // setScaleEnabled(false) turns off scaling on both axes, and the later
        // setScaleXEnabled(true) turns horizontal scaling back on. The net effect is that only X
        // can be pinched; swapping the two calls would disable X scaling as well.
        mChart.setScaleEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(Color.WHITE);
        // Keeps the automatic offset minimal and adds small fixed extras on the top, bottom and
        // right.
        mChart.setMinOffset(0f);
        mChart.setExtraTopOffset(10f);
        mChart.setExtraBottomOffset(5f);
        mChart.setExtraRightOffset(10f);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        Description description = mChart.getDescription();
        description.setEnabled(false);

        mChart.setHighlightPerDragEnabled(false);

        mChart.setHighlightPerTapEnabled(true);

        XAxis xAxis = mChart.getXAxis();
        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();

        rightAxis.setEnabled(false);

        xAxis.setDrawGridLines(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineColor(gridColor);
        xAxis.setTextSize(9f);
        xAxis.setLabelCount(7);
        // Granularity 1 keeps x-axis labels on whole steps, matching the integer day indices used
        // as x values.
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);

        HourFormatter formatter = new HourFormatter();
        // Requests four left-axis labels without forcing that exact count. The axis starts at 0
        // with 15 percent headroom above the highest value, and HourFormatter formats the labels.
        leftAxis.setLabelCount(4, false);
        leftAxis.setValueFormatter(formatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisLineColor(gridColor);
        leftAxis.setTextSize(9f);

        // Starts a 2.5-second reveal animation along the x axis.
        mChart.animateX(2500);
    }

    /**
     * Wraps the current shallow and deep entry lists in two dashed, linear, unfilled data sets
     * with small solid dots and no value labels. It then replaces the chart data and redraws.
     * Shallow sleep is the first data set and deep sleep the second.
     */
    private void setChartData() {

        LineDataSet set1 = new LineDataSet(shallowSleepEntries, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(1f);
        set1.setColor(shallowSleepColor);
        set1.setCircleRadius(2f);
        set1.setCircleColor(shallowSleepColor);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(true);
        set1.setDrawCircleHole(false);
        // Dash length 10, gap 5, phase 0; the deep-sleep set below uses the same pattern and
        // differs only in colour and fill alpha.
        set1.enableDashedLine(10f, 5f, 0f);
        set1.setDrawFilled(false);
        set1.setMode(LineDataSet.Mode.LINEAR);

        LineDataSet set2 = new LineDataSet(deepSleepEntries, "");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setFillAlpha(255);
        set2.setLineWidth(1f);
        set2.setColor(deepSleepColor);
        set2.setCircleRadius(2f);
        set2.setCircleColor(deepSleepColor);
        set2.setDrawValues(false);
        set2.setHighlightEnabled(true);
        set2.setDrawCircleHole(false);
        set2.enableDashedLine(10f, 5f, 0f);
        set2.setDrawFilled(false);
        set2.setMode(LineDataSet.Mode.LINEAR);

        // create a data object with the datasets
        LineData data = new LineData(set1, set2);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);

        // set data
        mChart.setData(data);
        // Forces a redraw so the new data is shown right away.
        mChart.invalidate();
    }

    /**
     * Rebuilds the chart and text from a report item, which must not be null. The month array is
     * walked by index, so each entry's x is its one-based day.
     */
    public void setSleepData(SleepReportItem sleepReportItem) {
        deepSleepEntries.clear();
        shallowSleepEntries.clear();
        sleepDayCount = 0;

        if (sleepReportItem.getMonthSleepArray() != null) {
            for (int i = 0; i < sleepReportItem.getMonthSleepArray().size(); i++) {
                // A null day still gets a zero point in both series, keeping both lines continuous
                // across days without data.
                if (sleepReportItem.getMonthSleepArray().get(i) == null) {
                    deepSleepEntries.add(new SleepLineEntry(i + 1, 0, deepSleepColor));
                    shallowSleepEntries.add(new SleepLineEntry(i + 1, 0, shallowSleepColor));
                } else {
                    // A day whose deep or shallow value is null gets no point in that series, so a
                    // series can have fewer points than the array has elements.
                    if (sleepReportItem.getMonthSleepArray().get(i).getDeepSleep() != null) {
                        deepSleepEntries.add(new SleepLineEntry(i + 1, minutesToHours(sleepReportItem.getMonthSleepArray().get(i).getDeepSleep()), deepSleepColor, sleepReportItem.getMonthSleepArray().get(i)));
                    }
                    if (sleepReportItem.getMonthSleepArray().get(i).getShallowSleep() != null) {
                        // Only the presence of a shallow-sleep value counts a day as recorded.
                        sleepDayCount++;
                        shallowSleepEntries.add(new SleepLineEntry(i + 1, minutesToHours(sleepReportItem.getMonthSleepArray().get(i).getShallowSleep()), shallowSleepColor, sleepReportItem.getMonthSleepArray().get(i)));
                    }
                }
            }
        }
        // Chart data is rebuilt even when the month array is null; both series are then empty.
        setChartData();

        // With zero recorded days, a dash placeholder is shown and the unit is hidden.
        if (sleepDayCount == 0) {
            txtCountDay.setText("--");
            txtCountDayUnit.setVisibility(GONE);
        } else {
            txtCountDay.setText("" + sleepDayCount);
            txtCountDayUnit.setVisibility(VISIBLE);
        }

        // The trend code both picks the icon and sets the visibility of linDeepSleepStatus.
        imgDeepSleepStatus.setImageResource(trendIcon(linDeepSleepStatus, sleepReportItem.getTotalDeepSleepTrend()));
        // Each average is a millisecond value split into hours and minutes by setDurationText, so
        // none of the three may be null.
        setDurationText(txtDeepSleepHour, txtDeepSleepHourUnit, txtDeepSleepMin, txtDeepSleepMinUnit, sleepReportItem.getAvgDailyDeepSleep());
        setDurationText(txtLightSleepHour, txtLightSleepHourUnit, txtLightSleepMin, txtLightSleepMinUnit, sleepReportItem.getAvgDailyShallowSleep());
        setDurationText(txtAverageSleepHour, txtAverageSleepHourUnit, txtAverageSleepMin, txtAverageSleepMinUnit, sleepReportItem.getAvgDailySleep());
    }
}
