/*
 * Shows a step count on a progress bar that ticks while a result is awaited. start() records the
 * start time and begins ticking. showSport() builds an update task that stops the ticking and sets
 * the bar to the step count. That task is posted first through the view's queue and then through
 * the handler, with a 2000 ms delay if the result came within 2 s of start. stop() and reset()
 * remove both queued stages, and hiding the view resets it.
 */
package com.lorsabex.widget.main.center;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.model.bean.Sport;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.widget.main.center.anim.MainMovmentProgressBar;

/**
 * 运动监控
 *
 */

public class MovementView extends FrameLayout {
    @BindView(R.id.ydjk_progress)
    MainMovmentProgressBar ydjkProgress;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private Handler handler = new Handler();
    public boolean running;
    private Runnable updateTask;
    private Runnable postRunnable;
    /**
     * Read only when postRunnable runs, so it holds whatever the latest showSport() set.
     */
    private long delayMillis = 0;
    private long startTime = 0;

    public MovementView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MovementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MovementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        running = false;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_ydjk, this);
        ButterKnife.bind(view);
        // The bar is later fed raw step counts, so 10000 steps is its full scale.
        ydjkProgress.setMaxValues(10000);
    }

    public void start() {
        running = true;
        startTime = System.currentTimeMillis();

        ydjkProgress.setContent("0");
        ydjkProgress.startTicking();
    }

    public void showSport(Object object) {
        // Example: start() at t and a result at t+500 give a 2000 ms delay, so the value appears
        // about 2500 ms after start; the full 2000 is used, not the 1500 remaining.
        if ((System.currentTimeMillis() - startTime) < 2000) {
            //不足2秒出结果,就延时显示
            delayMillis = 2000;
            LogUtils.log("==================点击运动获取速度不足2秒");

        } else {
            //超过2秒出结果,立即显示
            delayMillis = 0;
            LogUtils.log("==================点击运动获取速度超过2秒");

        }


        // Accepts a Sport or null; null is handled inside the task by showing zero.
        final Sport sport = (Sport) object;
        updateTask = new Runnable() {
            public void run() {
                // Stopping first halts the ticking and clears running before the final value is
                // drawn.
                stop();
                if (sport == null) {
                    ydjkProgress.setCurrentValues(0);
                    return;
                }

                ydjkProgress.setCurrentValues(sport.getSteps());
            }
        };

        this.post(postRunnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(updateTask, delayMillis);
            }
        });


    }

    public void stop() {
        ydjkProgress.stopTicking();
        running = false;

        removeCallbacks(postRunnable);
        if (handler != null && updateTask != null) {
            handler.removeCallbacks(updateTask);
        }
    }

    public void reset() {
        stop();
        ydjkProgress.setCurrentValues(0);
    }

    @Override
    public void setVisibility(int visibility) {
        // Resets only on a change from a shown state to GONE; setting GONE again while already
        // gone does nothing extra.
        if (getVisibility() != GONE) {
            if (visibility == GONE) {
                this.running = false;
                reset();
            }
        }
        super.setVisibility(visibility);
    }
}
