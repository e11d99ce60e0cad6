/*
 * Shows a month of daily fatigue grades as a single line chart, plus day counts for four fatigue
 * levels. The constructors inflate the layout, bind the views and set up the chart with a fixed
 * 0–100 scale. setFatigueData then turns each day's grade into a point on that scale, rebuilds the
 * dataset from the shared entry list and fills the four counters from the report item.
 */
package com.lorsabex.widget.monthreport;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorsabex.R;
import com.lorsabex.model.bean.report.month.FatigueReportItem;
import com.lorsabex.widget.chart.FatigueFormatter;
import com.lorsabex.widget.chart.entry.LineEntry;
import com.lorsabex.widget.chart.markview.RadarMarkerView;

import java.util.ArrayList;

public class MonthFatigueView extends LinearLayout {
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.txt_status_good_number)
    TextView txtStatusGoodNumber;
    @BindView(R.id.txt_status_mild_number)
    TextView txtStatusMildNumber;
    @BindView(R.id.txt_status_mezzo_number)
    TextView txtStatusMezzoNumber;
    @BindView(R.id.txt_status_severe_number)
    TextView txtStatusSevereNumber;

    /**
     * One entry per day at x = i + 1; setFatigueData clears and refills it.
     */
    ArrayList<Entry> fatigueEntries = new ArrayList<>();

    private int lineColor = Color.parseColor("#33d59b");
    private int gridColor = Color.parseColor("#dddddd");

    public MonthFatigueView(Context context) {
        super(context);
        initView();
    }

    public MonthFatigueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MonthFatigueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Inflating into this view returns this view, so binding finds the ids among its children.
     * initChart must come after, because mChart is unset until then.
     */
    private void initView() {
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.month_fatigue, this));
        initChart();
    }

    private void initChart() {
        RadarMarkerView mv = new RadarMarkerView(getContext(), R.layout.chart_marker_view_big);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        // setScaleEnabled(false) disables both axes, and the later setScaleXEnabled(true) turns
        // horizontal scaling back on. This order is what leaves X-only zoom.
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
        mChart.setHighlightPerDragEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        XAxis xAxis = mChart.getXAxis();
        YAxis yAxis_Left = mChart.getAxisLeft();
        YAxis yAxis_Right = mChart.getAxisRight();
        yAxis_Right.setEnabled(false);

        // One dashed line per fatigue level (25, 50, 75, 100)
        LimitLine ll1 = new LimitLine(25f, "");
        ll1.setLineColor(Color.parseColor("#41b6ff"));
        ll1.enableDashedLine(10f, 10f, 0f);

        LimitLine ll2 = new LimitLine(50f, "");
        ll2.setLineColor(Color.parseColor("#33d59b"));
        ll2.enableDashedLine(10f, 10f, 0f);

        LimitLine ll3 = new LimitLine(75f, "");
        ll3.setLineColor(Color.parseColor("#f19703"));
        ll3.enableDashedLine(10f, 10f, 0f);

        LimitLine ll4 = new LimitLine(100f, "");
        ll4.setLineColor(Color.parseColor("#ff245e"));
        ll4.enableDashedLine(10f, 10f, 0f);

        yAxis_Left.addLimitLine(ll1);
        yAxis_Left.addLimitLine(ll2);
        yAxis_Left.addLimitLine(ll3);
        yAxis_Left.addLimitLine(ll4);

        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#000000"));
        xAxis.setAxisLineColor(gridColor);
        xAxis.setTextSize(9f);
        xAxis.setLabelCount(7);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);

        FatigueFormatter fatigueFormatter = new FatigueFormatter();
        // With min 0, max 100 and a forced count of 5, the labels fall exactly on 0, 25, 50, 75
        // and 100. These match the limit lines, and the formatter supplies the label text.
        yAxis_Left.setLabelCount(5, true);
        yAxis_Left.setValueFormatter(fatigueFormatter);
        yAxis_Left.setDrawGridLines(false);
        yAxis_Left.setTextColor(Color.parseColor("#000000"));
        yAxis_Left.setAxisLineColor(gridColor);
        yAxis_Left.setTextSize(9f);
        yAxis_Left.setAxisMinimum(0f);
        yAxis_Left.setAxisMaximum(100f);
        mChart.animateX(2500);
    }

    private void setChartData() {
        LineDataSet lineDataSet1 = new LineDataSet(fatigueEntries, "");
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet1.setLineWidth(1f);

        lineDataSet1.setColor(lineColor);
        lineDataSet1.setCircleRadius(2f);
        lineDataSet1.setCircleColor(lineColor);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setHighlightEnabled(true);
        // Highlighting stays on so taps still show the marker, but the highlight lines are
        // transparent, so only the marker is visible.
        lineDataSet1.setHighLightColor(Color.TRANSPARENT);
        lineDataSet1.setDrawFilled(false);
        lineDataSet1.setMode(LineDataSet.Mode.LINEAR);

        LineData lineData = new LineData(lineDataSet1);
        lineData.setValueTextColor(Color.BLACK);
        lineData.setValueTextSize(9f);
        //set datas
        mChart.setData(lineData);
        mChart.invalidate();
    }

    /**
     * item must be non-null. A null fatigue array leaves the chart empty, but the four counters
     * are still filled. Repeated calls replace the earlier points.
     */
    public void setFatigueData(FatigueReportItem item) {
        fatigueEntries.clear();
        if (item.getMonthFatigueArray() != null) {
            for (int i = 0; i < item.getMonthFatigueArray().size(); i++) {
                // A missing day is plotted at 0, below the lowest limit line, and carries a fixed
                // label string instead of a day tip.
                if (item.getMonthFatigueArray().get(i) == null) {
                    fatigueEntries.add(new LineEntry(i + 1, 0, lineColor, "无数据"));
                } else {
                    // Grade 0..3 maps onto the limit lines at 25..100
                    int fatigueNum = (item.getMonthFatigueArray().get(i).getGrade() + 1) * 25;
                    // For example, grade 2 gives (2 + 1) * 25 = 75, which sits on the third limit
                    // line; the day's tip is stored in the entry.
                    fatigueEntries.add(new LineEntry(i + 1, fatigueNum, lineColor, item.getMonthFatigueArray().get(i).getTip()));
                }
            }
        }
        // Rebuilt after the list is refilled, so the new dataset wraps the current entries.
        setChartData();
        txtStatusGoodNumber.setText(item.getNoFatigueDays() + "");
        txtStatusMildNumber.setText(item.getMildFatigueDays() + "");
        txtStatusMezzoNumber.setText(item.getModerateFatigueDays() + "");
        txtStatusSevereNumber.setText(item.getSevereFatigueDays() + "");
    }
}
