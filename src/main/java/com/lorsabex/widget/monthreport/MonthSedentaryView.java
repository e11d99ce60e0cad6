/*
 * Shows one month of sedentary durations as a single line in hours, with total, longest and
 * average durations and a trend icon for the total. Construction inflates the layout, binds the
 * views and sets up the chart. setSedentaryData converts each daily millisecond value to hours,
 * refills the shared entries list and calls updateChart, which wraps it in a fresh data set and
 * redraws. The three duration rows are filled by setDurationText, which hides the hour or minute
 * part when it is zero.
 */
package com.lorsabex.widget.monthreport;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorsabex.R;
import com.lorsabex.model.bean.report.month.SedentaryReportItem;
import com.lorsabex.widget.chart.HourFormatter;
import com.lorsabex.widget.chart.entry.SedentaryLineEntry;
import com.lorsabex.widget.chart.markview.SedentaryMarkerView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MonthSedentaryView extends LinearLayout {
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.img_count_status)
    ImageView imgCountStatus;
    @BindView(R.id.txt_count_hour)
    TextView txtCountHour;
    @BindView(R.id.txt_count_hour_unit)
    TextView txtCountHourUnit;
    @BindView(R.id.txt_count_min)
    TextView txtCountMin;
    @BindView(R.id.txt_count_min_unit)
    TextView txtCountMinUnit;
    @BindView(R.id.txt_max_hour)
    TextView txtMaxHour;
    @BindView(R.id.txt_max_hour_unit)
    TextView txtMaxHourUnit;
    @BindView(R.id.txt_max_min)
    TextView txtMaxMin;
    @BindView(R.id.txt_max_min_unit)
    TextView txtMaxMinUnit;
    @BindView(R.id.txt_average_hour)
    TextView txtAverageHour;
    @BindView(R.id.txt_average_hour_unit)
    TextView txtAverageHourUnit;
    @BindView(R.id.txt_average_min)
    TextView txtAverageMin;
    @BindView(R.id.txt_average_min_unit)
    TextView txtAverageMinUnit;
    @BindView(R.id.lin_count_status)
    LinearLayout linCountStatus;
    /**
     * One point per day, x from 1 and y in hours; setSedentaryData refills it and updateChart
     * wraps it.
     */
    ArrayList<Entry> entries = new ArrayList<>();

    private int lineColor = Color.parseColor("#f19703");
    private int gridColor = Color.parseColor("#dddddd");

    public MonthSedentaryView(Context context) {
        super(context);
        initView();
    }

    public MonthSedentaryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MonthSedentaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Converts milliseconds to hours and drops leftover seconds; millis must not be null. Under an
     * hour the fraction is returned unrounded, so 20 min gives 0.333…, and whole hours return as
     * they are. Anything else is rounded half up to one decimal, so 90 min gives 1.5 and 80 min
     * gives 1.3.
     */
    private float millisToHours(Long millis) {
        int hour = (int) (millis / 1000 / 60) / 60;
        float min = (int) (millis / 1000 / 60) % 60;
        float minFraction = min / 60;

        if (hour == 0) {
            return minFraction;
        } else {
            if (min == 0) {
                return hour;
            }
            BigDecimal bg = new BigDecimal(hour + minFraction);
            return bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
    }

    /**
     * Trend code 0 hides the container and returns week_same; 1, 2 and 3 show it with week_down,
     * week_same and week_up. Any other code shows it with resource id 0.
     */
    private int getTrendImageRes(LinearLayout linearLayout, int trend) {
        if (trend == 0) {
            linearLayout.setVisibility(GONE);
            return R.mipmap.week_same;

        } else {
            linearLayout.setVisibility(VISIBLE);
            if (trend == 1) {
                return R.mipmap.week_down;
            } else if (trend == 2) {
                return R.mipmap.week_same;
            } else if (trend == 3) {
                return R.mipmap.week_up;
            }
            return 0;
        }
    }

    private void initView() {
        // Inflating with this as root returns this view, so ButterKnife binds the fields here;
        // initChart needs mChart and so runs after it.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.month_sedentary, this));

        initChart();

    }

    /**
     * Splits millis into whole hours (differentDays) and leftover minutes (differentHours), drops
     * seconds, and shows only the non-zero parts. 5,400,000 ms shows 1 and 30, and 7,200,000 ms
     * shows only 2 in the hour field. Anything under an hour, including 0, shows only minutes.
     * Each branch sets all four visibilities, so a row reused across calls never keeps a stale
     * part. millis must not be null.
     */
    private void setDurationText(TextView hour, TextView hourUnit, TextView min, TextView minUnit, Long millis) {
        int differentDays = (int) (millis / 1000 / 60) / 60;
        int differentHours = (int) (millis / 1000 / 60) % 60;
        if (differentDays == 0) {
            hour.setVisibility(GONE);
            hourUnit.setVisibility(GONE);
            min.setVisibility(VISIBLE);
            minUnit.setVisibility(VISIBLE);
            min.setText(differentHours + "");
        } else if (differentHours == 0) {
            hour.setVisibility(VISIBLE);
            hourUnit.setVisibility(VISIBLE);
            min.setVisibility(GONE);
            minUnit.setVisibility(GONE);
            hour.setText(differentDays + "");
        } else {
            hour.setVisibility(VISIBLE);
            hourUnit.setVisibility(VISIBLE);
            min.setVisibility(VISIBLE);
            minUnit.setVisibility(VISIBLE);
            hour.setText(differentDays + "");
            min.setText(differentHours + "");
        }
    }

    private void initChart() {
        SedentaryMarkerView mv = new SedentaryMarkerView(getContext(), R.layout.chart_marker_view_big);
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        // Scaling is first turned off on both axes, and setScaleXEnabled(true) below turns
        // horizontal scaling back on, so these calls must stay in this order.
        mChart.setScaleEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(Color.WHITE);

        mChart.setMinOffset(0f);
        mChart.setExtraTopOffset(10f);
        mChart.setExtraBottomOffset(5f);
        mChart.setExtraRightOffset(10f);
        //-----图例
        mChart.getLegend().setEnabled(false);
        //--去掉描述
        mChart.getDescription().setEnabled(false);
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
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);
      // Left-axis labels go through HourFormatter because the y values are the hour figures from
      // millisToHours.
      final HourFormatter hourFormatter = new HourFormatter();
        // The label count is not forced and no maximum is set, so the top of the axis comes from
        // the data.
        leftAxis.setLabelCount(4, false);
        leftAxis.setValueFormatter(hourFormatter);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisLineColor(gridColor);
        leftAxis.setTextSize(9f);
        leftAxis.setAxisMinimum(0f);


        mChart.animateX(2500);
    }

    private void updateChart() {
        LineDataSet set1;
        set1 = new LineDataSet(entries, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(1f);
        set1.setColor(lineColor);
        set1.setCircleRadius(2f);
        set1.setCircleColor(lineColor);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(true);
        // Highlight colour 0 is fully transparent, so a tap shows the marker without visible
        // highlight lines.
        set1.setHighLightColor(0);
        set1.setDrawFilled(false);

        set1.setMode(LineDataSet.Mode.LINEAR);

        // create a data object with the data sets
        LineData data = new LineData(set1);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);

        // set data
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * Clears the list first, so repeated calls replace the month. Each non-null day becomes a
     * SedentaryLineEntry holding its hour value and the raw milliseconds. A null day is plotted at
     * 0 without raw milliseconds, and a null array leaves the chart empty. The total, longest and
     * average values then go to setDurationText, so none of them may be null.
     */
    public void setSedentaryData(SedentaryReportItem sedentaryReportItem) {
        entries.clear();
        if (sedentaryReportItem.getMonthSedentaryArray() != null) {
            for (int i = 0; i < sedentaryReportItem.getMonthSedentaryArray().size(); i++) {
                if (sedentaryReportItem.getMonthSedentaryArray().get(i) == null) {
                    entries.add(new SedentaryLineEntry(i + 1, 0f, lineColor));
                } else {
                    entries.add(new SedentaryLineEntry(i + 1, millisToHours(sedentaryReportItem.getMonthSedentaryArray().get(i)), lineColor,sedentaryReportItem.getMonthSedentaryArray().get(i)));
                }
            }
        }
        // Runs after the list is filled, so the new data set holds this month's points.
        updateChart();
        // The trend icon follows only the total-duration trend.
        imgCountStatus.setImageResource(getTrendImageRes(linCountStatus, sedentaryReportItem.getTotalSedentaryTrend()));
        setDurationText(txtCountHour, txtCountHourUnit, txtCountMin, txtCountMinUnit, sedentaryReportItem.getTotalSedentary());
        setDurationText(txtMaxHour, txtMaxHourUnit, txtMaxMin, txtMaxMinUnit, sedentaryReportItem.getMaxSedentary());
        setDurationText(txtAverageHour, txtAverageHourUnit, txtAverageMin, txtAverageMinUnit, sedentaryReportItem.getAvgSedentary());
    }
}
