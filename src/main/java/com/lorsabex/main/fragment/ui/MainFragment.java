/*
 * Drives the home screen: a top row of bound wearers with a device-status card, a centre banner
 * that swaps in per-metric views, and a bottom row of function buttons. initData registers for
 * EventBus events and connectivity broadcasts, shows the presenter's banner and button data, then
 * asks HomePresenter for the index. The presenter answers through View2 callbacks such as
 * showIndex, showUpgrade, onResultCode and onError. A bottom-button tap goes to onFunctionClick,
 * which records the type in currentType and either shows a banner view or opens another activity;
 * currentType later decides how results, errors, retries and the history button behave. showIndex
 * also triggers the upgrade check, which either downloads the package and offers to install it or
 * shows a dialog that starts UpgradeService.
 */
package com.lorsabex.main.fragment.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.lorsabex.R;
import com.lorsabex.base.fragment.BaseLazyFragment;
import com.lorsabex.bind.check.ui.CheckBandActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.event.CountHolder;
import com.lorsabex.event.LabelHolder;
import com.lorsabex.event.MemberWearRefBox;
import com.lorsabex.event.MemberWearRefHolder;
import com.lorsabex.event.MemberWearRefValue;
import com.lorsabex.event.RefreshEquipmentEvent;
import com.lorsabex.history.ui.AFallHistoryActivity;
import com.lorsabex.history.ui.BpHistoryActivity;
import com.lorsabex.history.ui.GFallHistoryActivity;
import com.lorsabex.history.ui.HrHistoryActivity;
import com.lorsabex.history.ui.SedentaryHistoryActivity;
import com.lorsabex.history.ui.SleepHistoryActivity;
import com.lorsabex.history.ui.SportHistoryActivity;
import com.lorsabex.history.ui.TFallHistoryActivity;
import com.lorsabex.main.fragment.contract.HomeContract;
import com.lorsabex.main.fragment.presenter.HomePresenter;
import com.lorsabex.map.ui.amap.APositionActivity;
import com.lorsabex.map.ui.gmap.GPositionActivity;
import com.lorsabex.map.ui.tmap.TPositionActivity;
import com.lorsabex.model.bean.BandStat;
import com.lorsabex.model.bean.Index;
import com.lorsabex.model.bean.Upgrade;
import com.lorsabex.model.service.UpgradeService;
import com.lorsabex.report.ui.ReportAlertActivtity;
import com.lorsabex.setting.ui.bpcal.StepOneActivity;
import com.lorsabex.utils.AppUtil;
import com.lorsabex.utils.DensityUtil;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.PathUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.widget.main.MainBottomBtn;
import com.lorsabex.widget.main.MainCenterBanner;
import com.lorsabex.widget.main.MainTopEqu;
import com.lorsabex.widget.main.MainTopEquStat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Normal;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

/**
 * The presenter type is fixed to HomePresenter through BaseLazyFragment. The fragment itself is
 * handed to the bottom buttons as their click listener and to the banner in initData.
 */
public class MainFragment extends BaseLazyFragment<HomePresenter> implements HomeContract.View2, MainBottomBtn.OnFunctionClickListener, MainCenterBanner.OnModuleSelectListener {

    @BindView(R.id.lin_home_center)
    MainCenterBanner mainCenterBanner;//首页中间部分
    @BindView(R.id.lin_home_bottom_btn)
    MainBottomBtn mainBottomBtn;//首页下栏
    @BindView(R.id.lin_top_equipments)
    MainTopEqu mainTopEqu;//首页头部设备
    @BindView(R.id.lin_top_equipment_stat)
    MainTopEquStat mainTopEquStat;
    @BindView(R.id.layout_loaging)
    RelativeLayout relLoading;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;//首页滚动栏
    /**
     * Module type of the last bottom-button tap, or "index" while the first online index load is
     * pending; null until either happens. A postion_system tap never overwrites it, so after
     * opening a position page the retry and history buttons still act on the module shown before.
     */
    private String currentType;
    /**
     * Set by showUpgrade before any download starts; downloadUpgrade and installApk both derive
     * the local file path from it, so neither may run before showUpgrade has set it.
     */
    private String upgradeUrl;
    /**
     * Becomes 1 when a RefreshEquipmentEvent arrives and is never reset in this class; while it is
     * 1, showIndex does not start the presenter's refresh timer.
     */
    private int needRefresh = 0;

    /**
     * Created and registered on the host activity by initData; onDestroy unregisters it only if it
     * was created.
     */
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Subscription to the running package download, kept so a new download or onDestroy can
     * dispose of it.
     */
    private Disposable upgradeDisposable;

    /**
     * Downloads the package at upgradeUrl and, once the file is on disk, asks the user to install
     * it. Any earlier download subscription is disposed first so only one status stream drives the
     * dialogs.
     */
    private void downloadUpgrade(final Upgrade upgrade) {
        if (upgradeDisposable != null) {
            upgradeDisposable.dispose();
        }
        final Mission mission = new Mission(upgradeUrl);

        // Statuses are observed on the main thread because handleStatus shows dialogs. A Normal
        // status means the mission exists but has not started, so it is started here; statuses
        // other than Normal and Succeed are ignored.
        upgradeDisposable = RxDownload.INSTANCE.create(mission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Status>() {
                    @Override
                    public void accept(Status status) throws Exception {
                        handleStatus(status);
                    }

                    /**
                     * 处理下载状态
                     */
                    void handleStatus(Status status) {
                        if (status instanceof Normal) {
                            //开启下载
                            RxDownload.INSTANCE.start(mission).subscribe();
                        }

                        if (status instanceof Succeed) {
                            // The expected file is the root path plus "/lorsabex/download" plus
                            // the last URL segment, e.g. a URL ending in "/app.apk" gives
                            // root/lorsabex/download/app.apk; if that file is missing, only a log
                            // line is written and no dialog appears.
                            File file = new File(String.format("%s%s%s", PathUtils.getRootPath(), "/lorsabex/download", fileNameFrom(upgradeUrl)));
                            if (!file.exists()) {
                                LogUtils.log("文件不存在");
                                return;
                            }

                            //文件存在，提示安装
                            MaterialDialog.Builder builder;
                            // Mandatory 0 gives an optional dialog with a decline button. Any
                            // other value gives a dialog that cannot be cancelled and whose key
                            // listener consumes every key, so Back cannot close it and install is
                            // the only way out.
                            if (upgrade.getMandatory() == 0) {
                                builder = new MaterialDialog.Builder(activity)
                                        .title("更新下载")
                                        .content(upgrade.getDescriptionOut())
                                        .positiveText("更新")
                                        .negativeText("暂不");
                                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        if (which == DialogAction.POSITIVE) {
                                            installApk();
                                        }
                                    }
                                });
                            } else {
                                builder = new MaterialDialog.Builder(activity)
                                        .title("更新下载")
                                        .content(upgrade.getDescriptionOut())
                                        .positiveText("更新")
                                        .cancelable(false)
                                        .canceledOnTouchOutside(false)
                                        .keyListener(new DialogInterface.OnKeyListener() {
                                            @Override
                                            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                                return true;
                                            }
                                        });
                                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        installApk();
                                    }
                                });
                            }
                            builder.show();
                            return;
                        }
                    }
                });
    }

    /**
     * Uses the same optional and mandatory dialog pair as after a finished download, but the
     * update button passes the package URL to UpgradeService instead of installing a local file.
     */
    private void showUpgradeDialog(final Upgrade upgrade) {
        MaterialDialog.Builder builder;
        if (upgrade.getMandatory() == 0) {
            builder = new MaterialDialog.Builder(activity)
                    .title("更新下载")
                    .content(upgrade.getDescriptionOut())
                    .positiveText("更新")
                    .negativeText("暂不");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        startUpgradeService(upgrade.getUrl());
                    }
                }
            });
        } else {
            builder = new MaterialDialog.Builder(activity)
                    .title("更新下载")
                    .content(upgrade.getDescriptionOut())
                    .positiveText("更新")
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .keyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                            return true;
                        }
                    });
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    startUpgradeService(upgrade.getUrl());
                }
            });
        }

        builder.show();
    }

    /**
     * The service receives the package URL under the "url" extra and is started on the host
     * activity.
     */
    private void startUpgradeService(String downloadUrl) {
        Intent intent = new Intent(getActivity(), UpgradeService.class);

        intent.putExtra("url", downloadUrl);
        activity.startService(intent);
    }

    /**
     * Returns the last path segment with a leading slash, e.g. "a/b/app.apk" gives "/app.apk".
     * With no slash, lastIndexOf gives -1, so the whole string is kept and prefixed with "/".
     */
    private String fileNameFrom(String url) {
        return "/" + url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    /**
     * Resizes the centre banner after every layout pass so that banner plus bottom buttons fill
     * the scroll view, with a floor of 230dp.
     */
    private void adjustBannerHeight() {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainCenterBanner.getLayoutParams();
                // 中间部分至少 230dp 高，否则填满下栏以上的剩余空间
                int height =
                        scrollView.getHeight() - mainBottomBtn.getHeight() < DensityUtil.dp2px(
                                MainFragment.this.getContext(), 230f) ? DensityUtil.dp2px(MainFragment.this.getContext(), 230f)
                                : scrollView.getHeight() - mainBottomBtn.getHeight();
                // Setting the same height again would request another layout and call this again.
                if (params.height != height) {
                    params.height = height;
                    mainCenterBanner.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Listens for connectivity changes for the fragment's lifetime; the receiver is registered on
     * the host activity, not the fragment.
     */
    private void registerNetworkReceiver() {
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(connectivityReceiver, filter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_main;
    }

    /**
     * Hides the device-status card when there is no active network; on any other connectivity
     * broadcast it reloads the card, but only when the presenter has a current wearer.
     */
    class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager.getActiveNetworkInfo() == null) {
                mainTopEquStat.setGone();
            } else if (presenter.getCurrentWearer() != null ) {
                mainTopEquStat.setBandStatProgress();
                presenter.loadBandStat(0);
            }
        }
    }

    /**
     * Opens the system package installer on the downloaded file built from upgradeUrl.
     */
    private void installApk() {
        File fileUri = new File(String.format("%s%s%s", PathUtils.getRootPath(), "/lorsabex/download", fileNameFrom(upgradeUrl)));

        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addCategory(Intent.CATEGORY_DEFAULT);
        // setFlags replaces all flags, so it must run before the addFlags below, or the
        // read-permission grant would be wiped out.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri fileUri2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fileUri2 = FileProvider.getUriForFile(getContext(), "org.lorsabex.fileprovider", fileUri);
        } else {
            fileUri2 = Uri.fromFile(fileUri);
        }
        install.setDataAndType(fileUri2, "application/vnd.android.package-archive");
        startActivity(install);
    }


    @Override
    public void showBandStat(BandStat info) {
        mainTopEquStat.setBandStatContentVis(info);
    }

    /**
     * Handles the index response: reveals the content, fills banners and buttons only if the
     * presenter has not already filled them, and when wearers exist loads the status card and
     * decides whether to start the refresh timer.
     */
    @Override
    public void showIndex(Index info) {
        relLoading.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        // A null banner list leaves the existing banners in place; otherwise each banner
        // contributes its image URL, in list order.
        if(!presenter.hasBanners && info.getBannerList() != null) {
            List<String> bannerUrls = new ArrayList<>();
            for(int i = 0; i < info.getBannerList().size(); i++) {
                bannerUrls.add(info.getBannerList().get(i).getImgUrl());
            }
            mainCenterBanner.setBannerData(bannerUrls);
        }

        if(!presenter.hasFunctionItems) {
            mainBottomBtn.setFunctionItems(info.getItems());
        }

        // A null or empty wearer list shows the bind prompt instead of the wearer row.
        if(info.getWearerList() != null && info.getWearerList().size() > 0) {
            mainTopEqu.setEquData(presenter.getWearers(), presenter.getCurrentWearer());

            mainTopEquStat.setBandStatProgress();

            presenter.loadBandStat(0);
            // An expired service (expire == 1) returns here, which also skips the refresh timer,
            // push-token registration and the upgrade check below.
            if (presenter.app.getMemberWearRef().getExpire() != null && presenter.app.getMemberWearRef().getExpire() == 1) {

                return;//该服务已过期
            }
            // The stored registerbind flag is consumed once: when true it is set back to false and
            // the timer is not started; the timer also stays off after any RefreshEquipmentEvent.
            if (needRefresh == 1 || presenter.app.getHelper().getBoolean("registerbind")) {
                presenter.app.getHelper().put("registerbind", false);
            } else {
                presenter.startRefreshTimer();
            }
        } else {
            mainTopEqu.showBindPrompt();
        }

        presenter.registerPushToken();

        presenter.loadUpgrade();
    }

    @Override
    public void showUpgrade(final Upgrade upgrade) {
        upgradeUrl = upgrade.getUrl();
        RxPermissions rxPermission = new RxPermissions(getActivity());

        // Acts only when the server's version number is above the installed version code and
        // write-storage permission is already granted; the permission is checked here, never
        // requested.
        if (upgrade.getVersionIn() > AppUtil.getVersionCode() && rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            File file = new File(String.format("%s%s%s", PathUtils.getRootPath(), "/lorsabex/download", fileNameFrom(upgradeUrl)));
            // 后台下载且在wifi环境下，或者已经下载了该包
            if ((upgrade.getBackground() != null && (upgrade.getBackground() == 1
                    && NetworkUtils.isWifi())) || file.exists()) {
                // 下载更新包
                downloadUpgrade(upgrade);
            } else {
                showUpgradeDialog(upgrade);
            }
        }
    }

    @Override
    public void showData(Object info) {
        // currentType tells the banner which module the presenter's data belongs to.
        mainCenterBanner.setAnimData(info, currentType);//显示服务器返回的数据
    }

    /**
     * Handles a non-success result code for the current module. The bottom animation is stopped
     * first, whatever the code and even when currentType is null.
     */
    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        mainBottomBtn.resetAnimation();
        if (null != currentType) {
            // Codes arriving during the index load are ignored here, so the more-icon is left
            // untouched.
            if (currentType.equals("index")) {
                return;
            } else if (code == DataCode._10000.key()) {
                if (currentType.equals("fatigue") || currentType.equals("fall_observation")) {
                    mainCenterBanner.setAnimData(null, currentType);//显示服务器返回的数据
                } else {
                    if (currentType.equals("sleep")) {
                        mainCenterBanner.setLinErrorViewVis();
                        mainCenterBanner.servererror_txt.setText("无睡眠数据");
                    } else {
                        mainCenterBanner.setLinErrorViewVis();
                        mainCenterBanner.servererror_txt.setText(DataCode._10000.value());
                    }
                }
            } else if (code == DataCode._1004.key()) {
                mainCenterBanner.setChargeViewVis();
            }
            // The more-icon is hidden for these five modules and shown for all others, regardless
            // of which code arrived.
            if (currentType.equals("blood_oxygen") || currentType.equals("breathing_rate")
                    || currentType.equals("body_temperature") || currentType.equals("fatigue")
                    || currentType.equals("emotion")) {
                mainCenterBanner.imgMore.setVisibility(View.GONE);
            } else {
                mainCenterBanner.imgMore.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * On a failed request the wearer-row loading stops. During the index load the content is
     * revealed with just the banner; otherwise the error view shows a data-error message, using
     * the same more-icon rule as onResultCode.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        mainTopEqu.hideLoading();
        if (null == currentType) return;
        if (currentType.equals("index")) {
            relLoading.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            mainCenterBanner.setBannerVis();
        } else {
            if (currentType.equals("blood_oxygen") || currentType.equals("breathing_rate")
                    || currentType.equals("body_temperature") || currentType.equals("fatigue")
                    || currentType.equals("emotion")) {
                mainCenterBanner.imgMore.setVisibility(View.GONE);
            } else {
                mainCenterBanner.imgMore.setVisibility(View.VISIBLE);
            }
            mainCenterBanner.setLinErrorViewVis();
            mainCenterBanner.servererror_txt.setText(activity.getResources().getString(R.string.data_error));//请求数据失败，网络异常或服务器异常
        }
    }

    @Override
    protected void initData() {
        // Registers listeners, shows the loading layout, puts the presenter's banners and buttons
        // on screen, and starts the index load. currentType becomes "index" only on the online
        // path, because onResultCode and onError test for it.
        EventBus.getDefault().register(this);

        registerNetworkReceiver();

        relLoading.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);

        mainCenterBanner.setBannerData(presenter.getBannerUrls());
        mainBottomBtn.setFunctionItems(presenter.getFunctionItems());
        mainBottomBtn.setClick(this);
        // Gives the banner this fragment, which implements the banner's module-select listener.
        mainCenterBanner.setAnimData(this);

        adjustBannerHeight();

        // 判断是否有网络 根据网络状态判断是否加载首界面数据
        if (!NetworkUtils.isConnected()) {
            // Offline, the wearer row is filled from what the presenter already holds and the
            // loading layout is dropped; no index request is made, so currentType stays null.
            mainTopEqu.setEquData(presenter.getWearers(), presenter.getCurrentWearer());//显示本次的手表标示
            relLoading.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            return;
        }
        mainTopEqu.setEqu_loading();//加载动画视图
        currentType = "index";
        //获取网络数据
        presenter.loadIndex();
    }

    @Override
    public void showBandStatHistory(BandStat bandStat) {
        mainTopEquStat.setBandStatInfoVis(bandStat);//显示设备各种数据
    }

    /**
     * Entry point for bottom-button taps, also replayed by the retry button. Binding and expiry
     * are checked before the animation starts; with no binding the user goes to the pairing page,
     * and an expired service only shows a toast.
     */
    @Override
    public void onFunctionClick(String type) {
        //首次跳转至配对界面
        if ( presenter.app.getMemberWearRef() == null) {
            Intent intent = new Intent(activity, CheckBandActivity.class);
            startActivity(intent);
            mainBottomBtn.resetAnimation();
            return;
        }
        //设备到期
        else if (null != presenter.app.getMemberWearRef().getExpire() && presenter.app.getMemberWearRef().getExpire() == 1) {
            ToastUtils.show(activity, "您的守护仪服务已到期，请充值");
            return;
        }

        mainBottomBtn.playAnimation();
        // The position button does not become currentType, so retry and history keep pointing at
        // the previously shown module.
        if (!type.equals("postion_system"))
            this.currentType = type;

        // 无网络时只显示网络异常
        if (!NetworkUtils.isConnected()) {//无网络连接
            onNetError();//网络异常
            mainCenterBanner.servererror_txt.setText("网络异常");
            return;
        }

        Intent intent;
        // Banner modules show their view and return; only the blood-pressure calibration path and
        // the position button reach startActivity below.
        switch (type) {
            case "heart_rate"://心率
                mainCenterBanner.setHeartReatViewVis();
                return;
            case "blood_pressure"://血压
                // Managers (isManager 1) whose calibration value is null or 0 go to the
                // calibration flow with type 0; calibrated managers see the view. A non-null
                // isManager other than 0 or 1 shows nothing. With isManager null or 0, an
                // uncalibrated wearer gets a warning toast and then the view.
                presenter.cancelRequests();
                if (presenter.app.getMemberWearRef().getIsManager() != null && presenter.app.getMemberWearRef().getIsManager() == 1) {
                    if (presenter.app.getMemberWearRef().getBpCal() == null || presenter.app.getMemberWearRef().getBpCal() == 0) {
                        mainCenterBanner.setBannerVis();
                        intent = new Intent(activity, StepOneActivity.class);
                        intent.putExtra("wearerId", presenter.app.getMemberWearRef().getWearerId());
                        intent.putExtra("type", 0);
                        break;
                    }
                } else if (presenter.app.getMemberWearRef().getIsManager() != null && presenter.app.getMemberWearRef().getIsManager() != 0) {
                    return;
                } else if (presenter.app.getMemberWearRef().getBpCal() == null || presenter.app.getMemberWearRef().getBpCal() == 0) {
                    ToastUtils.show(activity, "管理者未设置校准值,数据会有偏差");
                }

                mainCenterBanner.setBloodPressureViewVis();
                return;
            case "blood_oxygen"://血氧
                mainCenterBanner.setBloodOxygenViewVis();
                return;
            case "breathing_rate"://呼吸率
                mainCenterBanner.setBreathingRateViewVis();
                return;
            case "movement"://运动
                mainCenterBanner.setMovementViewVis();
                return;
            case "sleep"://睡眠
                mainCenterBanner.setSleepViewVis();
                return;
            case "body_temperature"://体温
                mainCenterBanner.setBodyTempViewVis();
                return;
            case "emotion"://情绪
                mainCenterBanner.setMoodViewVis();
                return;
            case "fatigue"://疲劳
                mainCenterBanner.setFatigueViewVis();
                return;
            case "sedentary_remind"://久坐久站
                mainCenterBanner.setSedentaryViewVis();
                return;
            case "postion_system"://定位
                // Pending requests are cancelled and the centre reset to the banner before the map
                // page opens.
                presenter.cancelRequests();

                mainCenterBanner.setBannerVis();
                // 按地图类型打开对应的定位页面
                if (presenter.getStatus2() != null && presenter.getStatus2() != 0) {
                    if (presenter.getStatus2() == 1) {
                        intent = new Intent(activity, TPositionActivity.class);
                        break;
                    } else if (presenter.getStatus2() == 2) {
                        intent = new Intent(activity, GPositionActivity.class);
                        break;
                    }
                    intent = null;
                    break;
                }
                intent = new Intent(activity, APositionActivity.class);
                break;
            case "fall_observation"://跌倒观察
                mainCenterBanner.setFallViewVis();
                return;
            default:
                return;
        }
        startActivity(intent);//开启对应类型的Activity
    }

    @Override
    public void hideLoading3() {
        mainTopEquStat.hideLoading();
    }

    @Override
    public void onModuleSelected(String type) {
        // Receives a module type from the banner and maps it to one presenter loader.
        // fall_observation only shows its view without loading, and any other type, including
        // postion_system, does nothing.
        switch (type) {
            case "heart_rate":
                presenter.loadHeartRate();
                return;
            case "blood_pressure":
                presenter.loadBloodPressure();
                return;
            case "blood_oxygen":
                presenter.loadSpo2();
                return;
            case "breathing_rate":
                presenter.loadBreath();
                return;
            case "movement":
                presenter.loadSteps();
                return;
            case "sleep":
                presenter.loadSleep();
                return;
            case "body_temperature":
                presenter.loadTempBody();
                return;
            case "emotion":
                presenter.loadMood();
                return;
            case "fatigue":
                presenter.loadFatigue();
                return;
            case "sedentary_remind":
                presenter.loadSedentary();
                return;
            case "fall_observation":
                mainCenterBanner.setFallViewVis();
                return;
        }
    }

    @Override
    public void autoRefresh() {
        // Opens the alert report page whenever this View2 callback is invoked.
        Intent intent = new Intent(activity, ReportAlertActivtity.class);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Injects this fragment's dependencies through the component returned by buildComponent.
        buildComponent().injectMain(this);
    }

    /**
     * Shared network-error state: stops the bottom animation, switches the banner to its
     * network-error view and stops the wearer-row loading.
     */
    public void onNetError() {
        mainBottomBtn.resetAnimation();
        mainCenterBanner.setNeterror();
        mainTopEqu.hideLoading();
    }

    // 血压校准事件
    @Subscribe
    public void onBPCalEvent(CountHolder event) {
        // Only a count of 0 shows and reloads the blood-pressure module; any other count is
        // ignored.
        if (event.count == 0) {
            mainCenterBanner.setBloodPressureViewVis();
            presenter.loadBloodPressure();
        }
    }

    // 绑定成功,接收信息
    @Subscribe
    public void onBindSuccess(MemberWearRefHolder event) {

        mainTopEqu.setEquData(presenter.getWearers(), presenter.getCurrentWearer());
        // Band stats load only when exactly one wearer exists after binding, that is, after the
        // first binding; later bindings just refresh the wearer row.
        if (presenter.getWearers() != null && presenter.getWearers().size() == 1) {
            mainTopEquStat.setBandStatProgress();

            presenter.loadBandStat(0);
        }
    }

    //选择设备标签的，接受信息
    @Subscribe
    public void onChangeSel(MemberWearRefBox event) {

        // The presenter's selection must change first, because setEquData and loadBandStat below
        // read the current wearer.
        presenter.selectWearer(event.getMemberRef());

        mainTopEqu.setEquData(presenter.getWearers(), presenter.getCurrentWearer());
        if (NetworkUtils.isConnected()) {
            mainTopEquStat.setBandStatProgress();
            presenter.loadBandStat(0);
        } else
            mainTopEquStat.setGone();

        // The centre goes back to the banner and the bottom buttons to rest, so no module view
        // stays on screen for the previous wearer.
        mainCenterBanner.setViewGone();//home_center
        mainCenterBanner.setBannerVis();
        mainBottomBtn.resetAnimation();//将底部按钮改为原有样式
    }

    // 点击事件
    @OnClick({R.id.servererror_button, R.id.band_stat_content, R.id.history_button})
    public void onClick(View view)
    {

        switch (view.getId()) {
            case R.id.servererror_button://异常时点击页面
                // http 请求失败 的时候 刷新
                if (currentType == null) break;
                mainBottomBtn.playAnimation();
                onFunctionClick(currentType);//currentType为之前点击的按钮对应的type
                break;
            case R.id.history_button://某某历史按钮
                // Opens the history page for currentType. Modules without a history page here,
                // such as blood_oxygen or emotion, fall to the default branch and open nothing.
                if (!StringUtils.isEmpty(currentType)) {
                    Intent intent;
                    switch (currentType) {
                        case "heart_rate":
                            intent = new Intent(activity, HrHistoryActivity.class);
                            break;
                        case "blood_pressure":
                            // Follows the isManager and bpCal rules of onFunctionClick, except
                            // that the calibration flow gets type 10, calibrated managers go to
                            // BpHistoryActivity, and a null or 0 isManager still reaches
                            // BpHistoryActivity, with the warning toast when uncalibrated.
                            if (presenter.app.getMemberWearRef().getIsManager() != null && presenter.app.getMemberWearRef().getIsManager() == 1) {
                                if (presenter.app.getMemberWearRef().getBpCal() == null || presenter.app.getMemberWearRef().getBpCal() == 0) {
                                    mainCenterBanner.setBannerVis();
                                    intent = new Intent(activity, StepOneActivity.class);
                                    intent.putExtra("wearerId", presenter.app.getMemberWearRef().getWearerId());
                                    intent.putExtra("type", 10);
                                } else {
                                    intent = new Intent(activity, BpHistoryActivity.class);
                                }
                            } else if (presenter.app.getMemberWearRef().getIsManager() != null && presenter.app.getMemberWearRef().getIsManager() != 0) {
                                return;
                            } else if (presenter.app.getMemberWearRef().getBpCal() == null || presenter.app.getMemberWearRef().getBpCal() == 0) {
                                ToastUtils.show(activity, "管理者未设置校准值,数据会有偏差");
                                intent = new Intent(activity, BpHistoryActivity.class);
                            } else {
                                intent = new Intent(activity, BpHistoryActivity.class);
                            }
                            break;
                        case "movement":
                            intent = new Intent(activity, SportHistoryActivity.class);
                            break;
                        case "sleep":
                            intent = new Intent(activity, SleepHistoryActivity.class);
                            break;
                        case "sedentary_remind":
                            intent = new Intent(activity, SedentaryHistoryActivity.class);
                            break;
                        case "fall_observation":
                            // 按地图类型打开对应的跌倒历史页面
                            if (presenter.getStatus2() != null && presenter.getStatus2()!=0) {
                                if (presenter.getStatus2() == 1) {
                                    intent = new Intent(activity, TFallHistoryActivity.class);
                                    break;
                                } else if (presenter.getStatus2() == 2) {
                                    intent = new Intent(activity, GFallHistoryActivity.class);
                                    break;
                                }
                                intent = null;
                                break;
                            }
                            intent = new Intent(activity, AFallHistoryActivity.class);
                            break;
                        default:
                            return;
                    }
                    startActivity(intent);
                }
                break;
            case R.id.band_stat_content://刷新watcher info（大按钮，上）
                if (!NetworkUtils.isConnected()){
                    ToastUtils.show(activity,"网络异常");
                    return;
                }else {
                    mainTopEquStat.setBandStatProgress();//刷新watcher info
                    // This tap-driven refresh is the only call in this class that passes 1 to
                    // loadBandStat instead of 0, and it also opens the card's popup.
                    presenter.loadBandStat(1);
                    mainTopEquStat.showPopup();
                    break;
                }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes what initData and downloadUpgrade set up: the connectivity receiver, the download
        // subscription and the EventBus registration.
        if (connectivityReceiver != null) {
            this.getActivity().unregisterReceiver(connectivityReceiver);
        }
        if (upgradeDisposable != null) {
            upgradeDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    // 编辑穿戴者后刷新设备标示
    @Subscribe
    public void onEditBandEvent(MemberWearRefValue o) {
        mainTopEqu.setEquData(presenter.getWearers(), presenter.getCurrentWearer());//显示设备标示
    }

    // 取消配对,接受信息
    @Subscribe
    public void onUnBindEvent(LabelHolder labelHolder) {
        // After unbinding, the card is hidden and the centre and buttons reset; if the presenter
        // still has a current wearer, that wearer's card is reloaded.
        mainTopEqu.setEquData(presenter.getWearers(), presenter.getCurrentWearer());//显示设备标示
        mainTopEquStat.setGone();//将设备卡片隐藏
        mainCenterBanner.setBannerVis();//首页中间部分
        mainBottomBtn.resetAnimation();//将底部按钮改为原有样式

        if (presenter.getCurrentWearer() != null) {
            mainTopEquStat.setBandStatProgress();
            presenter.loadBandStat(0);
        }
    }

    @Subscribe
    public void onRefEquipmentEvent(RefreshEquipmentEvent o) {
        // Setting needRefresh before reloading makes the resulting showIndex, and every later one,
        // skip starting the refresh timer.
        needRefresh = 1;
        presenter.loadIndex();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page tracking; the page-end and pause calls here pair with the page-start and
        // resume calls in onResume.
        MobclickAgent.onPageEnd("MainFragment");
        MobclickAgent.onPause(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainFragment");
        MobclickAgent.onResume(this.getActivity());
    }
}
