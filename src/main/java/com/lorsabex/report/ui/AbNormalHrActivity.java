/*
 * Lists one month's heart-rate alarms for the current wearer. onCreate sets up the status bar,
 * title, layout and list, shows the default tips, then asks the presenter to load the month given
 * by the year and month intent extras. showHrList then hides the tips and fills the adapter. When
 * the base class reports a result code equal to DataCode._10000's key, the month is cached as
 * empty so later visits skip the request. Each row shows date, time and the rate, with status text
 * and color chosen by alarm grade.
 */
package com.lorsabex.report.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.model.bean.Bp;
import com.lorsabex.model.bean.Hr;
import com.lorsabex.report.contract.AbNormalContract;
import com.lorsabex.report.presenter.AbNormalPresenter;
import com.lorsabex.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class AbNormalHrActivity extends BaseMvpActivity<AbNormalPresenter> implements AbNormalContract.AbNormalView {

    /**
     * Assigned by AbNormalHrActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HrAdapter adapter;
    private ImmersionBar immersionBar;

    @Override
    protected void injectDependencies() {
        buildComponent().injectAbNormalHr(this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HrAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showHrList(List<Hr> hrList) {
        // The tips shown in onCreate are hidden whenever a list arrives, even an empty one.
        hideTips();
        adapter.setNewData(hrList);
    }

    /**
     * This screen shows only heart rate, so the blood-pressure callback does nothing.
     */
    @Override
    public void showBpList(List<Bp> bpList) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so onDestroy can release the same bar it set up.
        immersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.white);
        immersionBar.init();
        titleBar.setAbNormalTitle();
        titleBar.setTitle("月心率报警");
        setContentLayout(R.layout.act_abnormal_hr_list);
        initRecyclerView();
        showDefaultTips();
        // A missing extra defaults to 0, and that 0 is used as the year or month for both the
        // cache lookup and the request.
        presenter.loadAbNormalHr(app.getMemberWearRef().getWearerId(),
                getIntent().getIntExtra("year", 0),
                getIntent().getIntExtra("month", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // Loading is hidden for every result code, not just the matching one.
        hideLoading();
        // On the DataCode._10000 code, a null list is cached for the same wearer, year and month.
        // loadAbNormalHr then finds an empty record next time and sends no request.
        if (code == DataCode._10000.key()) {
            presenter.cacheAbNormalHr(app.getMemberWearRef().getWearerId(),
                    getIntent().getIntExtra("year", 0),
                    getIntent().getIntExtra("month", 0), null);
        }
    }

    /**
     * Raw BaseQuickAdapter, so convert receives Object and casts each item to Hr; every item given
     * to setNewData must be an Hr.
     */
    private class HrAdapter extends BaseQuickAdapter {
        public HrAdapter() {
            super(R.layout.item_abnormal);
        }

        protected void bindHr(BaseViewHolder viewHolder, Hr hr) {
            // The event time is passed to new Date, so it is read as epoch milliseconds; the date
            // and time go to separate views.
            String _date = DateUtils.format(new Date(hr.getEventTime()), "yyyy-MM-dd");
            String _time = DateUtils.format(new Date(hr.getEventTime()), "HH:mm:ss");
            // Appending an empty string turns the rate into the text for the number view.
            viewHolder.setText(R.id.date, _date).setText(R.id.time, _time).setText(R.id.number, hr.getHr() + "");
            // Grade 2 shows a low or high label in the first color, and grade 3 shows the severe
            // label in the second. Other grades set no status text or color.
            if (hr.getGrade() == 2) {
                //偏低偏高
                String alarm = "";
                // Alarm 103 gives the low label and 104 the high one; any other code leaves the
                // status text empty but still colored.
                if (hr.getAlarm() == 103) {
                    alarm = "偏低";
                } else if (hr.getAlarm() == 104) {
                    alarm = "偏高";
                }
                viewHolder.setText(R.id.status, alarm).setTextColor(R.id.status, Color.parseColor("#fcab53"));
                viewHolder.setText(R.id.number, hr.getHr() + "").setTextColor(R.id.number, Color.parseColor("#fcab53"));

            } else if (hr.getGrade() == 3) {
                //严重
                viewHolder.setText(R.id.status, "严重").setTextColor(R.id.status, Color.parseColor("#ff0000"));
                viewHolder.setText(R.id.number, hr.getHr() + "").setTextColor(R.id.number, Color.parseColor("#ff0000"));

            }
        }

        /**
         * The adapter calls this for each row; it only casts the item and delegates to bindHr.
         */
        @Override
        protected void convert(BaseViewHolder viewHolder, Object o) {
            bindHr(viewHolder, (Hr) o);
        }
    }
}
