/*
 * Shows one day of blood pressure readings as a chart of systolic and diastolic lines plus a paged
 * list. The day comes from the date extra or today, and the arrows move it back or forward; every
 * day change or pull-to-refresh clears the data and loads the day again. The first page replaces
 * historyList and rebuilds the chart; later pages are appended to the adapter and extended onto
 * the chart. Managers get a calibration button, and an EventBus event with count 100 closes the
 * screen.
 */
package com.lorsabex.history.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.CountHolder;
import com.lorsabex.history.contract.BpHistoryContract;
import com.lorsabex.history.presenter.BpHistoryPresenter;
import com.lorsabex.model.bean.db.BpHistory;
import com.lorsabex.setting.ui.BPCalActivity;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.widget.chart.markview.SampleMarkerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 血压：可以在本界面查看到当前登录的设备的每天的血压的变化曲线，可以实现选择时间的功能。
 */
public class BpHistoryActivity extends BaseMvpActivity<BpHistoryPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BpHistoryContract.View2 {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private BloodPressureAdapter adapter;
    private List<BpHistory> historyList = new ArrayList<>();
    /**
     * The day shown; only its calendar date is sent, with the time fixed to the end of that day.
     */
    private Date selectedDate;
    /**
     * A page with fewer records than this is taken as the last one.
     */
    private int pageSize = 30;

    private void loadDate() {
        // The date extra is in epoch milliseconds; a missing or zero extra falls back to the
        // current time.
        selectedDate = getIntent().getLongExtra("date", 0) != 0 ? new Date(getIntent().getLongExtra("date", 0)) : new Date(System.currentTimeMillis());
        time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));
        onRefresh();
    }

    private void initViews() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.report_colorh);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BloodPressureAdapter();
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void updateChart(List<BpHistory> temps) {
        LineData data = chart.getData();
        for (int i = 0; i < temps.size(); i++) {
            // New points continue from the end of historyList: with 40 items in it and 10 new
            // ones, they go at x 30 to 39. Data set 0 takes systolic and set 1 diastolic, matching
            // the order built in setupChart.
            data.addEntry(new Entry(historyList.size() - temps.size() + i, temps.get(i).getSbp().intValue()), 0);
            data.addEntry(new Entry(historyList.size() - temps.size() + i, temps.get(i).getDbp().intValue()), 1);
        }
        // The chart caches its data bounds, so they are recomputed before the redraw.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private void clearData() {
        historyList.clear();
        // setupChart returns at once on an empty list, so the chart keeps its old data; it stays
        // hidden until new data arrives.
        setupChart();
        adapter.notifyDataSetChanged();
    }

    private void setupChart() {

        // Nothing is built for an empty list, which also keeps the label formatter below from
        // taking a modulo by zero.
        if (historyList == null || historyList.size() == 0) {
            return;
        }
        SampleMarkerView mv = new SampleMarkerView(BpHistoryActivity.this, R.layout.chart_marker_view_small);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.animateX(1500);

        // enable touch gestures
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setTouchEnabled(true);

        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(getResources().getColor(R.color.report_colorh));
        chart.getLegend().setEnabled(false);

        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        XAxis xAxis = chart.getXAxis();
        YAxis leftAxis = chart.getAxisLeft();
        chart.getAxisRight().setEnabled(false);

        chart.getDescription().setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setLabelCount(5);
        chart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo keeps the label index inside the list: with 30 readings, x value 32
                // reads item 2.
                int index = (int) value % historyList.size();
                return DateUtils.format(new Date(historyList.get(index).getCollectTime()), "HH:mm:ss");
            }
        });

        // Two dashed white guide lines are drawn across the left axis, at 60 and 140.
        LimitLine ll = new LimitLine(60f, "");
        ll.setLineColor(Color.WHITE);
        ll.enableDashedLine(10f, 10f, 0f);

        LimitLine ll2 = new LimitLine(140f, "");
        ll2.setLineColor(Color.WHITE);
        ll2.enableDashedLine(10f, 10f, 0f);

        leftAxis.addLimitLine(ll);
        leftAxis.addLimitLine(ll2);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(10f);
        leftAxis.setAxisLineColor(Color.WHITE);

        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();
        for (int i = 0; i < historyList.size(); i++) {
            // Points are placed by list position, not by time, so the x axis is evenly spaced and
            // the formatter maps positions back to collect times.
            float val = (float) i;
            yVals.add(new Entry(val, (float) (historyList.get(i).getSbp())));
            yVals2.add(new Entry(val, (float) (historyList.get(i).getDbp())));
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setAxisDependency(AxisDependency.LEFT);
        set1.setColor(Color.WHITE);
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(2.5f);
        set1.setHighlightEnabled(true);
        // Highlight colour 0 is fully transparent, so a tapped point shows the marker view but no
        // highlight lines.
        set1.setHighLightColor(0);
        set1.setFillColor(Color.WHITE);
        set1.setDrawFilled(false);

        // create a dataset and give it a type
        LineDataSet set2 = new LineDataSet(yVals2, "");
        set2.setAxisDependency(AxisDependency.LEFT);
        set2.setColor(Color.WHITE);
        set2.setCircleColor(Color.WHITE);
        set2.setLineWidth(1.5f);
        set2.setCircleRadius(2.5f);
        set2.setHighlightEnabled(true);
        set2.setHighLightColor(0);
        set2.setFillColor(Color.WHITE);
        set2.setDrawFilled(false);

        // create a data object with the datasets
        LineData data = new LineData(set1, set2);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);
        chart.setData(data);
    }


    @Override
    public void showBpHistory(List<BpHistory> temps) {
        // An empty or null first page means the day has no readings, so the no-data state is shown
        // instead of the chart.
        if (temps == null || temps.size() == 0) {
            hideLoading();
            return;
        }
        hideTips();
        adapter.loadMoreComplete();
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // The first page replaces the list rather than adding to it, and the chart is rebuilt from
        // it.
        historyList = temps;
        adapter.setNewData(historyList);
        setupChart();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeLayout.setRefreshing(refreshing);
    }

    @Override
    public void onResultCode(Integer code) {
        // The refresh spinner is stopped whatever the code. With no data yet the no-data text is
        // shown; otherwise paging is stopped.
        super.onResultCode(code);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        if (historyList.size() == 0) {
            hideLoading();
        } else {
            adapter.loadMoreFail();
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // showLoading switches to the error state; the text is then replaced with a data error if
        // the network is up and a network error if not.
        showLoading();
        txtDesc.setText(NetworkUtils.isConnected() ? R.string.data_error : R.string.net_error);
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectBpHistory(this);
    }

    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                clearData();
                showDefaultTips();
                // Goes back one day and asks for records up to 23:59:59.999 of that day.
                selectedDate = DateUtils.previousDay(selectedDate);
                time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));
                String startDatet = DateUtils.format(selectedDate, "yyyy-MM-dd") + " 23:59:59.999";
                presenter.loadBpHistory(app.getMemberWearRef().getWearerId(), startDatet);
                break;
            case R.id.img_right:
                // Moving forward is refused with a toast when the next day's time would be after
                // now, so no future day is ever requested.
                if (DateUtils.nextDay(selectedDate).getTime() > System.currentTimeMillis()) {
                    ToastUtils.show(activity, getResources().getString(R.string.no_data));
                } else {
                    clearData();
                    showDefaultTips();
                    selectedDate = DateUtils.nextDay(selectedDate);
                    time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));
                    String endDate = DateUtils.format(selectedDate, "yyyy-MM-dd") + " 23:59:59.999";
                    presenter.loadBpHistory(app.getMemberWearRef().getWearerId(), endDate);

                }
                break;
        }
    }

    @Override
    public void showMoreBpHistory(List<BpHistory> temps) {
        adapter.loadMoreComplete();
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // A short page ends paging; a full page of 30 stays open for more and tells the user how
        // many were loaded.
        if (temps.size() < pageSize) {
            adapter.addData(temps);
            adapter.loadMoreEnd();
        } else {
            ToastUtils.show(activity, "已成功为您加载" + temps.size() + "条数据");
            adapter.addData(temps);
        }
        // Runs after addData so that historyList already counts the new records when x positions
        // are worked out.
        updateChart(temps);
    }

    @Override
    public void showLoading() {
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        chart.setVisibility(View.GONE);
        txtDesc.setText(R.string.net_error);
        adapter.loadMoreFail();
        adapter.loadMoreEnd(true);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void hideLoading() {
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        chart.setVisibility(View.GONE);
        txtDesc.setText(R.string.no_data);
        adapter.loadMoreFail();
        adapter.loadMoreEnd(true);
    }

    @Override
    public void showDefaultTips() {
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        chart.setVisibility(View.GONE);
        txtDesc.setText(R.string.loading);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void hideTips() {
        super.hideTips();
        txtDesc.setVisibility(View.GONE);
        chart.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onBPCalEvent(CountHolder countHolder) {
        // Only a count of exactly 100 closes the screen; other counts are ignored.
        if (countHolder.count == 100) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events stop once the activity is gone.
        EventBus.getDefault().register(this);
        setToolbarTitle("血压监测");
        titleBar.setFrameLayoutColor(R.color.report_colorh);
        // The calibration button appears only when getIsManager returns 1; it opens BPCalActivity
        // with this wearer's id and type 1.
        if (app.getMemberWearRef().getIsManager() == 1) {
            titleBar.setRightTextActionButton("校准", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BPCalActivity.class);
                    intent.putExtra("wearerId", presenter.app.getMemberWearRef().getWearerId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
        }
        setContentLayout(R.layout.activity_history_bp);
        // Both run after the content layout is set, since they touch its views; loadDate also
        // starts the first request.
        initViews();
        loadDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is keyed by the collect time of the last loaded record, so the list must
        // not be empty here.
        presenter.loadMoreBpHistory(app.getMemberWearRef().getWearerId(), DateUtils.format(new Date(historyList.get(historyList.size() - 1).getCollectTime())));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the selected day from its end, discarding anything already
        // loaded.
        clearData();
        showDefaultTips();
        String startDatet = DateUtils.format(selectedDate, "yyyy-MM-dd") + " 23:59:59.999";
        presenter.loadBpHistory(app.getMemberWearRef().getWearerId(), startDatet);

    }

    private class BloodPressureAdapter extends BaseQuickAdapter<BpHistory, BaseViewHolder> {

        public BloodPressureAdapter() {
            super(R.layout.item_blood_pressure);
        }

        /**
         * Each row shows the reading's time of day with its systolic and diastolic values.
         */
        protected void bindItem(BaseViewHolder helper, BpHistory item) {
            helper.setText(R.id.date, DateUtils.format(new Date(item.getCollectTime()), "HH:mm:ss"))
                    .setText(R.id.highnumber, "收缩压：" + item.getSbp())
                    .setText(R.id.lownumber, "舒张压：" + item.getDbp());
        }

        @Override
        protected void convert(BaseViewHolder helper, BpHistory item) {
            bindItem(helper, item);
        }

    }

}
