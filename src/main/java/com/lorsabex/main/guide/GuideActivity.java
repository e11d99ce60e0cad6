/*
 * Runs a four-page swipeable introduction. onCreate inflates four page layouts, fills their images
 * with Glide, hands them to PageViewAdapter, and adds four dots plus a highlight image whose left
 * margin follows the pager's scroll position. The dot spacing is measured once after the first
 * layout pass and stored in dotOffset, which the page listener multiplies by the page position. On
 * the last page the dots and highlight are hidden and a button appears that opens LoginActivity
 * and finishes this activity. onCreate also writes twelve fixed function items, a map type row if
 * none is stored yet, and an isFirst flag through the App component.
 */
package com.lorsabex.main.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.member.ui.LoginActivity;
import com.lorsabex.model.bean.FunctionItem;
import com.lorsabex.model.bean.MapType;
import com.lorsabex.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private ImageView lightView;
    private Button nextButton;
    /**
     * Shared Glide defaults for every guide image; onCreate assigns it before createPageViews
     * reads it.
     */
    public RequestOptions requestOptions;

    /**
     * The four inflated pages in pager order; this same list object is passed to PageViewAdapter.
     */
    private List<View> pageViews;
    /**
     * Dot for page 0. dotTwo to dotFour follow for pages 1 to 3, and their order as children of
     * dotsLayout matches.
     */
    private ImageView dotOne;
    private ImageView dotTwo;
    private ImageView dotThree;
    private ImageView dotFour;

    /**
     * Pixel distance between the left edges of neighbouring dots. It stays 0 until the first
     * global layout callback sets it, so any scroll before then leaves the highlight at margin 0.
     */
    private int dotOffset;

    /**
     * Also hides lightView, so nothing marks a page while nextButton is shown on the last page.
     */
    private void hideDots() {
        dotOne.setVisibility(View.GONE);
        dotTwo.setVisibility(View.GONE);
        dotThree.setVisibility(View.GONE);
        dotFour.setVisibility(View.GONE);
        lightView.setVisibility(View.GONE);
    }

    /**
     * Reverses hideDots, bringing back the four dots and the highlight together.
     */
    private void showDots() {
        dotOne.setVisibility(View.VISIBLE);
        dotTwo.setVisibility(View.VISIBLE);
        dotThree.setVisibility(View.VISIBLE);
        dotFour.setVisibility(View.VISIBLE);
        lightView.setVisibility(View.VISIBLE);
    }
    private void bindListeners() {
        // Registered after addDots, so children 0 and 1 exist when layout runs; getChildAt(1)
        // needs at least two dots.
        lightView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // distance between two neighbouring dots, used to move the highlight
                dotOffset = dotsLayout.getChildAt(1).getLeft() - dotsLayout.getChildAt(0).getLeft();
                // Removed after the first call, so the spacing is measured once and later layout
                // changes do not update dotOffset.
                lightView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The fractional position makes the highlight slide with the finger. With
                // dotOffset 60, position 1 and positionOffset 0.5, the margin is 60 * 1.5 = 90
                // pixels, halfway between the second and third dots.
                float currentPosition = dotOffset * (position + positionOffset);
                // The cast needs lightView's parent to be a RelativeLayout; any other parent type
                // would throw ClassCastException here.
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) lightView.getLayoutParams();
                param.leftMargin = (int) currentPosition;
                lightView.setLayoutParams(param);

                // position is the page at the left edge, so it equals 3 only once the last page
                // fills the screen; while dragging from page 2 toward page 3 it stays 2.
                if (position == 3) {
                    hideDots();
                    nextButton.setVisibility(View.VISIBLE);
                }

                // The visibility check makes the restore run once on leaving the last page, not on
                // every scroll frame.
                if (position != 3 && nextButton.getVisibility() == View.VISIBLE) {
                    showDots();
                    nextButton.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Snaps the highlight to a whole-page margin; page 2 with dotOffset 60 gives 120
                // pixels.
                float currentPosition = dotOffset * position;
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) lightView.getLayoutParams();
                param.leftMargin = (int) currentPosition;
                lightView.setLayoutParams(param);

                // Only the button is toggled here; dot visibility is left to onPageScrolled.
                if (position == 3)
                    nextButton.setVisibility(View.VISIBLE);

                if (position != 3 && nextButton.getVisibility() == View.VISIBLE)
                    nextButton.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 添加导航点
     */
    private void addDots() {
        // One params object is shared by all four dots. The 40 pixel right margin is part of the
        // spacing that dotOffset later measures.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 40, 0);

        // Dots are added in page order, which the layout listener relies on when it measures
        // children 0 and 1.
        dotOne = new ImageView(this);
        dotOne.setImageResource(R.drawable.gray_dot);
        dotsLayout.addView(dotOne, params);

        dotTwo = new ImageView(this);
        dotTwo.setImageResource(R.drawable.gray_dot);
        dotsLayout.addView(dotTwo, params);

        dotThree = new ImageView(this);
        dotThree.setImageResource(R.drawable.gray_dot);
        dotsLayout.addView(dotThree, params);

        dotFour = new ImageView(this);
        dotFour.setImageResource(R.drawable.gray_dot);
        dotsLayout.addView(dotFour, params);

        bindDotClickListeners();
    }

    /**
     * Each dot jumps to the page with its own index, 0 to 3, matching the order in which addDots
     * created them.
     */
    private void bindDotClickListeners() {
        dotOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        dotTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        dotThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });

        dotFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(3);
            }
        });
    }

    private void createPageViews() {
        pageViews = new ArrayList<>();

        // from is static, so this is LayoutInflater.from(this) with the activity as context.
        LayoutInflater inflater = getLayoutInflater().from(this);
        // Inflated with no parent; PageViewAdapter attaches each page to the pager when it is
        // needed.
        View view1 = inflater.inflate(R.layout.indicator1, null);
        View view2 = inflater.inflate(R.layout.indicator2, null);
        View view3 = inflater.inflate(R.layout.indicator3, null);
        View view4 = inflater.inflate(R.layout.indicator4, null);

        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pageViews.add(view4);

        ImageView txtOne = view1.findViewById(R.id.txt_one);
        ImageView imgOne = view1.findViewById(R.id.img_one);
        // Each Glide call uses requestOptions as its defaults, so that field must be set before
        // this method runs.
        Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(R.mipmap.txt_guide_one)
                .into(txtOne);

        Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(R.mipmap.img_guide_one)
                .into(imgOne);

        ImageView txtTwo = view2.findViewById(R.id.txt_two);
        ImageView imgTwo = view2.findViewById(R.id.img_two);
        Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(R.mipmap.txt_guide_two)
                .into(txtTwo);

        Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(R.mipmap.img_guide_two)
                .into(imgTwo);

        ImageView txtThree = view3.findViewById(R.id.txt_three);
        ImageView imgThree = view3.findViewById(R.id.img_three);

        Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(R.mipmap.txt_guide_three)
                .into(txtThree);

        Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(R.mipmap.img_guide_three)
                .into(imgThree);

        ImageView txtFour = view4.findViewById(R.id.txt_four);
        ImageView imgFour = view4.findViewById(R.id.img_four);
        Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(R.mipmap.txt_guide_four)
                .into(txtFour);

        Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(R.mipmap.img_guide_four)
                .into(imgFour);

    }

    /**
     * Binds views from activity_guide, so setContentView must already have run; only nextButton
     * gets a listener here.
     */
    private void findViews() {
        viewPager = findViewById(R.id.in_viewpager);
        dotsLayout = findViewById(R.id.in_ll);
        lightView = findViewById(R.id.iv_light_dots);
        nextButton = findViewById(R.id.bt_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish after startActivity removes the guide from the back stack, so
                // Back on the login screen does not return to it.
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        });
    }

    /**
     * Inserts a row under a freshly generated id with status 0, unless one is stored already.
     */
    public void saveMapType() {
        // A stored row ends the method early, so later onCreate calls keep the existing row and
        // its id.
        if (((App) getApplicationContext()).getComponent().getConfigManager().mapTypeDao.findMapType() != null) return;
        MapType mapType = new MapType();
        mapType.setId(StringUtils.generateId());
        mapType.setStatus(0);
        ((App) getApplicationContext()).getComponent().getConfigManager().mapTypeDao.save(mapType);
    }

    /**
     * Twelve fixed items with fixed ids. seq runs from 0 to 11 in list order. The same ids reach
     * replaceAll again every time onCreate runs, including on recreation.
     */
    public void saveFunctionItems() {
        // Each item gets an id, code, title and seq, and the whole list goes to replaceAll in a
        // single call at the end.
        List<FunctionItem> functionItems = new ArrayList<>();
        FunctionItem functionItem1 = new FunctionItem();
        functionItem1.setId("af21aaed1ba24df0930de993b574e6cb");
        functionItem1.setCode("heart_rate");
        functionItem1.setTitle("心率监测");
        functionItem1.setSeq(0);
        functionItems.add(functionItem1);
        FunctionItem functionItem2 = new FunctionItem();
        functionItem2.setId("eabffb27e33142d2ac14c350d7dc443d");
        functionItem2.setCode("blood_pressure");
        functionItem2.setTitle("血压监测");
        functionItem2.setSeq(1);
        functionItems.add(functionItem2);
        FunctionItem functionItem3 = new FunctionItem();
        functionItem3.setId("ab9759c5dc334cb59d407f2a29a0f4d4");
        functionItem3.setCode("blood_oxygen");
        functionItem3.setTitle("血氧含量");
        functionItem3.setSeq(2);
        functionItems.add(functionItem3);
        FunctionItem functionItem4 = new FunctionItem();
        functionItem4.setId("5290d382f3b64b04b4707249689bd40e");
        functionItem4.setCode("breathing_rate");
        functionItem4.setTitle("呼吸频率");
        functionItem4.setSeq(3);
        functionItems.add(functionItem4);
        FunctionItem functionItem5 = new FunctionItem();
        functionItem5.setId("e61db09b709f44488380e23f132349bb");
        functionItem5.setCode("movement");
        functionItem5.setTitle("运动监控");
        functionItem5.setSeq(4);
        functionItems.add(functionItem5);
        FunctionItem functionItem6 = new FunctionItem();
        functionItem6.setId("608550ccd6964e079f7e9d06ff609c3d");
        functionItem6.setCode("sleep");
        functionItem6.setTitle("睡眠监控");
        functionItem6.setSeq(5);
        functionItems.add(functionItem6);
        FunctionItem functionItem7 = new FunctionItem();
        functionItem7.setId("fe2252d9edd84c188039a09afe1b4122");
        functionItem7.setCode("body_temperature");
        functionItem7.setTitle("体温监测");
        functionItem7.setSeq(6);
        functionItems.add(functionItem7);
        FunctionItem functionItem8 = new FunctionItem();
        functionItem8.setId("a677a7f559d24148a6402d60c2a39cfd");
        functionItem8.setCode("emotion");
        functionItem8.setTitle("情绪状态");
        functionItem8.setSeq(7);
        functionItems.add(functionItem8);
        FunctionItem functionItem9 = new FunctionItem();
        functionItem9.setId("4e6b3562a5a94da8a0a2789d2a4f5c80");
        functionItem9.setCode("fatigue");
        functionItem9.setTitle("疲劳程度");
        functionItem9.setSeq(8);
        functionItems.add(functionItem9);
        FunctionItem functionItem10 = new FunctionItem();
        functionItem10.setId("3c50010958644b80b32f1772c7586252");
        functionItem10.setCode("sedentary_remind");
        functionItem10.setTitle("久坐提醒");
        functionItem10.setSeq(9);
        functionItems.add(functionItem10);
        FunctionItem functionItem11 = new FunctionItem();
        functionItem11.setId("dbe00e1a360b4c8b9ccbbbb16f7d21a5");
        functionItem11.setCode("postion_system");
        functionItem11.setTitle("定位系统");
        functionItem11.setSeq(10);
        functionItems.add(functionItem11);
        FunctionItem functionItem12 = new FunctionItem();
        functionItem12.setId("6524fe9d0ac6466caad6093a669134e2");
        functionItem12.setCode("fall_observation");
        functionItem12.setTitle("跌倒判定");
        functionItem12.setSeq(11);
        functionItems.add(functionItem12);
        ((App)getApplicationContext()).getComponent().getConfigManager().functionItemDao.replaceAll(functionItems);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // HIGH priority and no disk caching apply to all eight guide images loaded in
        // createPageViews.
        requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Order matters: pageViews must exist before setAdapter, and the dots must exist before
        // bindListeners registers the layout listener that measures them.
        findViews();
        createPageViews();
        viewPager.setAdapter(new PageViewAdapter(pageViews));
        addDots();
        bindListeners();
        // Passing true makes the pager draw pages in reverse order while GuidePageTransformer is
        // applied.
        viewPager.setPageTransformer(true, new GuidePageTransformer());
        // These writes and the isFirst flag below run on every creation of the activity, not only
        // the first.
        saveFunctionItems();
        saveMapType();
        ((App)getApplicationContext()).getHelper().put("isFirst", true);
    }
}
