/*
 * Shows the installed version and checks the server for a newer release when the user taps the
 * check row. The presenter hands an Upgrade record to showUpgrade, which compares it with the
 * installed version code. It then either reports that the app is current or, when storage write
 * permission is already held, shows a download dialog that starts UpgradeService with the release
 * URL. A result code also reports the app as current, and errors appear in a snackbar.
 */
package com.lorsabex.setting.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.model.bean.Upgrade;
import com.lorsabex.model.service.UpgradeService;
import com.lorsabex.setting.contract.UpgradeContract;
import com.lorsabex.setting.presenter.UpgradePresenterImpl;
import com.lorsabex.utils.AppUtil;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.ToastUtils;

/**
 * 检查更新页面
 */
public class CheckUpdateActivity extends BaseMvpActivity<UpgradePresenterImpl> implements UpgradeContract.UpgradeView {

    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.txt_check_update)
    TextView txtCheckUpdate;

    @Override
    public void showUpgrade(final Upgrade upgrade) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Only a strictly greater server version counts as an update; for example, 12 against an
        // installed 12 shows the up-to-date text.
        if (upgrade.getVersionIn() > AppUtil.getVersionCode()) {
            // Permission is only checked here and never requested, so without it the user gets a
            // toast and no dialog.
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity).title("更新下载").content(upgrade.getDescriptionOut())
                        .positiveText("更新");
                // A mandatory value of 0 offers a decline button. Any other value is treated as
                // mandatory.
                if (upgrade.getMandatory() == 0) {
                    dialogBuilder.negativeText("暂不")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (which == DialogAction.POSITIVE) {
                                        startUpdateService(upgrade.getUrl());
                                    }
                                }
                            });
                } else {
                    // mandatory update: the dialog cannot be dismissed
                    dialogBuilder.cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Registered through onPositive, so it runs only for the
                                    // update button without a further check.
                                    startUpdateService(upgrade.getUrl());
                                }
                            });
                }
                dialogBuilder.show();
            } else {
                ToastUtils.show(activity, "请设置存储权限～");
            }
        } else {
            txtCheckUpdate.setText("当前为最新版本");
        }
    }

    /**
     * The download itself runs in UpgradeService, which receives the URL as its url extra.
     */
    private void startUpdateService(String url) {
        Intent intent = new Intent(activity, UpgradeService.class);
        intent.putExtra("url", url);
        activity.startService(intent);
    }

    @Override
    public void onResultCode(Integer error) {
        // After the base handling, any result code from the check is shown to the user as already
        // up to date.
        super.onResultCode(error);
        txtCheckUpdate.setText("当前为最新版本");
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        SnackbarUtils.show(versionCode, message, 3);
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectCheckUpdate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("检查更新");
        setContentLayout(R.layout.activity_check_update);
        // The offline tip is set only once here, from the connection state at creation.
        if (!NetworkUtils.isConnected()) {
            showTips();
        } else {
            hideTips();
        }
        versionCode.setText("版本号：" + AppUtil.getVersionName());
    }

    @OnClick(R.id.rel_check_update)
    public void onViewClicked() {
        presenter.checkUpgrade();
    }
}
