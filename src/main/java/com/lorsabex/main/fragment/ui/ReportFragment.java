/*
 * Shows the report screen, which switches between an IMEI/PIN binding form and a four-page
 * day/week/month/year report pager depending on whether the app holds a member-wearer reference.
 * Text watchers enable the next button only for a 15-character IMEI and a PIN of at least 6
 * characters. Submitting asks the presenter to check the binding, and showBindResult then opens
 * one of three binding activities. EventBus events switch the layout after binding or unbinding.
 * The pager adapter is attached to the ViewPager only in clearInput or onUnBindEvent. EventBus and
 * a connectivity receiver are registered in initViews and released in onDestroy.
 */
package com.lorsabex.main.fragment.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.lorsabex.R;
import com.lorsabex.base.fragment.BaseLazyFragment;
import com.lorsabex.bind.first.ui.FirstBindActivity;
import com.lorsabex.bind.other.ui.OtherBindActivity;
import com.lorsabex.bind.qrcode.ui.QrCodeActivity;
import com.lorsabex.bind.select.ui.SelectWearerActivity;
import com.lorsabex.constants.BindFromCode;
import com.lorsabex.event.FirstLoadReportEvent;
import com.lorsabex.event.LabelHolder;
import com.lorsabex.event.MemberWearRefHolder;
import com.lorsabex.main.fragment.contract.BindContract;
import com.lorsabex.main.fragment.presenter.BindPresenter;
import com.lorsabex.model.bean.CheckBind;
import com.lorsabex.model.bean.Member;
import com.lorsabex.report.ui.DayFragment;
import com.lorsabex.report.ui.MonthFragment;
import com.lorsabex.report.ui.WeekFragment;
import com.lorsabex.report.ui.YearFragment;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.utils.SnackbarUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：报告模块
 */
public class ReportFragment extends BaseLazyFragment<BindPresenter> implements ViewPager.OnPageChangeListener, OnTabSelectListener, BindContract.View2 {
    /**
     * The same list object is handed to ReportPagerAdapter, so it holds the four report pages in
     * tab order, and its size sets the offscreen page limit in clearInput.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<>();

    @BindView(R.id.imei) EditText imei;
    @BindView(R.id.lin_no_band) LinearLayout linNoBand;
    @BindView(R.id.lin_have_band) LinearLayout linHaveBand;
    @BindView(R.id.segmentTabLayout) SegmentTabLayout segmentTabLayout;
    @BindView(R.id.viewPager) ViewPager mViewPager;
    @BindView(R.id.pin) EditText pin;
    @BindView(R.id.next) RelativeLayout nextBtn;
    /**
     * Created in registerNetworkReceiver and unregistered in onDestroy; the null check there
     * covers a destroy that happens before registration.
     */
    private ConnectivityReceiver networkReceiver;

    private ReportPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_report;
    }
    @Override
    protected void initViews() {
        // Injection has to come first so that presenter is set before initData reads
        // presenter.app.
        buildComponent().injectReport(this);
        //注册eventBus
        EventBus.getDefault().register(this);
        registerNetworkReceiver();
        //初始化界面控件
        linNoBand.setVisibility(View.GONE);
        linHaveBand.setVisibility(View.GONE);
        List<String> mTitles = new ArrayList<>();
        mTitles.add("天");
        mTitles.add("周");
        mTitles.add("月");
        mTitles.add("年");
        // The title order matches the page order in initPagerAdapter, so tab index i always maps
        // to page i.
        String[] titles =   mTitles.toArray(new String[mTitles.size()]);
        segmentTabLayout.setTabData(titles);
        addInputWatchers();
        initPagerAdapter();
    }
    @Override
    protected void initData() {
        // A null member-wearer reference means nothing is bound, so the empty form is shown and
        // camera permission is requested ahead of any QR scan.
        if(presenter.app.getMemberWearRef() == null) {
            showNoBandLayout();
            requestCameraPermission();
        }else {
            showHaveBandLayout();
            presenter.scheduleClear();
        }
    }


    /**
     * A single handler serves both buttons; ReportFragment_ViewBinding routes clicks on scanCode
     * and next here.
     */
    @OnClick({R.id.scanCode, R.id.next})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.scanCode:
                openQrScanner();
                break;
            case R.id.next:
                submitBind();
                break;
        }
    }

    /**
     * Tablayout滑动
     * @param position
     */
    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * ViewPage 滑动
     * @param position
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Keeps the tab highlight in step while the user drags; position is the leftmost visible
        // page, so while swiping from page 1 toward page 2 the highlight stays on tab 1.
        segmentTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    /**
     * 检测绑定结果：主绑定时有未绑定设备的佩戴者则选择佩戴者，否则首次绑定；非主绑定则跳转其它绑定者
     */
    @Override
    public void showBindResult(CheckBind obj) {
        // Example: masterBind 1 with two wearers that have no IMEI opens SelectWearerActivity, and
        // masterBind 1 with a null or empty list opens FirstBindActivity.
        if ((obj.getMasterBind() != null) && (obj.getMasterBind() == 1)) {
            if ((obj.getNonImeiWearer() != null) && (obj.getNonImeiWearer().size() != 0)) {
                jumpToSelectWearer(obj.getNonImeiWearer());
            }else {
                jumpToFirstBind();
            }
        }else{
            // A null masterBind or any value other than 1 lands here, and the member's name and
            // phone are passed on as the manager details.
            jumpToOtherBind(obj.getMember() );
        }
    }

    /**
     * 其它绑定者跳转
     */
    public void jumpToOtherBind(Member member) {
        hideLoadingDialog();
        Intent intent = new Intent(activity, OtherBindActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei.getText().toString());
        bundle.putString("pin", pin.getText().toString());
        // Each of the three bind targets receives the same origin code together with the typed
        // IMEI and PIN.
        bundle.putInt("dataFromCode", BindFromCode.首页.key());
        bundle.putString("managerName", member.getName());
        bundle.putString("managerPhone", member.getPhone());
        intent.putExtras(bundle);
        startActivity(intent);

    }

    public void jumpToSelectWearer(List<CheckBind.NoImeiWearer> nonLists) {
        loadingDialog.dismiss();
        Intent intent = new Intent(activity, SelectWearerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei.getText().toString());
        bundle.putString("pin", pin.getText().toString());
        bundle.putInt("dataFromCode", BindFromCode.首页.key());
        // This cast only succeeds when the list object implements Serializable.
        bundle.putSerializable("wearerList", (Serializable) nonLists);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onResultCode(Integer resultCode) {
        super.onResultCode(resultCode);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // The snackbar is anchored on the IMEI field, and validateInput also routes its IMEI
        // length error through here.
        SnackbarUtils.show(imei, message, 3);
    }

    @Override
    public void clearInput() {
        // Attaches the adapter, resets both pager and tabs to the first page, and keeps all four
        // pages in memory by setting the offscreen limit to the page count. It then wires the
        // two-way sync between pager and tabs.
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        segmentTabLayout.setCurrentTab(0);
        mViewPager.setOffscreenPageLimit(pageFragments.size());
        mViewPager.addOnPageChangeListener(this);
        segmentTabLayout.setOnTabSelectListener(this);
    }

    /**
     * 绑定成功
     * @param event
     */
    @Subscribe
    public void onBindSuccess(MemberWearRefHolder event){
        showHaveBandLayout();
        // Exactly one reference means this was the first binding, so the pager is set up now;
        // later bindings keep the pager that already exists.
        if(presenter.app.getMemberWearRefs() != null && presenter.app.getMemberWearRefs().size() == 1) { //第一次绑定
            clearInput();
        }

    }

    /**
     * 注销eventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(networkReceiver != null){
            // Unregisters from the same activity that registerNetworkReceiver used.
            getActivity().unregisterReceiver(networkReceiver);
        }
    }
    /**
     * 第一次加载日报
     * @param event
     */
    @Subscribe
    public void onFirstLoadReport(FirstLoadReportEvent event) {
        LogUtils.log("initEventAndData--------onFirstLoadReport");
        // Sets the visible-to-user flag to true whenever the event arrives, regardless of which
        // page is currently on screen.
        setUserVisibleHint(true);
    }

    /**
     * 解除绑定
     * @param event
     */
    @Subscribe
    public void onUnBindEvent(LabelHolder event){
        // Reattaching the adapter rebuilds the pages after an unbind. If references remain, the
        // view returns to the first page; otherwise the empty binding form is shown.
        mViewPager.setAdapter(pagerAdapter);
        if(presenter.app.getMemberWearRefs() != null && presenter.app.getMemberWearRefs().size() != 0) {
            mViewPager.setCurrentItem(0);
            segmentTabLayout.setCurrentTab(0);
        }else {
            showNoBandLayout();
        }

    }

    public boolean validateInput() {
        // The trimmed IMEI must be exactly 15 characters, so 14 digits shows the IMEI error. A PIN
        // under 6 characters returns false with no message.
        if(imei.getText().toString().trim().length() != 15) {
            onError(getResources().getString(R.string.error_check_bind_imei));
            return false;
        }else if(pin.getText().toString().trim().length() < 6){
            return false;
        }
        return true;
    }
    public void jumpToFirstBind() {
        hideLoadingDialog();
        Intent intent = new Intent(activity, FirstBindActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei.getText().toString());
        bundle.putString("pin", pin.getText().toString());
        bundle.putInt("dataFromCode", BindFromCode.首页.key());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        switch (requestCode) {
            // 888 is the request code that openQrScanner uses. The scanned text in the "data"
            // extra fills the IMEI field, and setText fires the watcher that recomputes the next
            // button state.
            case 888:
                imei.setText(data.getStringExtra("data"));
                // Moves the cursor to the end of the inserted text.
                imei.setSelection(imei.getText().length());
                break;
        }
    }
    /**
     * 报告适配器
     */
    public class ReportPagerAdapter extends FragmentPagerAdapter {
        /**
         * This is the same list object as pageFragments, not a copy.
         */
        private List<Fragment> fragments;

        public ReportPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int pos) {
            // The pager only requests positions from 0 to getCount()-1.
            return fragments.get(pos);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void submitBind(){
        // updateNextButtonState sets clickability, so this blocks submits while input is
        // incomplete. validateInput then repeats the check and reports a bad IMEI.
        if(!nextBtn.isClickable()) return;
        if(!validateInput()) return;
        showLoadingDialog();
        KeyboardUtils.hideKeyboard(imei);
        // The trimmed values go to the presenter, and the reply comes back through showBindResult
        // or onError.
        presenter.checkBind( imei.getText().toString().trim() ,pin.getText().toString().trim());
    }

    private void registerNetworkReceiver() {
        networkReceiver = new ConnectivityReceiver();

        IntentFilter filter = new IntentFilter();
        // Listens for the system connectivity-change broadcast.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        getActivity().registerReceiver(networkReceiver, filter);
    }

    private void showNoBandLayout(){
        linNoBand.setVisibility(View.VISIBLE);
        linHaveBand.setVisibility(View.GONE);
        // Clearing both fields fires the text watchers, which disables the next button.
        imei.setText("");
        pin.setText("");

    }
    private void showHaveBandLayout(){
        linNoBand.setVisibility(View.GONE);
        linHaveBand.setVisibility(View.VISIBLE);
    }

    private void initPagerAdapter(){
        // Clearing first means a repeated call still leaves exactly four pages.
        pageFragments.clear();
        pageFragments.add(new DayFragment());
        pageFragments.add(new WeekFragment());
        pageFragments.add(new MonthFragment());
        pageFragments.add(new YearFragment());
        // Using the child fragment manager scopes the pages to this fragment.
        pagerAdapter = new ReportPagerAdapter(getChildFragmentManager(), pageFragments);
    }

    private void addInputWatchers(){

        imei.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit to either field reruns the same enablement check.
                updateNextButtonState();
            }
        });
        pin.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                updateNextButtonState();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission(){
        // Each permission result is delivered to the consumer, and none of its three branches
        // takes any action.
        new RxPermissions(activity).requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if(permission.granted) {

                } else if(permission.shouldShowRequestPermissionRationale) {
                } else {

                }
            }
        });
    }

    private void updateNextButtonState(){
        // Example: " 123456789012345 " trims to 15 characters and "123456" has 6, so the button is
        // enabled; changing the PIN to "12345" disables it.
        if(imei.getText().toString().trim().length() == 15 && pin.getText().toString().trim().length() >= 6 ) {
            nextBtn.setBackgroundResource(R.drawable.common_btn_seletor);
            nextBtn.setClickable(true);
        } else {
            nextBtn.setBackgroundResource(R.drawable.common_btn_no_seletor);
            nextBtn.setClickable(false);
        }
    }

    private void openQrScanner() {
        KeyboardUtils.hideKeyboard(imei);
        // Request code 888 ties this scan to the case in onActivityResult.
        startActivityForResult(new Intent(activity, QrCodeActivity.class), 888);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the start and resume calls in onResume and uses the same page name for Umeng
        // analytics.
        MobclickAgent.onPageEnd("ReportFragment");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ReportFragment"); //统计页面
        MobclickAgent.onResume(getActivity());          //统计时长
    }

    /**
     * Receives the connectivity broadcasts registered in registerNetworkReceiver.
     */
    class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        }

    }
}
