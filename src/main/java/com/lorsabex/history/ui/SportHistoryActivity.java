/*
 * Shows one day's step data: a total count, an hourly bar chart and a list of walking segments,
 * with arrow buttons that move to the previous or next day. The selected date lives in
 * selectedDate and is mirrored as yyyy-MM-dd text in the time view, which loadData reads to ask
 * the presenter for that day. The presenter answers through showSport, onResultCode or onError.
 * The loading, no-data and error states all share txtDesc, swapping it with linView. Tapping a bar
 * shows that hour's range and step count.
 */
package com.lorsabex.history.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lorsabex.R;
import com.lorsabex.base.animation.LoadAnimation;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.history.contract.SportContract;
import com.lorsabex.history.presenter.SportPresenter;
import com.lorsabex.model.bean.Sport;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <pre>
 *     desc   : 运动监控
 * </pre>
 */
public class SportHistoryActivity extends BaseMvpActivity<SportPresenter>
        implements OnChartValueSelectedListener, SportContract.View2 {

    @BindView(R.id.chart)
    BarChart chartView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.select_values)
    TextView selectValues;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.lin_view)
    LinearLayout linView;
    @BindView(R.id.movement_count)
    TextView movementCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Day currently shown; starts from the intent's date extra or today and moves one day at a
     * time through the arrow buttons.
     */
    private Date selectedDate;

    /**
     * Hourly step buckets for the chart; bar i is drawn from slice i, so list position is read as
     * the hour.
     */
    private List<Sport.Slice> slices = new ArrayList<>();
    /**
     * Walking segments shown in the recycler list through segmentAdapter.
     */
    private List<Sport.Segment> segments = new ArrayList<>();
    SegmentAdapter segmentAdapter;

    @Override
    protected void injectDependencies() {
        buildComponent().injectSportHistory(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("运动监控");
        titleBar.setFrameLayoutColor(R.color.report_colorl);
        setContentLayout(R.layout.activity_history_sport);
        initDate();
        initRecyclerView();
        loadData();
        // Registered so onValueSelected receives taps on bars.
        chartView.setOnChartValueSelectedListener(this);
    }

    private void initDate() {
        // A missing date extra reads as 0, just like an explicit 0; both fall back to the current
        // time.
        selectedDate = getIntent().getLongExtra("date", 0) != 0 ?
                new Date(getIntent().getLongExtra("date", 0)) :
                new Date(System.currentTimeMillis());
        // The text set here is what loadData sends, so it has to be written before any load.
        time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));
        loadData();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        segmentAdapter = new SegmentAdapter();
        segmentAdapter.openLoadAnimation(new LoadAnimation());
        recyclerView.setAdapter(segmentAdapter);
    }

    private void loadData() {
        // Shows the loading message and hides linView until the presenter replies.
        showLoading();
        // The day is sent as the yyyy-MM-dd text currently in the time view, not as selectedDate
        // itself.
        presenter.loadSports(time.getText().toString());
    }

    /**
     * Resets the screen before another day is loaded, so the previous day's total, selection text
     * and segment rows don't stay visible while the request runs.
     */
    private void clearData(){
        movementCount.setText("0");
        selectValues.setText("");
        // A null list stops the reset at that point, so segments is cleared only when slices is
        // non-null.
        if(slices == null){
            return;
        }
        slices.clear();
        if(segments == null){
            return;
        }
        segments.clear();
        segmentAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the bar chart from slices each time a day with slices arrives; axes, legend,
     * description and grid are hidden so only the bars show.
     */
    private void setupChart() {
        // 允许在图表上拖动和缩放
        chartView.setDragEnabled(true);
        chartView.setScaleEnabled(true);
        chartView.setPinchZoom(true);
        // Double-tap zoom is off, while pinch and drag still zoom and pan.
        chartView.setDoubleTapToZoomEnabled(false);
        chartView.setTouchEnabled(true);
        // 背景网格不可见
        chartView.setDrawGridBackground(false);
        chartView.setBackgroundColor(getResources().getColor(R.color.report_colorl));
        // 图例
        chartView.getLegend().setEnabled(false);
        // setupAxisRight
        chartView.getAxisRight().setEnabled(false);
        chartView.getDescription().setEnabled(false);
        chartView.setMinOffset(0);
        // 禁用高光
        chartView.setHighlightPerDragEnabled(false);
        // 是否绘制指标线
        chartView.setHighlightPerTapEnabled(true);
        XAxis xAxis = chartView.getXAxis();
        YAxis leftAxis = chartView.getAxisLeft();

        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);

        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);

        // Starting the hidden left axis at zero keeps bar heights proportional to step counts.
        leftAxis.setAxisMinimum(0.0F);
        chartView.animateY(1500);
        List<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < slices.size(); i++) {
            // x is the list index; e.g. slice 9 with 450 steps becomes BarEntry(9, 450), later
            // labelled 09:00~10:00.
            yVals1.add(new BarEntry(i, slices.get(i).getSteps()));
        }

        // 创建BarDataSet对象
        BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setDrawValues(false);
        set1.setColors(new int[]{Color.parseColor("#009fde")});
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        // Value labels are off on both the set and the data so no numbers are drawn over bars; the
        // selection text shows them instead.
        data.setDrawValues(false);
        chartView.setData(data);
    }

    /**
     * Left empty, so the previous selection text stays when a tap clears the highlight.
     */
    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The y value is truncated to whole steps.
        int val = (int) e.getY();
        // E.g. a tap on bar x=9 with y=450 shows "09:00~10:00 450步".
        selectValues.setText(hourRangeLabel((int) e.getX()) + " " + val + "步");
    }

    /**
     * 小时序号对应的时间段文字
     */
    private String hourRangeLabel(int hour) {
        // Hours 0 to 23 map to one-hour ranges; any other value returns null, which the caller's
        // concatenation prints as "null".
        switch (hour) {
            case 0:
                return "00:00~01:00";
            case 1:
                return "01:00~02:00";
            case 2:
                return "02:00~03:00";
            case 3:
                return "03:00~04:00";
            case 4:
                return "04:00~05:00";
            case 5:
                return "05:00~06:00";
            case 6:
                return "06:00~07:00";
            case 7:
                return "07:00~08:00";
            case 8:
                return "08:00~09:00";
            case 9:
                return "09:00~10:00";
            case 10:
                return "10:00~11:00";
            case 11:
                return "11:00~12:00";
            case 12:
                return "12:00~13:00";
            case 13:
                return "13:00~14:00";
            case 14:
                return "14:00~15:00";
            case 15:
                return "15:00~16:00";
            case 16:
                return "16:00~17:00";
            case 17:
                return "17:00~18:00";
            case 18:
                return "18:00~19:00";
            case 19:
                return "19:00~20:00";
            case 20:
                return "20:00~21:00";
            case 21:
                return "21:00~22:00";
            case 22:
                return "22:00~23:00";
            case 23:
                return "23:00~24:00";
        }
        return null;
    }

    @Override
    public void showSport(Sport sport) {
        // A missing result or a zero step total is shown as the no-data state, and nothing below
        // runs.
        if (sport == null || sport.getSteps() == 0) {
            hideLoading();
            return;
        }
        // Switches to linView before filling it.
        hideTips();
        movementCount.setText(sport.getSteps() + "");
        // Without slices the chart is hidden but keeps its layout space (INVISIBLE, not GONE),
        // while the total and segments still show.
        if (sport.getSlices() == null || sport.getSlices().size() == 0) {
            chartView.setVisibility(View.INVISIBLE);
        } else {
            slices = sport.getSlices();
            setupChart();
            chartView.setVisibility(View.VISIBLE);
        }

        // The segment list is replaced as a whole; setNewData also refreshes the rows.
        segments = sport.getItems();
        segmentAdapter.setNewData(segments);
    }

    @Override
    public void onResultCode(Integer resultCode) {
        super.onResultCode(resultCode);
        // hideLoading in this class shows the no-data message rather than only removing the
        // loading text.
        hideLoading();
    }

    @Override
    public void onError(String message) {
        // The error text goes into txtDesc and linView is hidden.
        super.onError(message);
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        linView.setVisibility(View.GONE);
        txtDesc.setText(R.string.data_error);
    }

    @Override
    public void hideLoading() {
        // Despite the name, this puts the screen into the no-data state: txtDesc shows the no-data
        // text and linView is hidden.
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        linView.setVisibility(View.GONE);
        txtDesc.setText(R.string.no_data);
    }

    @Override
    public void showLoading() {
        // Same view swap as hideLoading, with the loading text.
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        linView.setVisibility(View.GONE);
        txtDesc.setText(R.string.loading);
    }

    @Override
    public void hideTips() {
        // Content state: txtDesc hidden, linView shown.
        super.hideTips();
        txtDesc.setVisibility(View.GONE);
        linView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        // Both arrows reset the screen, move selectedDate by one day, rewrite the time text and
        // reload, in that order because loadData reads the time text.
        switch (view.getId()) {
            case R.id.img_left:
                clearData();
                selectedDate = DateUtils.previousDay(selectedDate);
                time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));
                loadData();
                break;
            case R.id.img_right:
                // Moving forward is refused when the timestamp from DateUtils.nextDay is later
                // than now; the current day stays and only a toast appears.
                if (DateUtils.nextDay(selectedDate).getTime() > System.currentTimeMillis()) {
                    ToastUtils.show(activity, getResources().getString(R.string.no_data));
                } else {
                    clearData();
                    selectedDate = DateUtils.nextDay(selectedDate);
                    time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));
                    loadData();
                }
                break;
        }
    }

    /**
     * Renders each Sport.Segment into an item_sport row.
     */
    private class SegmentAdapter extends BaseQuickAdapter<Sport.Segment, BaseViewHolder> {

        public SegmentAdapter() {
            super(R.layout.item_sport);
        }

        @Override
        protected void convert(BaseViewHolder helper, Sport.Segment segment) {
            bindSegment(helper, segment);
        }

        protected void bindSegment(BaseViewHolder helper, Sport.Segment segment) {
            // Start and end are epoch milliseconds shown as HH:mm; e.g. a segment from 08:05 to
            // 08:40 with 1200 steps reads "08:05-08:40 步行" and "1200步".
            String start = DateUtils.format(new Date(segment.getStartTime()), "HH:mm");
            String end = DateUtils.format(new Date(segment.getEndTime()), "HH:mm");
            int steps = segment.getSteps();
            helper.setText(R.id.movement_time, start + "-" + end + " 步行")
                  .setText(R.id.movement_steps, steps + "步");
        }


    }
}
