/*
 * Builds a monthly step panel: a single-series line chart with one point per day, plus total,
 * maximum daily and average step counts and a trend icon. Construction inflates the layout into
 * this view, binds the child views and configures the chart. setSportData then rebuilds the entry
 * list from a report item, hands it to the chart and fills the texts. The entry list is shared
 * state that is cleared at the start of each setSportData call.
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lorsabex.R;
import com.lorsabex.model.bean.report.month.StepsReportItem;
import com.lorsabex.widget.chart.entry.LineEntry;
import com.lorsabex.widget.chart.markview.SportMarkerView;

import java.util.ArrayList;

public class MonthSportView extends LinearLayout {

    @BindView(R.id.chart1)
    LineChart mChart;

    @BindView(R.id.txt_count_number)
    TextView txtCountNumber;
    @BindView(R.id.txt_max_sport_number)
    TextView txtMaxSportNumber;
    @BindView(R.id.txt_average_number)
    TextView txtAverageNumber;
    @BindView(R.id.img_count_status)
    ImageView imgCountStatus;

    @BindView(R.id.lin_count_status)
    LinearLayout linCountStatus;

    /**
     * One point per element of the last report's month array, with x being the one-based day
     * index.
     */
    ArrayList<Entry> entries = new ArrayList<>();
    private int sportColor;
    private int gridColor;

    public MonthSportView(Context context) {
        super(context);
        initView();
    }

    public MonthSportView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MonthSportView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Same mapping as the sleep view. Code 0 hides the container; 1 picks the down icon, 2 the
     * same icon and 3 the up icon. Any other code shows the container and returns 0.
     */
    private int trendIcon(LinearLayout layoutBackground, int status) {
        int resource = 0;
        switch (status) {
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
     * The colours are set first because setupChart reads gridColor, and the layout is bound before
     * setupChart because mChart is assigned by the binding.
     */
    private void initView() {
        sportColor = Color.parseColor("#41b6ff");
        gridColor = Color.parseColor("#dddddd");

        View view = LayoutInflater.from(getContext()).inflate(R.layout.month_sport, this);
        ButterKnife.bind(view);

        setupChart();
    }

    /**
     * One-time setup that mirrors the sleep chart. It differs only in the marker class and layout,
     * five left-axis labels and a plain integer formatter.
     */
    private void setupChart() {
        SportMarkerView mTv = new SportMarkerView(getContext(), R.layout.chart_marker_view_big);
        mTv.setChartView(mChart); // For bounds control
        mChart.setMarker(mTv); // Set the marker to the chart

        // Disabling scaling on both axes and then re-enabling X leaves only horizontal pinching;
        // reversing the two calls would disable it entirely.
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
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);

        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisLineColor(gridColor);
        // The step axis always starts at zero.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(5);
        leftAxis.setTextSize(9f);

        // Truncates label values toward zero, so 2500.7 shows as 2500 and -0.5 as 0.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return ((int) value) + "";
            }

        };
        leftAxis.setValueFormatter(formatter);

        mChart.animateX(2500);
    }

    /**
     * Builds a single solid line with dots and no value labels, then replaces the chart data and
     * redraws.
     */
    private void setChartData() {

        LineDataSet set1 = new LineDataSet(entries, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(1f);
        set1.setColor(sportColor);
        set1.setCircleRadius(2f);
        set1.setCircleColor(sportColor);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(true);
        // A transparent highlight colour hides the highlight lines, while a tap still selects the
        // point the marker is drawn for.
        set1.setHighLightColor(Color.TRANSPARENT);
        set1.setDrawFilled(false);
        set1.setMode(LineDataSet.Mode.LINEAR);

        // create a data object with the datasets
        LineData data = new LineData(set1);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);

        // set data
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * Rebuilds the chart and texts from a report item, which must not be null. A null day becomes
     * a zero point, so the series has one point per array element.
     */
    public void setSportData(StepsReportItem stepsReportItem) {
        entries.clear();
        if (stepsReportItem.getMonthStepsArray() != null) {
            for (int i = 0; i < stepsReportItem.getMonthStepsArray().size(); i++) {
                if (stepsReportItem.getMonthStepsArray().get(i) == null) {
                    entries.add(new LineEntry(i + 1, 0, sportColor));
                } else {
                    entries.add(new LineEntry(i + 1, stepsReportItem.getMonthStepsArray().get(i), sportColor));
                }
            }
        }
        // Runs even when the array is null, leaving the chart with an empty data set.
        setChartData();

        // The totals are written through string concatenation, with no placeholder for a zero
        // result.
        txtCountNumber.setText("" + stepsReportItem.getTotalSteps());
        txtMaxSportNumber.setText("" + stepsReportItem.getMaxDailySteps());
        txtAverageNumber.setText("" + stepsReportItem.getAvgSteps());

        // The trend code both picks the icon and sets the visibility of linCountStatus.
        imgCountStatus.setImageResource(trendIcon(linCountStatus, stepsReportItem.getTotalStepsTrend()));
    }
}
