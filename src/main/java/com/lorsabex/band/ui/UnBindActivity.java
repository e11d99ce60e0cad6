/*
 * Shows the IMEI passed in by the caller and asks the presenter to unbind the device when
 * rel_unbind is tapped. A success posts a LabelHolder on EventBus and closes the screen, and an
 * error is shown in a snackbar.
 */
package com.lorsabex.band.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsabex.R;
import com.lorsabex.band.contract.UnbindContract;
import com.lorsabex.band.presenter.UnbindPresenter;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.LabelHolder;
import com.lorsabex.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：管理员解绑设备
 */
public class UnBindActivity extends BaseMvpActivity<UnbindPresenter> implements UnbindContract.View2 {

    @BindView(R.id.band_imei)
    TextView bandImei;

    /**
     * From BandInfoActivity: "wearerId", "id" (the local record) and "imei".
     */
    private Bundle extras;

    @Override
    protected void injectDependencies() {
        // BaseMvpActivity.onCreate calls this before attachView, so the presenter must be set
        // here.
        buildComponent().injectUnBind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_unbind);
        setToolbarTitle("解除绑定");

        // If the intent has no extras this is null and the next line throws; setContentLayout must
        // come first so bandImei is already bound.
        extras = getIntent().getExtras();
        bandImei.setText(extras.getString("imei"));
    }

    @OnClick(R.id.rel_unbind)
    public void onViewClicked() {
        showLoading2();
        // The blocking dialog stays up until onDeviceUnbound or onError hides it, so the button
        // cannot start a second request meanwhile.
        presenter.unbindDevice(extras.getString("id"), extras.getString("imei"));
    }

    /**
     * BandInfoActivity and the band list take the LabelHolder and close or drop the row.
     */
    @Override
    public void onDeviceUnbound(String refId) {
        hideLoading2();
        EventBus.getDefault().post(new LabelHolder(refId));
        finish();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        hideLoading2();
        SnackbarUtils.show(bandImei, msg, 3);
    }
}
