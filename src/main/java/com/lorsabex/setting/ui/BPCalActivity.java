/*
 * Shows a wearer's current heart rate and blood pressure calibration. The user can clear it from
 * the title bar, or open StepOneActivity to start a new calibration. The wearer id and type arrive
 * as intent extras and are forwarded to the next step. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, and it finishes whenever a CountHolder event arrives,
 * including the one it posts itself after a clear.
 */
package com.lorsabex.setting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.CountHolder;
import com.lorsabex.model.bean.BpCal;
import com.lorsabex.setting.contract.BpCalContract;
import com.lorsabex.setting.presenter.BpCalPresenterImpl;
import com.lorsabex.setting.ui.bpcal.StepOneActivity;
import com.lorsabex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 校正血压值
 */
public class BPCalActivity extends BaseMvpActivity<BpCalPresenterImpl> implements BpCalContract.BpCalView {
    @BindView(R.id.edit_hr)
    TextView editHr;
    @BindView(R.id.edit_sbp)
    TextView editSbp;
    @BindView(R.id.edit_dbp)
    TextView editDbp;

    /**
     * 监护对象ID
     */
    private String wearerId;

    /**
     * Type extra from the intent, 0 when absent, passed on unchanged to StepOneActivity.
     */
    private int type;

    @Override
    public void onClearSuccess() {
        ToastUtils.show(activity, "清空成功");
        // Clears the local calibration flag and the App caches before closing, then broadcasts a
        // CountHolder of 100.
        presenter.switchToGuest(wearerId);
        EventBus.getDefault().post(new CountHolder(100));
        finish();
    }

    @Override
    public void showBpCal(BpCal bpcal) {
        editHr.setText("" + bpcal.getHr());
        editSbp.setText("" + bpcal.getSbp());
        editDbp.setText("" + bpcal.getDbp());
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        ToastUtils.show(activity, message);
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectBPCal(this);
    }

    @Subscribe
    public void onBPCalEvent(CountHolder countHolder) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentLayout(R.layout.activity_bp_cal);
        setToolbarTitle("校准血压值");
        type = getIntent().getIntExtra("type", 0);
        wearerId = getIntent().getStringExtra("wearerId");
        presenter.loadBpCal(wearerId);
        titleBar.setRightTextActionButton("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending all three readings as zero makes the presenter take its delete path.
                showLoading2();
                presenter.saveBpCal(wearerId, 0, 0, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.rel_submit)
    public void onViewClicked() {
        Intent intent = new Intent(activity, StepOneActivity.class);
        intent.putExtra("wearerId", wearerId);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
