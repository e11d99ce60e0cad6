/*
 * Hosts the four-tab home screen. A CustomViewPager holds four fragments in fixed order, and four
 * LinearLayout tabs both show which tab is selected and switch the page. Tab clicks go through
 * onViewClicked, which maps the view id to a position, posts FirstLoadReportEvent on the first
 * report tap, and then updates selection and page. Back presses go through a double-press exit
 * that clears Glide caches before finishing. The activity registers with EventBus in onCreate,
 * unregisters in onDestroy, and finishes on LoginRegFinishEvent.
 */
package com.lorsabex.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseActivity;
import com.lorsabex.bind.first.ui.AddMoreAlertActivity;
import com.lorsabex.event.LoginRegFinishEvent;
import com.lorsabex.event.FirstLoadReportEvent;
import com.lorsabex.main.fragment.ui.CenterFragment;
import com.lorsabex.main.fragment.ui.MainFragment;
import com.lorsabex.main.fragment.ui.MessageFragment;
import com.lorsabex.main.fragment.ui.ReportFragment;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.utils.glide.GlideCacheUtils;
import com.lorsabex.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;

    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.report)
    LinearLayout report;
    @BindView(R.id.message)
    LinearLayout message;
    @BindView(R.id.center)
    LinearLayout center;
    private FragmentAdapter pagerAdapter;
    private ArrayList< Fragment > fragments = new ArrayList<>();

    /**
     * Clears all four tabs, then selects the one at pos; positions follow the fragment order from
     * initFragments. A value outside 0 to 3 leaves every tab unselected.
     */
    private void selectTab(int pos) {
        main.setSelected(false);
        report.setSelected(false);
        message.setSelected(false);
        center.setSelected(false);
        switch (pos) {
            case 0:
                main.setSelected(true);
                break;
            case 1:
                report.setSelected(true);
                break;
            case 2:
                message.setSelected(true);
                break;
            case 3:
                center.setSelected(true);
                break;
        }
    }

    /**
     * This order fixes the page indices used by selectTab and onViewClicked: 0 main, 1 report, 2
     * message, 3 center. It runs once in onCreate; a second call would append duplicate pages.
     */
    private void initFragments() {
        fragments.add(new MainFragment());
        fragments.add(new ReportFragment());
        fragments.add(new MessageFragment());
        fragments.add(new CenterFragment());
    }

    private ImmersionBar immersionBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Static, so the pending-exit flag is shared by every MainActivity instance and outlives any
     * single one; a back press sets it and a timer clears it.
     */
    private static Boolean isExiting = false;

    /**
     * The first back press sets the flag, shows the toast and schedules a reset 2000 ms later; a
     * second press inside that window clears Glide memory and disk caches and finishes. Example:
     * presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s just show the toast twice.
     */
    private void exitApp() {
        if (!isExiting) {
            isExiting = true;
            ToastUtils.show(this, "再按一次退出程序");
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExiting = false; // 取消退出
                    // Cancelling the Timer after its single task lets its background thread end.
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            GlideCacheUtils.getInstance().clearMemory(activity);
            GlideCacheUtils.getInstance().clearDiskCache(activity);
            finish();
        }
    }

    /**
     * Back key-down events go only to exitApp and never to super; every other event, including the
     * back key-up, still reaches super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                exitApp();
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tints the status bar with the title colour and fits content below it; the bar object is
        // released in onDestroy.
        immersionBar = ImmersionBar.with(activity).fitsSystemWindows(true).statusBarColor(R.color
                .common_title_color);
        immersionBar.init();
        initFragments();
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (4) keeps every page alive instead of rebuilding it when
        // another tab is shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        selectTab(0);
        EventBus.getDefault().register(this);
        // When the launching intent carries a non-empty wearerId, AddMoreAlertActivity opens on
        // top with the same extras, while this activity still finishes its own setup.
        if (getIntent().getExtras() != null && !StringUtils.isEmpty(getIntent().getExtras().getString("wearerId"))) {
            Intent addMoreAlertIntent = new Intent(activity, AddMoreAlertActivity.class);
            addMoreAlertIntent.putExtras(getIntent().getExtras());
            startActivity(addMoreAlertIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    /**
     * Starts at 1 so that only the first tap on the report tab posts FirstLoadReportEvent. The
     * increment to 2 stops later posts.
     */
    private int currentTab = 1;

    /**
     * Delivered on the main thread; closes this activity whenever a LoginRegFinishEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRegFinishEvent(LoginRegFinishEvent event) {
        finish();
    }

    /**
     * Maps the clicked tab to its page index; any id not listed returns before selection or page
     * change.
     */
    @OnClick({R.id.main, R.id.report, R.id.message, R.id.center})
    public void onViewClicked(View view) {
        int pos = -1;
        switch (view.getId()) {

            case R.id.main:
                pos = 0;
                break;
            case R.id.report:
                pos = 1;
                if (currentTab == 1) {
                    EventBus.getDefault().post(new FirstLoadReportEvent());
                    currentTab++;
                }
                break;
            case R.id.message:
                pos = 2;
                break;
            case R.id.center:
                pos = 3;
                break;
            default:
                return;
        }
        selectTab(pos);
        // No page-change listener is registered here, so the tab highlight follows only these
        // clicks, not page changes made another way.
        mViewPager.setCurrentItem(pos);

    }

    /**
     * Serves fragments by index straight from the list it is given, which is the activity's own
     * list, so that list has to stay unchanged once the adapter is set.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private List< Fragment > fragments; // 每个Fragment对应一个Page

        public FragmentAdapter(FragmentManager fragmentManager, List< Fragment > fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, and the same fragment instance from the list
            // is returned each time.
            return fragments.get(position);
        }
    }

}
