/*
 * Shows the wearable devices of a member as selectable tabs, or a loading state, or a prompt to
 * bind a device. setEquData picks the display: an empty or null list shows the bind prompt,
 * exactly 2 or 3 devices use a segmented tab bar, and 1 or 4+ devices use a horizontal scroll row
 * of inflated text tabs. Every show path first calls setViewGone, so only one of the four areas is
 * visible at a time. Choosing a tab posts a MemberWearRefBox for that device on the default
 * EventBus, and other screens react to that event.
 */
package com.lorsabex.widget.main;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorsabex.R;
import com.lorsabex.bind.check.ui.CheckBandActivity;
import com.lorsabex.constants.BindFromCode;
import com.lorsabex.event.MemberWearRefBox;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainTopEqu extends LinearLayout {
    @BindView(R.id.equ_loading)
    LinearLayout equ_loading;
    @BindView(R.id.go_bind)
    TextView go_bind;
    @BindView(R.id.hor_scorll)
    HorizontalScrollView horScorll;
    @BindView(R.id.eq_lin)
    LinearLayout eqLin;
    @BindView(R.id.eq_rel)
    RelativeLayout eqRel;
    @BindView(R.id.segmentTabLayout)
    SegmentTabLayout segmentTabLayout;

    /**
     * The scroll-row tabs in the same order as the device list, so index j here matches
     * list.get(j); setEquData clears this list before each rebuild.
     */
    private List<TextView> textViews = new ArrayList<>();

    public MainTopEqu(Context context) {
        super(context);
        initView();
    }

    public MainTopEqu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainTopEqu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Selected tabs use white 16sp text and unselected tabs use default_white 13sp text, so the
     * two style methods must be changed together.
     */
    private void styleSelectedTab(TextView view) {
        view.setTextColor(getContext().getResources().getColor(R.color.white));
        view.setTextSize(16);
    }

    /**
     * The aliases become the tab titles in list order. The tab starts at 0 and moves to the first
     * device whose wearerId equals that of memberWearRef. For example, with a list of [A, B, C]
     * and a current wearer of B, tab 1 is selected.
     */
    private void showSegmentTabs(List<MemberWearRef> list, MemberWearRef memberWearRef) {
        setViewGone();
        eqRel.setVisibility(VISIBLE);
        List<String> memberWearRefAlias = new ArrayList<>();
        for (MemberWearRef wearRef : list) {
            memberWearRefAlias.add(wearRef.getAlias());
            LogUtils.log("设备名称" + wearRef.getAlias());
        }
        String[] mTitles = memberWearRefAlias.toArray(new String[memberWearRefAlias.size()]);
        segmentTabLayout.setTabData(mTitles);
        segmentTabLayout.setCurrentTab(0);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getWearerId().equals(memberWearRef.getWearerId())) {
                segmentTabLayout.setCurrentTab(i);
                break;
            }
        }
        // Only a change of tab posts an event. Reselecting the current tab does nothing.
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                EventBus.getDefault().post(new MemberWearRefBox(list.get(position)));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    private void styleUnselectedTab(TextView view) {
        view.setTextColor(getContext().getResources().getColor(R.color.default_white));
        view.setTextSize(13);
    }

    /**
     * Inflates one tab per device into eqLin and styles it as selected when its wearerId matches
     * the current wearer.
     */
    private void showScrollTabs(List<MemberWearRef> list, MemberWearRef memberWearRef) {
        setViewGone();
        horScorll.setVisibility(VISIBLE);
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_equ_textview, null);
            TextView tab = (TextView) view.findViewById(R.id.addtext);
            // A lone device gets a cap of 10 ems, so a long alias does not stretch the row.
            if (list.size() == 1) {
                tab.setMaxEms(10);
            }
            tab.setText(list.get(i).getAlias());
            eqLin.addView(view);
            textViews.add(tab);
            if (list.get(i).getWearerId().equals(memberWearRef.getWearerId())) {
                styleSelectedTab(tab);
            } else {
                styleUnselectedTab(tab);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Click marking: the clicked tab gets the tag "click", and the loop finds it,
                    // styles it selected, retags it "requestclick" and posts its device. Every
                    // other tab is styled unselected. Because the tag is changed right away, an
                    // earlier click never matches again. For example, clicking the third of four
                    // tabs matches j=2 and posts list.get(2).
                    tab.setTag("click");
                    for (int j = 0; j < textViews.size(); j++) {
                        if (textViews.get(j).getTag() != null && textViews.get(j).getTag().equals("click")) {
                            styleSelectedTab(tab);
                            tab.setTag("requestclick");
                            EventBus.getDefault().post(new MemberWearRefBox(list.get(j)));
                        } else {
                            styleUnselectedTab(textViews.get(j));
                        }
                    }
                }
            });
        }
    }

    /**
     * Inflating with this as the root attaches the layout to this view before ButterKnife binds
     * the fields. All areas then start hidden until a show method is called.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_equipment, this);
        ButterKnife.bind(view);
        setViewGone();
    }

    /**
     * Hides only the spinner and leaves every other area as it was.
     */
    public void hideLoading() {
        equ_loading.setVisibility(GONE);
    }

    public void showBindPrompt() {
        setViewGone();
        go_bind.setVisibility(VISIBLE);
    }

    public void setEqu_loading() {
        setViewGone();
        equ_loading.setVisibility(VISIBLE);
    }

    public void setViewGone() {
        equ_loading.setVisibility(GONE);
        go_bind.setVisibility(GONE);
        horScorll.setVisibility(GONE);
        eqRel.setVisibility(GONE);
    }

    @OnClick(R.id.go_bind)
    public void onViewClicked() {
        // Opens the band-checking screen and passes the BindFromCode key under "dataFromCode" to
        // tell that screen where the request came from.
        Intent wear_intent = new Intent(getContext(), CheckBandActivity.class);
        wear_intent.putExtra("dataFromCode", BindFromCode.首页.key());
        getContext().startActivity(wear_intent);
    }

    public void setEquData(List<MemberWearRef> list, MemberWearRef memberWearRef) {
        // Old scroll tabs are removed on every call, even when the segmented bar or the prompt is
        // shown next.
        textViews.clear();
        eqLin.removeAllViews();
        if (list == null || list.size() == 0) {
            showBindPrompt();
        } else if (list.size() == 2 || list.size() == 3) {
            showSegmentTabs(list, memberWearRef);
        } else {
            showScrollTabs(list, memberWearRef);
        }
    }
}
