/*
 * Shows one month of blood-pressure readings as a combined line and candle chart, plus a reading
 * count and an alarm row. Each constructor inflates the layout into this view, binds the child
 * views and sets up the chart once. setBpData then fills four shared entry lists from the report
 * item: one line list and one candle list each for systolic and diastolic. setChartData wraps
 * those lists in datasets and redraws. setBpData also stores the year and month that a tap on the
 * alarm area passes to the abnormal-readings screen, so those extras hold real values only after
 * data has been set.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorsabex.R;
import com.lorsabex.model.bean.report.month.BpReportItem;
import com.lorsabex.report.ui.AbNormalBpActivity;
import com.lorsabex.widget.chart.entry.BpLineEntry;
import com.lorsabex.widget.chart.markview.BpMarker;

import java.util.ArrayList;

public class MonthBpView extends LinearLayout {
    @BindView(R.id.chart1)
    CombinedChart mChart;
    @BindView(R.id.count_number)
    TextView countNumber;
    @BindView(R.id.img_alarm_status)
    ImageView imgAlarmStatus;
    @BindView(R.id.txt_alarm_number)
    TextView txtAlarmNumber;
    @BindView(R.id.lin_alarm_status)
    LinearLayout linAlarmStatus;

    /**
     * Indexed by day, so entry i has x = i + 1. setBpData clears and refills all four lists in the
     * same loop, which keeps them the same length.
     */
    ArrayList<Entry> diastolicEntries = new ArrayList<>();
    ArrayList<Entry> systolicEntries = new ArrayList<>();
    ArrayList<CandleEntry> systolicCandles = new ArrayList<>();
    ArrayList<CandleEntry> diastolicCandles = new ArrayList<>();

    private int systolicColor = Color.parseColor("#f19703");
    private int diastolicColor = Color.parseColor("#33d59b");
    private int gridColor = Color.parseColor("#dddddd");
    /**
     * Both stay 0 until setBpData runs; they are only read when building the intent for the
     * abnormal-readings screen.
     */
    private int month;
    private int year;

    public MonthBpView(Context context) {
        super(context);
        initView();
    }

    public MonthBpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MonthBpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // Maps the alarm trend (0 none, 1 down, 2 same, 3 up) to its icon; hides the layout when there is no trend
    private int applyAlarmTrend(LinearLayout view, int alarm) {
        // Zero still returns a real icon id, so the caller's setImageResource gets a valid
        // resource even though the row is hidden.
        if (alarm == 0) {
            view.setVisibility(GONE);
            return R.mipmap.week_same;
        } else
            view.setVisibility(VISIBLE);
        if (alarm == 1) {
            return R.mipmap.week_down;
        } else if (alarm == 2) {
            return R.mipmap.week_same;
        } else if (alarm == 3) {
            return R.mipmap.week_up;
        }
        // Any value outside 0–3 leaves the row visible and returns 0 as the resource id.
        return 0;
    }

    private void initView() {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // binding looks up the ids among its children. initChart has to come after this, because
        // mChart is unset until binding runs.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.month_bp, this));
        initChart();
    }

    private void initChart() {
        BpMarker mv = new BpMarker(getContext(), R.layout.chart_marker_bp_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        // setScaleEnabled(false) turns off scaling on both axes, and the later
        // setScaleXEnabled(true) turns horizontal scaling back on, so only X can be pinch-zoomed.
        // Swapping the two calls would leave all scaling off.
        mChart.setScaleEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setMinOffset(0.0f);
        mChart.setExtraTopOffset(10f);
        mChart.setExtraBottomOffset(5f);
        mChart.setExtraRightOffset(10f);
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
        Description description = mChart.getDescription();
        description.setEnabled(false);
        // Only taps set a highlight, and the marker shows it; dragging does not move the
        // highlight.
        mChart.setHighlightPerDragEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        XAxis xAxis = mChart.getXAxis();
        YAxis yAxis_Left = mChart.getAxisLeft();
        YAxis yAxis_Right = mChart.getAxisRight();
        yAxis_Right.setEnabled(false);

        // Dashed reference lines at 60, 90 and 140
        LimitLine ll1 = new LimitLine(60f, "");
        ll1.setLineColor(Color.parseColor("#dddddd"));
        ll1.enableDashedLine(10f, 10f, 0f);

        LimitLine ll2 = new LimitLine(90f, "");
        ll2.setLineColor(Color.parseColor("#ededed"));
        ll2.enableDashedLine(10f, 10f, 0f);

        LimitLine ll3 = new LimitLine(140f, "");
        ll3.setLineColor(Color.parseColor("#dddddd"));
        ll3.enableDashedLine(10f, 10f, 0f);
        yAxis_Left.addLimitLine(ll1);
        yAxis_Left.addLimitLine(ll2);
        yAxis_Left.addLimitLine(ll3);

        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#000000"));
        xAxis.setAxisLineColor(gridColor);
        xAxis.setTextSize(9f);
        xAxis.setLabelCount(7);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);

        yAxis_Left.setDrawGridLines(false);
        yAxis_Left.setTextColor(Color.parseColor("#000000"));
        yAxis_Left.setAxisLineColor(gridColor);
        yAxis_Left.setTextSize(9f);
        // The axis starts at 0 because days with no data are plotted at 0, while the top follows
        // the data. With a forced count of 4, the labels are spread evenly from 0 to that top.
        yAxis_Left.setAxisMinimum(0f);
        yAxis_Left.setLabelCount(4, true);
        // This runs at construction, before setBpData has supplied any data.
        mChart.animateX(2500);
    }

    private void setChartData() {
        //-----------------------------------------create line data
        LineDataSet lineDataSet1 = new LineDataSet(systolicEntries, "");
        // Both series draw solid circles at each day's average and no value text, so the marker is
        // the only way to read exact numbers.
        lineDataSet1.setLineWidth(1f);
        lineDataSet1.setColor(systolicColor);
        lineDataSet1.setCircleColors(new int[]{systolicColor});
        lineDataSet1.setCircleColorHole(systolicColor);
        lineDataSet1.setCircleRadius(3f);
        lineDataSet1.setDrawFilled(false);
        lineDataSet1.setHighlightEnabled(true);
        lineDataSet1.setDrawCircleHole(false);
        lineDataSet1.enableDashedLine(10f, 5f, 0f);
        lineDataSet1.setDrawValues(false);

        LineDataSet lineDataSet2 = new LineDataSet(diastolicEntries, "");
        lineDataSet2.setLineWidth(1f);
        lineDataSet2.setColor(diastolicColor);
        lineDataSet2.setCircleColor(diastolicColor);
        lineDataSet2.setCircleColorHole(diastolicColor);
        lineDataSet2.setCircleRadius(3f);
        lineDataSet2.setDrawFilled(false);
        lineDataSet2.setHighlightEnabled(true);
        lineDataSet2.setDrawCircleHole(false);
        lineDataSet2.enableDashedLine(10f, 5f, 0f);
        lineDataSet2.setDrawValues(false);

        LineData lineData = new LineData(lineDataSet1, lineDataSet2);
        //----------------------------------------create candle data
        CandleDataSet barDataSet1 = new CandleDataSet(systolicCandles,"");
        // Each candle is shown only as its shadow in the series color; setBpData explains why the
        // body has no height.
        barDataSet1.setShadowWidth(3f);
        barDataSet1.setShadowColor(systolicColor);
        // Decreasing bodies are transparent, and highlighting is off for the candles, so taps only
        // highlight the line series.
        barDataSet1.setDecreasingColor(Color.TRANSPARENT);
        barDataSet1.setHighlightEnabled(false);

        CandleDataSet barDataSet2 = new CandleDataSet(diastolicCandles,"");
        barDataSet2.setShadowWidth(3f);
        barDataSet2.setShadowColor(diastolicColor);
        barDataSet2.setDecreasingColor(Color.TRANSPARENT);
        barDataSet2.setHighlightEnabled(false);

        CandleData barData = new CandleData(barDataSet1,barDataSet2);

        //----------------------------------------------------------
        // The lines carry the daily averages, the candles the daily highest and lowest values
        CombinedData combinedData = new CombinedData();
        // CombinedData holds one data object per chart type, so the line and candle data are set
        // separately and drawn together.
        combinedData.setData(lineData);
        combinedData.setData(barData);
        //set datas
        mChart.setData(combinedData);
        // Needed to redraw after the data has been replaced.
        mChart.invalidate();
    }

    @OnClick(R.id.lin_bp_alarm)
    public void onViewClicked() {
        // year and month come from the last setBpData call, or are 0 if it has not run.
        Intent intent = new Intent(getContext() , AbNormalBpActivity.class) ;
        intent.putExtra("year" , year) ;
        intent.putExtra("month" ,month);
        getContext().startActivity(intent);
    }

    /**
     * item must be non-null. A null chart list leaves the chart empty, but the counts and alarm
     * row are still filled. Calling again replaces the earlier data, because all four lists are
     * cleared first.
     */
    public void setBpData(BpReportItem item, int year, int month) {
        this.year = year;
        this.month = month;
        systolicEntries.clear();
        diastolicEntries.clear();
        systolicCandles.clear();
        diastolicCandles.clear();
        if (item.getChart() != null) {
            for (int i = 0; i < item.getChart().size(); i++) {
                // A null day still adds entries at value 0, so each x stays equal to the list
                // index plus one. For a 30-item list, x runs from 1 to 30 even with gaps, and the
                // empty days drop to the axis floor.
                if (item.getChart().get(i) == null) {
                    systolicEntries.add(new BpLineEntry(i + 1, 0, systolicColor));
                    diastolicEntries.add(new BpLineEntry(i + 1, 0, diastolicColor));
                    systolicCandles.add(new CandleEntry(i + 1, 0, 0, 0f, 0f));
                    diastolicCandles.add(new CandleEntry(i + 1, 0, 0, 0f, 0f));
                } else {
                    systolicEntries.add(new BpLineEntry(i + 1, item.getChart().get(i).getAvgSbp(), systolicColor, item.getChart().get(i)));
                    diastolicEntries.add(new BpLineEntry(i + 1, item.getChart().get(i).getAvgDbp(), diastolicColor, item.getChart().get(i)));
                    // CandleEntry takes x, shadow high, shadow low, open and close. High is the
                    // max and low is the min, while open and close both equal the max, so the body
                    // has zero height and the shadow alone draws a bar. For example, minSbp 110
                    // and maxSbp 135 give a bar from 110 to 135 on that day.
                    systolicCandles.add(new CandleEntry(i + 1, item.getChart().get(i).getMaxSbp(), item.getChart().get(i).getMinSbp(), item.getChart().get(i).getMaxSbp(), item.getChart().get(i).getMaxSbp()));
                    diastolicCandles.add(new CandleEntry(i + 1, item.getChart().get(i).getMaxDbp(), item.getChart().get(i).getMinDbp(), item.getChart().get(i).getMaxDbp(), item.getChart().get(i).getMaxDbp()));
                }
            }
        }
        // Runs after the lists are filled, so the new datasets wrap the current entries.
        setChartData();
        countNumber.setText(item.getCollectCount() + "");

        txtAlarmNumber.setText(item.getAlarmCount() + "");
        // applyAlarmTrend decides both the icon and whether the trend row is visible.
        imgAlarmStatus.setImageResource(applyAlarmTrend(linAlarmStatus, item.getAlarmCountTrend()));

    }

}
