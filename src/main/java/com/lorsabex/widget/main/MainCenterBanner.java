/*
 * Central home area that switches between an image banner, several measurement panels, and
 * charging and error views, all inflated from one layout and bound with ButterKnife. setViewGone
 * hides everything and shows the function container; each setXxxViewVis then shows one panel,
 * starts it and, for most panels, reports its key through OnModuleSelectListener.
 * setAnimData(Object, String) routes incoming data to a panel by the same keys. setBannerVis and
 * setBannerData switch back to banner mode. A panel's running flag decides whether showing it
 * again restarts it.
 */
package com.lorsabex.widget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.glide.GlideImageLoader;
import com.lorsabex.widget.main.center.BloodOxygenView;
import com.lorsabex.widget.main.center.BloodPressureView;
import com.lorsabex.widget.main.center.BreathingRateView;
import com.lorsabex.widget.main.center.FallView;
import com.lorsabex.widget.main.center.FatigueView;
import com.lorsabex.widget.main.center.HeartRateView;
import com.lorsabex.widget.main.center.MoodView;
import com.lorsabex.widget.main.center.MovementView;
import com.lorsabex.widget.main.center.SedentaryView;
import com.lorsabex.widget.main.center.SleepView;
import com.lorsabex.widget.main.center.TemperatureView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.Arrays;
import java.util.List;

public class MainCenterBanner extends FrameLayout {

    /**
     * Every setXxxViewVis path that starts a panel calls this without a null check, so it must be
     * registered through setAnimData(OnModuleSelectListener) before any of them run.
     */
    private OnModuleSelectListener animListener;
    public interface OnModuleSelectListener {
        void onModuleSelected(String key);
    }

    /**
     * ButterKnife.bind in initViews fills these fields; they are null until then.
     */
    @BindView(R.id.banner)
     Banner banner;
    @BindView(R.id.lin_charging_view)
    public LinearLayout lin_charge_view;
    @BindView(R.id.heartview)
    HeartRateView heartReatView;
    @BindView(R.id.bloodPressure)
    BloodPressureView bloodPressureView;
    @BindView(R.id.bloodOxygen)
    BloodOxygenView bloodOxygenView;
    @BindView(R.id.breathingView)
    BreathingRateView breathingRateView;
    @BindView(R.id.movementview)
    MovementView movementView;
    @BindView(R.id.sleepview)
    SleepView sleepView;
    @BindView(R.id.temperatureview)
    TemperatureView temperatureView;
    @BindView(R.id.moodView)
    MoodView moodView;
    @BindView(R.id.fatigueView)
    FatigueView fatigueView;
    @BindView(R.id.sedentaryView)
    SedentaryView sedentaryView;
    @BindView(R.id.fun_layout)
    LinearLayout fun_layout;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.fallview)
    FallView fallView;
    @BindView(R.id.servererror_txt)
    public TextView servererror_txt;
    @BindView(R.id.lin_error_view)
    public LinearLayout linErrorView;


    public MainCenterBanner(Context context) {
        super(context);
        initViews();
    }

    public MainCenterBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MainCenterBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as root returns this view, so bind fills this object's
        // annotated fields. It must run before startBanner, which reads banner.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.main_view_home_banner, this);
        ButterKnife.bind(v);
        startBanner();
    }

    public void startBanner() {
        banner.setImageLoader(new GlideImageLoader());
        // The banner starts with a one-entry list, which setBannerData replaces whenever it
        // receives a non-empty list.
        List<String> mList = Arrays.asList("");
        banner.setImages(mList);
        //设置banner样式
        banner.isAutoPlay(true);//设置是否允许自动轮播
        // The delay is in milliseconds, so each page stays for ten seconds.
        banner.setDelayTime(10000); //设置轮播时间
        banner.setBannerAnimation(Transformer.CubeOut);//设置轮播样式
        banner.setBannerStyle(0);//设置指示器样式（当banner模式有多个图片时使用）
        //开始轮播
        banner.start();
    }

    /**
     * Only one receiver for onModuleSelected is kept; a new call replaces it.
     */
    public void setAnimData(OnModuleSelectListener i) {
        animListener = i;
    }

    /**
     * key must be one of the strings sent to onModuleSelected; empty or unknown keys are ignored.
     * message is passed unchanged to that module's show method.
     */
    public void setAnimData(Object message, String key) {
        if (StringUtils.isEmpty(key)) return;
        // Data is delivered even when the target panel is hidden. Apart from fall_observation, the
        // keys match those the setXxxViewVis methods report.
        switch (key) {
            case "heart_rate":
                heartReatView.showHeartRate(message);
                return;
            case "blood_pressure":
                bloodPressureView.showBp(message);
                return;
            case "blood_oxygen":
                bloodOxygenView.showSpo2(message);
                return;
            case "breathing_rate":
                breathingRateView.showBreath(message);
                return;
            case "movement":
                movementView.showSport(message);
                return;
            case "sleep":
                sleepView.showSleep(message);
                return;
            case "body_temperature":
                temperatureView.showTemperature(message);
                return;
            case "emotion":
                moodView.showMood(message);
                return;
            case "fatigue":
                fatigueView.showFatigue(message);
                return;
            case "sedentary_remind":
                sedentaryView.showSedentary(message);
                return;
            case "fall_observation":
                fallView.showFall(message);
                return;
            default:
                return;
        }
    }

    /**
     * This always switches to banner mode; a null or empty list keeps the images already set.
     */
    public void setBannerData(List<String> list) {
        setBannerVis();
        if (list != null && list.size() > 0) {
            banner.setImages(list);
            //开始轮播
            banner.start();
        }
    }

    /**
     * Unlike setViewGone, this leaves imgMore, the charging view and the error view unchanged, so
     * any that were visible stay visible alongside the banner.
     */
    public void setBannerVis() {
        banner.setVisibility(VISIBLE);
        fun_layout.setVisibility(GONE);
    
        heartReatView.setVisibility(GONE);
        bloodPressureView.setVisibility(GONE);      
        bloodOxygenView.setVisibility(GONE);
        breathingRateView.setVisibility(GONE);
        movementView.setVisibility(GONE);
        sleepView.setVisibility(GONE);
        temperatureView.setVisibility(GONE);
        moodView.setVisibility(GONE);
        fatigueView.setVisibility(GONE);
        sedentaryView.setVisibility(GONE);
        fallView.setVisibility(GONE);
    }

    /**
     * All panel methods share this pattern. If the panel is already visible, it is restarted and
     * reported again only when its running flag is false. Otherwise every view is hidden, then
     * this panel is shown, started and reported.
     */
    public void setBloodOxygenViewVis() {
        if (bloodOxygenView.getVisibility() == VISIBLE) {
            if (!bloodOxygenView.running) {
                bloodOxygenView.start();
                animListener.onModuleSelected("blood_oxygen");
            }
            return;
        }
        setViewGone();
        bloodOxygenView.setVisibility(VISIBLE);
        bloodOxygenView.start();
        animListener.onModuleSelected("blood_oxygen");
    }

    public void setBloodPressureViewVis() {
        if (bloodPressureView.getVisibility() == VISIBLE) {
            if (!bloodPressureView.running) {
                bloodPressureView.start();
                animListener.onModuleSelected("blood_pressure");
            }
            return;
        }
        // Panels that don't set imgMore leave it hidden by setViewGone; this one shows it with the
        // yellow image.
        setViewGone();
        imgMore.setImageResource(R.mipmap.more_yellow);
        imgMore.setVisibility(VISIBLE);
        bloodPressureView.setVisibility(VISIBLE);
        bloodPressureView.start();
        animListener.onModuleSelected("blood_pressure");
    }

    public void setBodyTempViewVis() {
        if (temperatureView.getVisibility() == VISIBLE) {
            if (!temperatureView.running) {
                temperatureView.start();
                animListener.onModuleSelected("body_temperature");
            }
            return;
        }
        setViewGone();
        temperatureView.setVisibility(VISIBLE);
        temperatureView.start();
        animListener.onModuleSelected("body_temperature");
    }

    public void setBreathingRateViewVis() {
        if (breathingRateView.getVisibility() == VISIBLE) {
            if (!breathingRateView.running) {
                breathingRateView.start();
                animListener.onModuleSelected("breathing_rate");
            }
            return;
        }
        setViewGone();
        breathingRateView.setVisibility(VISIBLE);
        breathingRateView.start();
        animListener.onModuleSelected("breathing_rate");
    }

    /**
     * imgMore is shown without setting its image, so it keeps whichever image a panel last set.
     * Nothing is started, and the listener is not notified.
     */
    public void setChargeViewVis() {
        setViewGone();
        lin_charge_view.setVisibility(VISIBLE);
        imgMore.setVisibility(VISIBLE);
    }

    /**
     * Only visibility changes here: fallView is neither started nor reported to the listener.
     */
    public void setFallViewVis() {
        setViewGone();
        fallView.setVisibility(VISIBLE);
    }

    public void setFatigueViewVis() {
        if (fatigueView.getVisibility() == VISIBLE) {
            if (!fatigueView.running) {
                fatigueView.start();
                animListener.onModuleSelected("fatigue");
            }
            return;
        }
        setViewGone();
        fatigueView.setVisibility(VISIBLE);
        fatigueView.start();
        animListener.onModuleSelected("fatigue");
    }

    public void setHeartReatViewVis() {
        if (heartReatView.getVisibility() == VISIBLE) {
            if (!heartReatView.running) {
                heartReatView.start();
                animListener.onModuleSelected("heart_rate");
            }
            return;
        }
        setViewGone();
        // Heart rate and sedentary use the red image, movement the blue, and blood pressure and
        // sleep the yellow.
        imgMore.setImageResource(R.mipmap.more_red);
        imgMore.setVisibility(VISIBLE);
        heartReatView.setVisibility(VISIBLE);
        heartReatView.start();
        animListener.onModuleSelected("heart_rate");
    }

    public void setLinErrorViewVis() {
        setViewGone();
        linErrorView.setVisibility(VISIBLE);
        imgMore.setVisibility(VISIBLE);
    }

    public void setMoodViewVis() {
        if (moodView.getVisibility() == VISIBLE) {
            if (!moodView.running) {
                moodView.start();
                animListener.onModuleSelected("emotion");
            }
            return;
        }
        setViewGone();
        moodView.setVisibility(VISIBLE);
        moodView.start();
        animListener.onModuleSelected("emotion");
    }

    public void setMovementViewVis() {
        if (movementView.getVisibility() == VISIBLE) {
            if (!movementView.running) {
                movementView.start();
                animListener.onModuleSelected("movement");
            }
            return;
        }
        setViewGone();
        imgMore.setImageResource(R.mipmap.more_blue);
        imgMore.setVisibility(VISIBLE);
        movementView.setVisibility(VISIBLE);
        movementView.start();
        animListener.onModuleSelected("movement");
    }

    /**
     * This makes the same changes as setLinErrorViewVis: the error view and imgMore become
     * visible, and imgMore keeps the image it last had.
     */
    public void setNeterror() {
        setViewGone();
        linErrorView.setVisibility(VISIBLE);
        imgMore.setVisibility(VISIBLE);
    }

    public void setSedentaryViewVis() {
        if (sedentaryView.getVisibility() == VISIBLE) {
            if (!sedentaryView.running) {
                sedentaryView.start();
                animListener.onModuleSelected("sedentary_remind");
            }
            return;
        }
        setViewGone();
        imgMore.setImageResource(R.mipmap.more_red);
        imgMore.setVisibility(VISIBLE);
        sedentaryView.setVisibility(VISIBLE);
        sedentaryView.start();
        animListener.onModuleSelected("sedentary_remind");
    }

    public void setSleepViewVis() {
        if (sleepView.getVisibility() == VISIBLE) {
            if (!sleepView.running) {
                sleepView.start();
                animListener.onModuleSelected("sleep");
            }
            return;
        }
        setViewGone();
        imgMore.setImageResource(R.mipmap.more_yellow);
        imgMore.setVisibility(VISIBLE);
        sleepView.setVisibility(VISIBLE);
        sleepView.start();
        animListener.onModuleSelected("sleep");
    }

    /**
     * fun_layout becomes visible here, so every caller except setBannerVis leaves the function
     * container showing.
     */
    public void setViewGone() {
        fun_layout.setVisibility(VISIBLE);
        banner.setVisibility(GONE);
        imgMore.setVisibility(GONE);
        lin_charge_view.setVisibility(GONE);
        linErrorView.setVisibility(GONE);
        heartReatView.setVisibility(GONE);
        bloodPressureView.setVisibility(GONE);
        bloodOxygenView.setVisibility(GONE);
        breathingRateView.setVisibility(GONE);
        movementView.setVisibility(GONE);
        sleepView.setVisibility(GONE);
        temperatureView.setVisibility(GONE);
        moodView.setVisibility(GONE);
        fatigueView.setVisibility(GONE);
        sedentaryView.setVisibility(GONE);
        fallView.setVisibility(GONE);
    }
}
