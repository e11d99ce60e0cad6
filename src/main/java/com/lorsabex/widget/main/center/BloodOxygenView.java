/*
 * Shows a blood-oxygen reading over an animated wave. start() sets a border on the wave view and
 * runs a new WaveAnimatorController. showSpo2() then schedules the reading in two stages: a post
 * on this view's queue, which in turn posts a task delayed by 3000 ms on handler. stop(), also
 * reached by hiding the view with GONE, removes both pending stages and stops the wave animator.
 * The public running flag is true from start() until the result shows or stop() runs.
 */
package com.lorsabex.widget.main.center;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.model.bean.Spo2;
import com.lorsabex.widget.main.center.anim.MainWaveView;
import com.lorsabex.widget.main.center.anim.WaveAnimatorController;

public class BloodOxygenView extends FrameLayout {
    @BindView(R.id.waveView)
    MainWaveView mainWaveView;
    @BindView(R.id.text_xyhl)
    TextView txtXyhl;


    private WaveAnimatorController waveAnimator;
    /**
     * Read by callers. start() sets it, and resetState() clears it both when the result appears
     * and on stop().
     */
    public boolean running = false;

    public BloodOxygenView(Context context) {
        super(context);
        initView();
    }


    public BloodOxygenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BloodOxygenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_xyhl, this);
        ButterKnife.bind(view);
    }

    public void start() {
        running = true;
        mainWaveView.setBorder(4, Color.parseColor("#ffffff"));
        waveAnimator = new WaveAnimatorController(mainWaveView);
        waveAnimator.startWave();
    }

    private Handler handler = new Handler();
    private Runnable hideRunnable;
    private Runnable postRunnable;


    /**
     * object must be a Spo2, or the cast throws ClassCastException. Each call replaces both
     * runnable fields, so stop() can remove only the pair from the latest call.
     */
    public void showSpo2(Object object) {
        final Spo2 spo2 = (Spo2) object;
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                //显示测试结果
                resetState();
                txtXyhl.setText(spo2.getSpo2() + "％");
            }
        };
        // Stage one runs when this view's queue reaches it and then holds the result for 3000 ms
        // on handler. The percentage text therefore changes about three seconds after the call.
        post(postRunnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(hideRunnable, 3000);
            }
        });
    }

    public void resetState() {
        running = false;
    }

    public void stop() {
        resetState();
        removeCallbacks(postRunnable);
        handler.removeCallbacks(hideRunnable);
        // waveAnimator is created only in start(), so it is still null if stop() runs first, for
        // example when the view is hidden before any start.
        if (waveAnimator != null) {
            waveAnimator.stopWave();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a change from a non-GONE state to GONE stops the work. INVISIBLE, or GONE to GONE,
        // leaves it running. stop() runs before super, so the cleanup finishes before the
        // visibility changes.
        if (getVisibility() != View.GONE && visibility == View.GONE) {//隐藏时停止
            running = false;
            stop();
        }
        super.setVisibility(visibility);
    }
}
