/*
 * Shows today's sitting time as clock hands plus a text line. start() blanks the text and sets
 * both hands to zero. showSedentary() builds a task that stops, then animates the hands and writes
 * hours and minutes from the duration in milliseconds. That task is posted through the view's
 * queue and then the handler with no delay. stop() removes both queued stages, and hiding the view
 * cancels them.
 */
package com.lorsabex.widget.main.center;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.model.bean.Sedentary;
import com.lorsabex.widget.main.center.anim.MainClockView;

/**
 * 久坐提醒
 */

public class SedentaryView extends LinearLayout {

    @BindView(R.id.clockView_jztx)
    MainClockView clockViewJztx;
    @BindView(R.id.txt_jztx)
    TextView txtJztx;

    public boolean running = false;
    private Handler handler = new Handler();
    private Runnable updateTask;
    private Runnable postRunnable;

    public SedentaryView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SedentaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SedentaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_jztx, this);
        ButterKnife.bind(view);

    }

    public void start() {
        txtJztx.setText("");
        clockViewJztx.setHour(0);
        clockViewJztx.setMinute(0);

        running = true;

    }

    /**
     * Accepts a Sedentary or null; any other type throws ClassCastException at the cast.
     */
    public void showSedentary(Object object) {


        final Sedentary sedentary = (Sedentary) object;
        updateTask = new Runnable() {
            @Override
            public void run() {
                stop();
                // A null result and a zero duration both give the same fixed message with both
                // hands at zero.
                if (sedentary == null) {
                    clockViewJztx.setHourAnimation(0f);
                    clockViewJztx.setMinuteAnimation(0f);
                    txtJztx.setText("今日无久坐");
                    return;
                }

                if (sedentary.getDuration() == 0) {
                    clockViewJztx.setHourAnimation(0f);
                    clockViewJztx.setMinuteAnimation(0f);
                    txtJztx.setText("今日无久坐");
                    return;
                }

                int hourf = 0;
                int minutef = 0;
                // Duration is in milliseconds: 5,400,000 ms gives hour 1 and minute 30, the
                // remainder after whole hours.
                hourf = (int) (sedentary.getDuration() / 1000 / 60 / 60);
                minutef = (int) (sedentary.getDuration() / 1000 / 60 % 60);

                clockViewJztx.setHourAnimation(hourf);
                clockViewJztx.setMinuteAnimation(minutef);


                int hour = 0;
                int minute = 0;

                // Same values as above, recomputed for the text.
                hour = (int) (sedentary.getDuration() / 1000 / 60 / 60);
                minute = (int) (sedentary.getDuration() / 1000 / 60 % 60);

                // 30,000 ms gives hour 0 and minute 0, so the minutes-only form shows 0 minutes;
                // 3,600,000 ms gives hour 1 and minute 0, so only hours are shown.
                if (hour == 0) {
                    txtJztx.setText("今日已坐:" + minute + "分钟");
                } else {
                    if (minute == 0) {
                        txtJztx.setText("今日已坐:" + hour + "小时");
                    } else {
                        txtJztx.setText("今日已坐:" + hour + "小时" + minute + "分钟");
                    }
                }

            }
        };

        this.post(postRunnable = new Runnable() {
            @Override
            public void run() {
                // A delay of 0 still defers the update to a later message, after the current one
                // finishes.
                handler.postDelayed(updateTask, 0);
            }
        });


    }

    public void stop() {
        running = false;
        removeCallbacks(postRunnable);
        if (handler != null && updateTask != null) {
            handler.removeCallbacks(updateTask);
        }
    }

    public void cancel() {
        stop();
    }

    @Override
    public void setVisibility(int visibility) {
        // Cancels only on a change from a shown state to GONE.
        if (getVisibility() != GONE) {
            if (visibility == GONE) {
                this.running = false;
                cancel();
            }
        }
        super.setVisibility(visibility);
    }
}
