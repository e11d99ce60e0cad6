/*
 * Shows an ambient and a body temperature, each as a number and an animated gauge. start() blanks
 * both values and runs a Timer that steps both gauge animations. showTemperature() posts, through
 * the view's queue and then the handler after 4000 ms, a task that stops the Timer and sets the
 * final readings. stop() cancels the Timer and both queued stages; it runs on detach and when the
 * view is hidden.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.model.bean.TempBody;
import com.lorsabex.widget.main.center.anim.MainBodyTemperature;
import com.lorsabex.widget.main.center.anim.MainSwTemperature;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 体温监控
 */

public class TemperatureView extends FrameLayout {

    @BindView(R.id.txt_hjwd)
    TextView txtHjwd;
    @BindView(R.id.view_hjwd)
    MainSwTemperature viewHjwd;
    @BindView(R.id.txt_tbwd)
    TextView txtTbwd;
    @BindView(R.id.view_tbwd)
    MainBodyTemperature viewTbwd;

    private Handler handler = new Handler();
    public boolean running = false;
    private Runnable updateTask;
    private Runnable postRunnable;
    /**
     * A cancelled Timer cannot be scheduled again, so start() makes a new one each time.
     */
    private Timer timer;

    public TemperatureView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TemperatureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TemperatureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_twjc, this);
        ButterKnife.bind(view);

    }

    /**
     * Resets both gauges, cancels any earlier Timer and starts a new one that steps their
     * animations every 100 ms, with no first delay.
     */
    public void start() {
        running = true;

        txtHjwd.setText("");
        txtTbwd.setText("");
        viewHjwd.resetPath();
        viewTbwd.reset();
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, not the UI thread.
                viewHjwd.animateStep();
                viewTbwd.step();
            }
        }, 0, 100);
    }

    public void showTemperature(Object object) {

        // The argument must be a TempBody; getBt() is read in both branches below, while getWt()
        // may be null.
        final TempBody tempBody = (TempBody) object;


        updateTask = new Runnable() {
            public void run() {
                stop();

                // A null ambient reading shows 0 and moves the ambient gauge to 0.
                if (tempBody.getWt() != null) {
                    txtHjwd.setText(tempBody.getWt() + "℃");
                    txtTbwd.setText(tempBody.getBt() + "℃");
                    viewHjwd.setTemperature(tempBody.getWt().floatValue());
                } else {
                    txtHjwd.setText("0℃");
                    txtTbwd.setText(tempBody.getBt() + "℃");
                    viewHjwd.setTemperature(0);
                }

                viewTbwd.setTemperature(tempBody.getBt().floatValue());

            }
        };

        this.post(postRunnable = new Runnable() {
            @Override
            public void run() {
                // Lets the stepping animation run about 4 s before the readings replace it,
                // whenever the data arrived.
                handler.postDelayed(updateTask, 4000);
            }
        });

    }


    public void stop() {
        running = false;
        if (timer != null) {
            timer.cancel();
        }
        removeCallbacks(postRunnable);
        if (handler != null && updateTask != null) {
            handler.removeCallbacks(updateTask);
        }
    }

    public void cancel() {
        stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps the Timer and posted tasks from outliving the view's window.
        stop();
        super.onDetachedFromWindow();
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
