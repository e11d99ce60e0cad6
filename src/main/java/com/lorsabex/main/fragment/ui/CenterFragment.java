/*
 * Shows the member's display name and avatar and opens a different screen for each tapped entry.
 * initViews injects the presenter that initData later uses. initData subscribes the fragment to
 * EventBus and asks the presenter to load the member, which comes back through showMember. Later
 * MemberHolder events re-render the same views through onEditMember. onResume and onPause bracket
 * the page for the MobclickAgent analytics calls.
 */
package com.lorsabex.main.fragment.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.lorsabex.R;
import com.lorsabex.band.ui.BandListActivty;
import com.lorsabex.base.fragment.BaseLazyFragment;
import com.lorsabex.buy.ui.BuyOneActivity;
import com.lorsabex.event.MemberHolder;
import com.lorsabex.main.fragment.contract.MemberContract;
import com.lorsabex.main.fragment.presenter.MemberPresenter;
import com.lorsabex.member.ui.MemberInfoActivity;
import com.lorsabex.model.bean.Member;
import com.lorsabex.order.ui.OrderListActivity;
import com.lorsabex.recharge.ui.BandListSaveActivity;
import com.lorsabex.setting.ui.HelpActivity;
import com.lorsabex.setting.ui.HotLineActivity;
import com.lorsabex.setting.ui.SettingActivity;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.wearer.ui.WearerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CenterFragment extends BaseLazyFragment<MemberPresenter> implements MemberContract.View2 {

    /**
     * Filled by the binding class; shows either the member's name or the masked phone number.
     */
    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.face)
    RoundedImageView face;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_center;
    }

    /**
     * Reached from the presenter through MemberContract.View2 and from onEditMember, so it must
     * run on the main thread because it writes to views.
     */
    @Override
    public void showMember(final Member member) {
        // Fall back to the masked phone number when the member has no name
        username.setText(StringUtils.isEmpty(member.getName()) ?
            StringUtils.maskPhone(member.getPhone()) : member.getName());
        // The default face image serves as both placeholder and error image, so an empty or
        // failing face URL still leaves a default avatar rather than a blank view.
        RequestOptions options = new RequestOptions();
        options.centerCrop().placeholder(R.mipmap.default_user_face).error(R.mipmap.default_user_face);

        // Glide.with(activity) ties the image request to the hosting activity's lifecycle.
        Glide.with(activity).load(member.getFace()).apply(options).into(face);
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so initData must run once per
        // instance before the matching unregister in onDestroy.
        EventBus.getDefault().register(this);
        onLazyLoad();
        // Needs the presenter that initViews injected; without it this call fails.
        presenter.loadMember();
    }

    private void openMemberInfo() {
        startActivity(new Intent(activity, MemberInfoActivity.class));
    }

    /**
     * Each bound id opens its own activity. The face id opens member info and returns early, and
     * any other id returns without acting, so intent is always assigned before startActivity runs.
     */
    @OnClick({R.id.hotline, R.id.save_money, R.id.wearer, R.id.buy, R.id.setting, R.id.help,
              R.id.order, R.id.band, R.id.face})
    public void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.hotline:
                intent = new Intent(activity, HotLineActivity.class);
                break;
            case R.id.buy:
                intent = new Intent(activity, BuyOneActivity.class);
                break;
            case R.id.order:
                intent = new Intent(activity, OrderListActivity.class);
                break;
            case R.id.band:
                intent = new Intent(activity, BandListActivty.class);
                break;
            case R.id.wearer:
                intent = new Intent(activity, WearerActivity.class);
                break;
            case R.id.setting:
                intent = new Intent(activity, SettingActivity.class);
                break;
            case R.id.help:
                intent = new Intent(activity, HelpActivity.class);
                break;
            case R.id.face:
                openMemberInfo();
                return;
            case R.id.save_money:
                intent = new Intent(activity, BandListSaveActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Sets presenter for this fragment through the fragment component.
     */
    @Override
    protected void initViews() {
        buildComponent().injectCenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed fragment and keep
        // delivering member edits to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery is required because showMember touches views, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditMember(MemberHolder memberHolder) {
        showMember(memberHolder.member);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume so that the analytics
        // library can pair the two calls.
        MobclickAgent.onPageEnd("CenterFragment");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CenterFragment");
        MobclickAgent.onResume(getActivity());
    }
}
