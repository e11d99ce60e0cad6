/*
 * Lists and charts one day's heart-rate readings for the current wearer. onCreate sets up the
 * list, then initDate picks the day and onRefresh asks the presenter for readings up to that day's
 * last millisecond. The presenter replies through showHrHistory, showMoreHrHistory, showNoData,
 * onResultCode or onError. records is the shared backing list: showHrHistory hands it to the
 * adapter, load-more appends to it, and the chart's x values and axis labels index into it. The
 * arrow buttons move the selected day back or forward and reload, and paging asks for rows older
 * than the last record held.
 */
package com.lorsabex.history.ui;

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
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.history.contract.HrHistoryContract;
import com.lorsabex.history.presenter.HrHistoryPresenter;
import com.lorsabex.model.bean.db.HrHistory;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.widget.chart.markview.SampleMarkerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HrHistoryActivity extends BaseMvpActivity<HrHistoryPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, HrHistoryContract.View2 {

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

    private HeartRateAdapter adapter;
    private Date selectedDate;
    private List<HrHistory> records = new ArrayList<>();
    /**
     * showMoreHrHistory compares each page against this size, and a page shorter than 30 rows is
     * taken as the last one.
     */
    private int pageSize = 30;
    private String queryEnd = "";

    private void initDate() {
        // A "date" extra in epoch milliseconds selects the day; 0 or a missing extra means today.
        selectedDate = getIntent().getLongExtra("date", 0) != 0 ? new Date(getIntent().getLongExtra("date", 0)) : new Date(System.currentTimeMillis());
        time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));
        // initViews must have run first, because onRefresh reaches resetData, which calls the
        // adapter.
        onRefresh();
    }

    private void initViews() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.report_colorj);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HeartRateAdapter();
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void updateChart(List<HrHistory> data) {
        LineData lineData = chart.getData();
        // records is the list handed to adapter.setNewData, so addData in showMoreHrHistory has
        // already appended data to it, and this offset continues the line after the earlier
        // points. With 30 old rows and 30 new ones, records holds 60 and the new entries get x 30
        // to 59 in dataset 0.
        for (int i = 0; i < data.size(); i++) {
            lineData.addEntry(new Entry(records.size() - data.size() + i, data.get(i).getHr()), 0);
        }
        chart.notifyDataSetChanged();
        chart.invalidate();

    }

    private class HeartRateAdapter extends BaseQuickAdapter<HrHistory, BaseViewHolder> {

        public HeartRateAdapter() {
            super(R.layout.item_heart_rate);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, HrHistory hrHistory) {
            bindHistory(baseViewHolder, hrHistory);
        }

        protected void bindHistory(BaseViewHolder holder, HrHistory temp) {
            holder.setText(R.id.date, DateUtils.format(new Date(temp.getCollectTime()), "HH:mm:ss"))
                    .setText(R.id.number, temp.getHr() + "");

            // Grade 0 draws the status and value in grey (#707070); any other grade draws them in
            // orange (#fa5820).
            if (temp.getGrade() == 0) {
                holder.setText(R.id.status, temp.getDesc())
                        .setTextColor(R.id.status, Color.parseColor("#707070"));
                holder.setText(R.id.number, temp.getHr() + "")
                        .setTextColor(R.id.number, Color.parseColor("#707070"));
            } else {
                holder.setText(R.id.status, temp.getDesc())
                        .setTextColor(R.id.status, Color.parseColor("#fa5820"));
                holder.setText(R.id.number, temp.getHr() + "")
                        .setTextColor(R.id.number, Color.parseColor("#fa5820"));
            }
        }
    }

    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                resetData();
                showDefaultTips();

                // Going back has no lower limit. The query end is the new day formatted as
                // yyyy-MM-dd followed by 23:59:59.999.
                selectedDate = DateUtils.previousDay(selectedDate);
                time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));

                queryEnd = DateUtils.format(selectedDate, "yyyy-MM-dd") + " 23:59:59.999";
                presenter.loadHrHistory(app.getMemberWearRef().getWearerId(), queryEnd);
                break;
            case R.id.img_right:
                // Moving forward is refused with a toast, and the day left unchanged, when
                // DateUtils.nextDay(selectedDate) lies after the current time.
                if (DateUtils.nextDay(selectedDate).getTime() > System.currentTimeMillis()) {
                    ToastUtils.show(activity, getResources().getString(R.string.no_data));
                    return;
                }

                resetData();
                showDefaultTips();

                selectedDate = DateUtils.nextDay(selectedDate);
                time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));

                queryEnd = DateUtils.format(selectedDate, "yyyy-MM-dd") + " 23:59:59.999";
                presenter.loadHrHistory(app.getMemberWearRef().getWearerId(), queryEnd);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pages backward from the collect time of the last row held, formatted with DateUtils'
        // default pattern. records must hold at least one row here.
        String queryEnd = DateUtils.format(new Date(records.get(records.size() - 1).getCollectTime()));
        presenter.loadMoreHrHistory(app.getMemberWearRef().getWearerId(), queryEnd);
    }

    @Override
    public void onRefresh() {
        // Old rows are cleared first, then showDefaultTips hides the chart and shows the loading
        // text until the presenter replies.
        resetData();
        showDefaultTips();

        String queryEnd = DateUtils.format(selectedDate, "yyyy-MM-dd") + " 23:59:59.999";

        presenter.loadHrHistory(app.getMemberWearRef().getWearerId(), queryEnd);
    }

    private void resetData() {
        // The list is cleared in place. Once showHrHistory has given it to the adapter, the
        // adapter holds this same list, so notifyDataSetChanged below empties the visible rows
        // too.
        records.clear();

        // With records now empty, setupChart returns at once, so the old chart data stays but the
        // chart is hidden by the caller's showDefaultTips.
        setupChart();

        adapter.notifyDataSetChanged();
    }

    private void setupChart() {
        // Does nothing for an empty list. Each other call rebuilds the marker, axes and dataset
        // from scratch and replaces the chart data.
        if (records == null || records.size() == 0) return;

        SampleMarkerView mv = new SampleMarkerView(this, R.layout.chart_marker_view_small);
        mv.setChartView(chart);
        chart.setMarker(mv);

        chart.animateX(1500);

        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);

        chart.setBackgroundColor(getResources().getColor(R.color.report_colorj));
        chart.getLegend().setEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(true);


        XAxis xl = chart.getXAxis();
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        chart.getDescription().setEnabled(false);


        xl.setDrawGridLines(false);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTextColor(Color.WHITE);
        xl.setTextSize(10f);
        xl.setAxisLineColor(Color.WHITE);
        xl.setLabelCount(5);
        chart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Maps an x value back to a row and prints its collect time. The modulo keeps the
                // index within records; for example, value 62 with 60 rows reads row 2.
                return DateUtils.format(new Date(records.get((int) value % records.size()).getCollectTime()), "HH:mm:ss");
            }
        });

        // Two dashed white reference lines are drawn on the left axis, at y = 60 and y = 100.
        LimitLine limitLine = new LimitLine(60f, "");
        limitLine.setLineColor(Color.WHITE);
        limitLine.enableDashedLine(10f, 10f, 0f);

        LimitLine limitLine1 = new LimitLine(100f, "");
        limitLine1.setLineColor(Color.WHITE);
        limitLine1.enableDashedLine(10f, 10f, 0f);

        leftAxis.addLimitLine(limitLine);
        leftAxis.addLimitLine(limitLine1);

        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(10f);
        leftAxis.setAxisLineColor(Color.WHITE);

        // set data
        ArrayList<Entry> values = new ArrayList<>();
        // Each reading's x is its position in records and its y is the heart rate, the same scheme
        // updateChart continues.
        for (int i1 = 0; i1 < records.size(); i1++) {
            values.add(new Entry(i1, records.get(i1).getHr()));
        }

        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.YELLOW);
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setHighlightEnabled(true);
        // Colour 0 is fully transparent, so a tapped point shows the marker view without a visible
        // highlight line.
        set1.setHighLightColor(0);
        set1.setFillColor(Color.WHITE);
        set1.setDrawFilled(false);

        LineData data = new LineData(set1);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);

        chart.setData(data);
    }

    @Override
    public void showHrHistory(List<HrHistory> datas) {
        // A null or empty first page shows the no-data text. Otherwise records is replaced by the
        // returned list itself, and both the list and the chart are rebuilt from it.
        if (datas == null || datas.size() == 0) {
            showNoData();
        } else {
            hideTips();

            adapter.loadMoreComplete();
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            records = datas;
            adapter.setNewData(records);

            setupChart();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeLayout.setRefreshing(refreshing);
    }

    @Override
    public void showMoreHrHistory(List<HrHistory> datas) {
        adapter.loadMoreComplete();

        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

        // A page smaller than pageSize ends paging. A full page shows a toast with the row count
        // and leaves load-more on. Either way the chart is then extended by the same rows.
        if (datas.size() < pageSize) {
            adapter.addData(datas);
            adapter.loadMoreEnd();
        } else {
            ToastUtils.show(activity, "已成功为您加载" + datas.size() + "条数据");
            adapter.addData(datas);
        }

        updateChart(datas);
    }

    @Override
    public void showLoading() {
        // Shows the network-error text in place of the chart and closes the load-more footer.
        // onError calls this and then replaces the text.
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
    public void showNoData() {
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        chart.setVisibility(View.GONE);
        txtDesc.setText(R.string.no_data);

        adapter.loadMoreFail();
        adapter.loadMoreEnd(true);
    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

        // With no rows held, the empty state is shown; otherwise the rows already shown stay and
        // only paging is stopped.
        if (records.size() == 0) {
            showNoData();
        } else {
            adapter.loadMoreFail();
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        showLoading();

        // Picks data_error when a connection exists and net_error when it does not.
        txtDesc.setText(NetworkUtils.isConnected() ? R.string.data_error : R.string.net_error);
    }

    @Override
    public void showDefaultTips() {
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        chart.setVisibility(View.GONE);
        txtDesc.setText(R.string.loading);
        // Also stops any pull-to-refresh spinner, so each reload starts from the loading text.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void hideTips() {
        super.hideTips();
        txtDesc.setVisibility(View.GONE);
        chart.setVisibility(View.VISIBLE);
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectHrHistory(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("心率监测");
        titleBar.setFrameLayoutColor(R.color.report_colorj);
        setContentLayout(R.layout.activity_history_hr);

        initViews();
        initDate();
    }
}
