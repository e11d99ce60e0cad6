/*
 * Settings screen that shows the chosen map label, the image cache size and two push switches, and
 * offers map choice, cache clearing, update check, about page and logout. Push settings arrive
 * from the presenter in showMsgConfig and are sent back as a pair through updateMsgConfig whenever
 * either switch changes. The initial flags keep the switch moves made while applying loaded
 * settings from being saved as user changes. A login/register finish event, received on the main
 * thread, opens the login screen and closes this one.
 */
package com.lorsabex.setting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.LoginRegFinishEvent;
import com.lorsabex.member.ui.LoginActivity;
import com.lorsabex.model.bean.MsgConfigVo;
import com.lorsabex.setting.contract.MsgConfigContract;
import com.lorsabex.setting.presenter.MsgConfigPresenterImpl;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.utils.glide.GlideCacheUtils;
import com.lorsabex.widget.fence.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zlc.season.rxdownload3.RxDownload;

public class SettingActivity extends BaseMvpActivity<MsgConfigPresenterImpl> implements MsgConfigContract.MsgConfigView, SwitchButton.CheckedChangeListener {
    @BindView(R.id.map_type)
    TextView map_type;
    @BindView(R.id.txt_clear_cache)
    TextView txt_clear_cache;
    @BindView(R.id.logout)
    RelativeLayout logout;
    @BindView(R.id.switch_push_app)
    SwitchButton pushApp;
    @BindView(R.id.switch_push_sms)
    SwitchButton pushSms;
    private String cacheSize;
    /**
     * Current push values as sent to the presenter, 1 for on and 0 for off; both go out on every
     * change.
     */
    private int pushAppSetting;
    private int pushSmsSetting;
    /**
     * 1 means the next uncheck callback for that switch is swallowed instead of saved;
     * showMsgConfig clears it when the loaded value is on.
     */
    private int pushAppInitial = 1;
    private int pushSmsInitial = 1;

    @Override
    protected void injectDependencies() {
        buildComponent().injectSetting(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_setting);
        setToolbarTitle(getResources().getString(R.string.setting_title));
        EventBus.getDefault().register(this);
        // The stored value is the list position saved from the map dialog: null or 0 shows the
        // first label, 1 and 2 the others, and any other value leaves the text unchanged.
        if (presenter.getPushStatus() != null && presenter.getPushStatus() != 0) {
            if (presenter.getPushStatus() == 1) {
                map_type.setText("腾讯地图");

            } else if (presenter.getPushStatus() == 2) {
                map_type.setText("谷歌地图");
            }
        } else {
            map_type.setText("高德地图");
        }


        try {
            cacheSize = GlideCacheUtils.getInstance().getCacheSize(activity);
        } catch (Exception e) {
            // On failure the size is empty, and click then ignores the clear-cache row.
            cacheSize = "";
        }
        txt_clear_cache.setText(cacheSize);
        presenter.loadMsgConfig();
        // Listeners are attached after loadMsgConfig is requested, so a toggle made in
        // showMsgConfig triggers onCheckedChanged and relies on the initial flags.
        pushApp.setOnCheckedChangeListener(this);
        pushSms.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //注销对话框
    private void showLogoutDialog() {
        new MaterialDialog.Builder(this)
                .title("是否要退出?")
                .positiveText("是")
                .negativeText("否")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            showLoading2();
                            presenter.logout();
                        }
                    }
                }).show();
    }

    /**
     * Called back after startDelayedAction from the clear-cache dialog; the label is reset to the
     * same 0.0B text that click treats as nothing to clear.
     */
    @Override
    public void onDelayFinished() {
        hideLoading2();
        ToastUtils.show(activity, "清理成功");
        txt_clear_cache.setText("0.0B");
    }

    @Override
    public void showMsgConfig(MsgConfigVo msgConfigVo) {
        // Both values are kept so that changing one switch resends the other unchanged.
        pushAppSetting = msgConfigVo.getPushApp();
        pushSmsSetting = msgConfigVo.getPushSms();
        // An on value is left as it is and the flag is cleared, so a later real uncheck is saved.
        // An off value switches it off through toggle(), and the flag stays 1 to swallow that callback.
        if (msgConfigVo.getPushApp() == 1) {
            pushAppInitial = 0;
        } else {
            pushApp.toggle();
        }

        if (msgConfigVo.getPushSms() == 1) {
            pushSmsInitial = 0;
        } else {
            pushSms.toggle();
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked) {
        // While offline nothing is stored or sent, and the initial flags are left as they are.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(activity, "网络异常");
            return;
        }
        switch (button.getId()) {
            case R.id.switch_push_app:
                if (isChecked) {
                    pushAppSetting = 1;
                } else {
                    // Example: loaded pushApp is 0, so showMsgConfig toggles the switch off; this
                    // callback sees false with the flag at 1, clears it and returns without
                    // saving. A later uncheck by the user saves 0.
                    if (pushAppInitial == 1) {
                        pushAppInitial = 0;
                        return;
                    } else {
                        pushAppSetting = 0;
                    }
                }
                break;
            case R.id.switch_push_sms:
                if (isChecked) {
                    pushSmsSetting = 1;

                } else {
                    if (pushSmsInitial == 1) {
                        pushSmsInitial = 0;
                        return;
                    }
                    pushSmsSetting = 0;
                }
                break;
            default:
                // Unknown buttons return before the update call.
                return;
        }
        presenter.updateMsgConfig(pushAppSetting, pushSmsSetting);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // The error is shown as a snackbar anchored on the logout row.
        SnackbarUtils.show(logout, message, 3);
    }

    @Override
    public void onMsgConfigSaved() {
        ToastUtils.show(activity, "设置成功");
    }


    /**
     * Only check_update and about_us fall through to startActivity; every other case returns
     * first, so intent is always assigned when it is used.
     */
    @OnClick({R.id.logout, R.id.rel_clear, R.id.about_us, R.id.check_update, R.id.rel_map})
    public void click(View view) {
        Intent intent;
        MaterialDialog.Builder builder;
        switch (view.getId()) {
            case R.id.rel_map:
                builder = new MaterialDialog.Builder(this)
                        .items(R.array.map)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                map_type.setText(text);
                                // The list position itself is saved, so the order of R.array.map
                                // must match the values read in onCreate.
                                presenter.savePushStatus(position);
                            }
                        });

                builder.show();
                return;
            case R.id.rel_clear:
                if (!StringUtils.isEmpty(cacheSize)) {
                    // A cache already shown as 0.0B needs no dialog.
                    if (cacheSize.equals("0.0B")) {
                        return;
                    } else {
                        builder = new MaterialDialog.Builder(this)
                                .title("是否要清除缓存?")
                                .positiveText("是")
                                .negativeText("否")
                                .onAny(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        if (which == DialogAction.POSITIVE) {
                                            txt_clear_cache.setText("正在清除....");
                                            GlideCacheUtils.getInstance().clearCache(activity);
                                            presenter.startDelayedAction();
                                            // Download records are also deleted through
                                            // RxDownload; the result is subscribed with no
                                            // callbacks, so it is ignored.
                                            RxDownload.INSTANCE.deleteAll(true).subscribe();
                                        }
                                    }
                                });
                        builder.show();
                    }
                }
                return;
            case R.id.check_update:
                intent = new Intent(activity, CheckUpdateActivity.class);
                break;
            case R.id.about_us:
                intent = new Intent(activity, AboutAsActivity.class);
                break;
            case R.id.logout:
                showLogoutDialog();
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRegFinishEvent(LoginRegFinishEvent event) {
        // Registered in onCreate and unregistered in onDestroy, so this fires only while the
        // screen exists.
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
