/*
 * Shows one day's sedentary history: a timeline chart of every returned item, a list of only the
 * sedentary segments, the time span and the total sedentary duration. The day comes from the
 * "date" intent extra or the current time, and the arrow buttons move it one day at a time, never
 * past today. Each load clears the old values, shows a loading tip and passes the date text in the
 * time view to the presenter. Results are handled by showSedentary, onResultCode or onError, and
 * each of these leaves either txtDesc or the chart visible, not both.
 */
package com.lorsabex.history.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.base.animation.LoadAnimation;
import com.lorsabex.constants.SedentaryStatus;
import com.lorsabex.history.contract.SedentaryContract;
import com.lorsabex.history.presenter.SedentaryPresenter;
import com.lorsabex.model.bean.Sedentary;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.widget.main.center.anim.HistorySedentaryView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SedentaryHistoryActivity extends BaseMvpActivity<SedentaryPresenter> implements SedentaryContract.View2, HistorySedentaryView.SedentaryClickListener {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.select_values)
    TextView selectValues;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.history_sedenary_view)
    HistorySedentaryView historySedenaryView;
    @BindView(R.id.txt_start_ime)
    TextView txtStartIme;
    @BindView(R.id.sedentary_all_time)
    TextView sedentaryAllTime;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Day being shown. The time view always holds it as yyyy-MM-dd text, and loadData reads that
     * text rather than this field, so the two are changed together.
     */
    private Date currentDate;

    /**
     * Holds the segments for the list. showSedentary appends to it, and resetViews empties it
     * before another day loads.
     */
    private List<Sedentary.Segment> segments = new ArrayList<>();
    private SegmentAdapter segmentAdapter;

    private void initDate() {
        // A missing extra reads as 0, the same as an explicit 0, and both fall back to the current
        // time; any other value is taken as epoch milliseconds.
        currentDate = getIntent().getLongExtra("date", 0) != 0 ? new Date(getIntent().getLongExtra("date", 0)) : new Date(System.currentTimeMillis());
        time.setText(DateUtils.format(currentDate, "yyyy-MM-dd"));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        segmentAdapter = new SegmentAdapter();
        segmentAdapter.openLoadAnimation(new LoadAnimation());
        recyclerView.setAdapter(segmentAdapter);
    }

    /**
     * Blanks the selection, total and span texts and empties the segment list, so the previous
     * day's rows do not remain while the next day loads, or if it returns nothing or fails.
     */
    private void resetViews() {
        selectValues.setText("");
        sedentaryAllTime.setText("");
        txtStartIme.setText("");
        txtEndTime.setText("");
        if (segments == null) return;
        segments.clear();
        segmentAdapter.notifyDataSetChanged();
    }

    /**
     * The request key is the displayed date text, so the time view must be updated before this
     * call.
     */
    private void loadData() {
        showDefaultTips();
        presenter.loadSedentary(time.getText().toString());
    }

    @Override
    public void showSedentary(Sedentary sedentary) {
        // When there are no items, hideLoading puts the no-data text where the chart would be.
        if (sedentary.getItems() == null || sedentary.getItems().size() == 0) {
            hideLoading();
        } else {
            hideTips();
            // only the sedentary segments are listed
            for (int i = 0; i < sedentary.getItems().size(); i++) {
                if (sedentary.getItems().get(i).getStatus() == SedentaryStatus.久坐.key()) {
                    segments.add(sedentary.getItems().get(i));
                }
            }
            segmentAdapter.setNewData(segments);
            // The timeline runs from the first item's start to the last item's end and receives
            // every item, not only the sedentary ones.
            long starttime = sedentary.getItems().get(0).getStartTime();
            long endtime = sedentary.getItems().get(sedentary.getItems().size() - 1).getEndTime();
            historySedenaryView.setSedentaryTimes(sedentary.getItems(), starttime, endtime);
            txtStartIme.setText(DateUtils.format(new Date(starttime), "HH:mm"));
            txtEndTime.setText(DateUtils.format(new Date(endtime), "HH:mm"));
            // The total is in milliseconds, and integer division truncates it to whole minutes;
            // for example, 5,430,000 ms gives 90.
            showDuration((int) (sedentary.getDuration() / 1000 / 60));
        }
    }

    @Override
    public void onResultCode(Integer code) {
        // After the base handling, any result code ends in the no-data state.
        super.onResultCode(code);
        hideLoading();
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        historySedenaryView.setVisibility(View.GONE);
        // Shows data_error when the device reports a connection and net_error when it does not.
        txtDesc.setText(NetworkUtils.isConnected() ? R.string.data_error : R.string.net_error);
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectSedentaryHistory(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("久坐提醒");
        titleBar.setFrameLayoutColor(R.color.report_colorj);
        // The view fields are used only after the content layout is set. initRecyclerView runs
        // before loadData so that segmentAdapter exists when a result arrives.
        setContentLayout(R.layout.activity_history_sedentary);
        historySedenaryView.setSedentartyClick(this);
        initDate();
        initRecyclerView();
        loadData();
    }

    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // Going back has no lower limit. The views are cleared before the date changes and
                // the new load starts.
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

    /**
     * Splits whole minutes into hours and minutes and leaves out a zero part: 135 gives 2 hours 15
     * minutes, 120 gives only 2 hours, 45 gives only 45 minutes, and 0 gives 0 minutes.
     */
    public void showDuration(int duration) {
        int hour = duration / 60;
        int minites = duration % 60;
        if (hour == 0) {
            sedentaryAllTime.setText("久坐时间:" + minites + "分钟");
        } else if (minites == 0) {
            sedentaryAllTime.setText("久坐时间:" + hour + "小时");
        } else {
            sedentaryAllTime.setText("久坐时间:" + hour + "小时" + minites + "分钟");
        }
    }

    @Override
    public void onSedentaryClick(String selectedValue) {
        selectValues.setText(selectedValue);
    }

    /**
     * List rows for sedentary segments; each row shows the segment's start-end clock range to the
     * second and its length.
     */
    private class SegmentAdapter extends BaseQuickAdapter<Sedentary.Segment, BaseViewHolder> {

        public SegmentAdapter() {
            super(R.layout.item_sedentary);
        }

        @Override
        protected void convert(BaseViewHolder helper, Sedentary.Segment item) {
            convertSegment(helper, item);
        }

        protected void convertSegment(BaseViewHolder helper, Sedentary.Segment item) {
            helper.setText(R.id.sedentary_time, DateUtils.format(new Date(item.getStartTime()), "HH:mm:ss") + "-" + DateUtils.format(new Date(item.getEndTime()), "HH:mm:ss"));

            // Converts milliseconds to whole minutes by truncating division; for example,
            // 3,900,000 ms gives 65, which the branches below show as 1 hour 5 minutes, following
            // the same rules as showDuration.
            int minites = (int) (float) ((item.getDuration() / 1000) / 60);

            int hour = minites / 60;
            int  mines= minites%60;

            if (hour == 0) {
                helper.setText(R.id.sedentary_minute,  mines + "分钟");
            } else if(mines == 0){
                helper.setText(R.id.sedentary_minute,  hour + "小时");
            }else{
                helper.setText(R.id.sedentary_minute,  hour + "小时" + mines + "分钟");
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        historySedenaryView.setVisibility(View.GONE);
        txtDesc.setText(R.string.no_data);
    }

    @Override
    public void showDefaultTips() {
        super.hideTips();
        txtDesc.setVisibility(View.VISIBLE);
        historySedenaryView.setVisibility(View.GONE);
        txtDesc.setText(R.string.loading);
    }

    @Override
    public void hideTips() {
        super.hideTips();
        txtDesc.setVisibility(View.GONE);
        historySedenaryView.setVisibility(View.VISIBLE);
    }
}
