/*
 * Shows a breathing-rate result on a MainBreatheProgressBar. start() stops the bar and starts it
 * again, then sets running. showBreath() passes the rate to the bar three seconds later, in two
 * stages: a post on this view's queue that posts the delayed task to handler. stop() and hiding
 * with GONE stop the bar and remove both pending stages.
 */
package com.lorsabex.widget.main.center;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.model.bean.Breath;
import com.lorsabex.widget.main.center.anim.MainBreatheProgressBar;

public class BreathingRateView extends LinearLayout {
    @BindView(R.id.breatheProgressbar)
    MainBreatheProgressBar breatheProgressbar;


    /**
     * Read by callers. start() sets it; the result task and stopAnimation() clear it.
     */
    public boolean running = false;

    public BreathingRateView(Context context) {
        super(context);
        initView();
    }

    public BreathingRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BreathingRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_hxpl, this);
        ButterKnife.bind(view);
    }

    public void start() {
        running = true;
        // The bar is stopped before it is started, so each start() begins from the bar's stopped
        // state.
        breatheProgressbar.stop();
        breatheProgressbar.start();
    }

    private Handler handler = new Handler();
    private Runnable updateRunnable;
    private Runnable postRunnable;

    /**
     * resultObj must be a Breath, or the cast throws ClassCastException. The rate reaches the bar
     * about 3000 ms after stage one runs.
     */
    public void showBreath(Object resultObj) {
        final Breath breath = (Breath) resultObj;
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                running = false;
                breatheProgressbar.setValue(breath.getRr());
            }
        };
        // Stage one goes on this view's queue and is removed with removeCallbacks(postRunnable).
        // Stage two goes on handler.
        post(postRunnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(updateRunnable, 3000);
            }
        });
    }

    public void stopAnimation() {
        breatheProgressbar.stop();
        running = false;
        removeCallbacks(postRunnable);
        // updateRunnable stays null until the first showBreath(), so stopping before any result
        // skips this removal.
        if (handler != null && updateRunnable != null) {
            handler.removeCallbacks(updateRunnable);
        }
    }

    public void stop() {
        stopAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a change from a non-GONE state to GONE stops the bar. stop() runs before super
        // changes the visibility.
        if (getVisibility() != View.GONE && visibility == View.GONE) {//隐藏时停止
            running = false;
            stop();
        }
        super.setVisibility(visibility);
    }
}
