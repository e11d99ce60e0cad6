/*
 * Shows one month of heart-rate readings as two lines on a chart, with a reading count and an
 * alarm count that has a trend icon. Construction inflates the layout, binds the views and
 * configures the chart once. setHrData then refills the two shared entry lists and raises maxValue
 * from the readings. It then calls updateChart, which wraps those lists in fresh data sets,
 * applies maxValue to the left axis and redraws. setHrData also stores year and month, and a tap
 * on the alarm row passes them to AbNormalHrActivity.
 */
package com.lorsabex.widget.monthreport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorsabex.R;
import com.lorsabex.model.bean.report.month.HrReportItem;
import com.lorsabex.report.ui.AbNormalHrActivity;
import com.lorsabex.widget.chart.entry.LineEntry;
import com.lorsabex.widget.chart.markview.SampleMarkerView;

import java.util.ArrayList;

public class MonthHrView extends LinearLayout {

    /**
     * Assigned by MonthHrView_ViewBinding during initView; the bound fields are package-private so
     * that class can write them.
     */
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.txt_legend_desc)
    TextView txtLegendDesc;
    @BindView(R.id.count_number)
    TextView countNumber;
    @BindView(R.id.img_alarm)
    ImageView imgAlarm;
    @BindView(R.id.lin_alarm)
    LinearLayout linAlarm;
    @BindView(R.id.txt_alarm_number)
    TextView txtAlarmNumber;
    /**
     * Points for the silent-rate line, one per day with x starting at 1; setHrData clears and
     * refills it and updateChart wraps it in a data set.
     */
    ArrayList<Entry> silentEntries = new ArrayList<>();
    /**
     * Points for the normal-rate line, with the same x positions as silentEntries.
     */
    ArrayList<Entry> normalEntries = new ArrayList<>();
    /**
     * Left-axis maximum applied in updateChart. setHrData starts it at 0 for each month and raises
     * it, each time to a reading plus 30.
     */
    private int maxValue;

    /**
     * Colour of the silent line and its circles, also passed into each silent LineEntry.
     */
    private int silentLineColor = Color.parseColor("#41b6ff");
    private int normalLineColor = Color.parseColor("#ff245e");
    /**
     * Used for both dashed limit lines and both axis lines.
     */
    private int gridColor = Color.parseColor("#dddddd");
    /**
     * Saved by setHrData for onViewClicked; both stay 0 until the first setHrData call.
     */
    private int month;
    private int year;

    public MonthHrView(Context context) {
        super(context);
        initView();
    }

    public MonthHrView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MonthHrView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Maps a trend code to an icon and toggles the container. 0 hides the container and still
     * returns week_same, 1 gives week_down, 2 gives week_same and 3 gives week_up. Any other code
     * shows the container and returns resource id 0.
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
        // Inflating with this as root attaches the layout's children to this view and returns it,
        // so ButterKnife binds the fields here; initChart must come after because it uses mChart.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.month_hr, this));

        initChart();

    }

    private void initChart() {
        SampleMarkerView mv = new SampleMarkerView(getContext(), R.layout.chart_marker_view_small);
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        // setScaleEnabled(false) turns scaling off on both axes, and setScaleXEnabled(true) below
        // turns horizontal scaling back on, so the order of these calls matters.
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
        // A point is highlighted, and its marker shown, only on a tap, not while dragging.
        mChart.setHighlightPerDragEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        XAxis xAxis = mChart.getXAxis();
        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Dashed reference lines at 60 and 100 on the left axis, with dash length 10 and gap 10.
        LimitLine ll1 = new LimitLine(60f, "");
        ll1.setLineColor(gridColor);
        ll1.enableDashedLine(10f, 10f, 0f);
        leftAxis.addLimitLine(ll1);

        LimitLine ll2 = new LimitLine(100f, "");
        ll2.setLineColor(gridColor);
        ll2.enableDashedLine(10f, 10f, 0f);
        leftAxis.addLimitLine(ll2);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineColor(gridColor);
        xAxis.setTextSize(9f);
        // Granularity 1 keeps x labels on whole days.
        xAxis.setLabelCount(7);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);

        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisLineColor(gridColor);
        leftAxis.setTextSize(9f);
        // The axis runs from 0 to the maximum set in updateChart. Forcing 4 labels spaces them
        // evenly, e.g. 0, 50, 100, 150 when maxValue is 150.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(4, true);

        mChart.animateX(2500);
    }

    private void updateChart() {
        // Applies the maximum that setHrData computed; if every reading was null or the list was
        // missing, it is 0.
        mChart.getAxisLeft().setAxisMaximum((float) maxValue);
        LineDataSet set1;
        // Each call builds a new data set around the current list, replacing the previous month's
        // sets.
        set1 = new LineDataSet(silentEntries, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(1f);
        set1.setColor(silentLineColor);
        set1.setCircleRadius(2f);
        set1.setCircleColor(silentLineColor);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(true);
        // Highlight colour 0 is fully transparent, so a tapped point draws no highlight lines
        // while the marker still shows.
        set1.setHighLightColor(0);
        set1.setDrawFilled(false);

        set1.setMode(LineDataSet.Mode.LINEAR);
        LineDataSet set2;
        set2 = new LineDataSet(normalEntries, "");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setFillAlpha(255);
        set2.setLineWidth(1f);
        set2.setColor(normalLineColor);
        set2.setCircleRadius(2f);
        set2.setCircleColor(normalLineColor);
        set2.setDrawValues(false);
        set2.setHighlightEnabled(true);
        set2.setHighLightColor(0);
        set2.setDrawFilled(false);

        set2.setMode(LineDataSet.Mode.LINEAR);
        // create a data object with the data sets
        LineData data = new LineData(set1, set2);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);

        // set data
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * Opens the abnormal-rate screen for the year and month from the last setHrData call.
     */
    @OnClick(R.id.lin_hr_alarm)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), AbNormalHrActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        getContext().startActivity(intent);
    }

    /**
     * Refills the chart and labels for one month. The lists and maxValue are reset first, so
     * repeated calls replace the old points rather than add to them. Index i becomes day i + 1,
     * and a null reading is plotted as 0 without changing maxValue. The normal list is read at the
     * same index, so it must be non-null and at least as long as the silent list. A null silent
     * list leaves both lines empty.
     */
    public void setHrData(HrReportItem hrReportItem, int year, int month) {
        this.month = month;
        this.year = year;
        silentEntries.clear();
        normalEntries.clear();
        maxValue = 0;
        if (hrReportItem.getMonthSilentHrArray() != null) {
            for (int i = 0; i < hrReportItem.getMonthSilentHrArray().size(); i++) {
                // the axis maximum is kept 30 above the highest value seen
                if (hrReportItem.getMonthSilentHrArray().get(i) == null) {
                    silentEntries.add(new LineEntry(i + 1, 0f, silentLineColor));
                } else {
                    silentEntries.add(new LineEntry(i + 1, hrReportItem.getMonthSilentHrArray().get(i), silentLineColor));
                    // The comparison is against the current maximum, which already holds an
                    // earlier +30. Readings 70, 80 and 120 give 100, then stay at 100, then give
                    // 150.
                    if (hrReportItem.getMonthSilentHrArray().get(i) > maxValue) {
                        maxValue = hrReportItem.getMonthSilentHrArray().get(i) + 30;
                    }
                }


                if (hrReportItem.getMonthNormalHrArray().get(i) == null) {
                    normalEntries.add(new LineEntry(i + 1, 0f, normalLineColor));
                } else {
                    normalEntries.add(new LineEntry(i + 1, hrReportItem.getMonthNormalHrArray().get(i), normalLineColor));
                    if (hrReportItem.getMonthNormalHrArray().get(i) > maxValue) {
                        maxValue = hrReportItem.getMonthNormalHrArray().get(i) + 30;
                    }
                }
            }
        }
        // Runs after both lists are filled, so the new data sets hold this month's points.
        updateChart();
        countNumber.setText("" + hrReportItem.getCollectCount());

        txtAlarmNumber.setText(hrReportItem.getAlarmCount() + "");
        // The trend icon and the visibility of its container follow the alarm-count trend code.
        imgAlarm.setImageResource(getTrendImageRes(linAlarm, hrReportItem.getAlarmCountTrend()));
    }
}
