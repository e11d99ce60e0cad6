/*
 * Shows a blood-pressure result on two needle dials. start() hides the numbers and sets both
 * needles sweeping from -150 to 150 degrees, back and forth without end. showBp() later stores the
 * systolic and diastolic values, after a delay chosen from the time since start(). Once maxValue
 * and minValue are no longer 0, each sweep's update listener watches for its needle to pass the
 * angle that matches its value. It then swaps the sweep for a 50 ms animator that settles the
 * needle there. stop() removes pending results and cancels the needle animators.
 */
package com.lorsabex.widget.main.center;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.model.bean.Bp;
import com.lorsabex.utils.DensityUtil;
import com.lorsabex.utils.LogUtils;

public class BloodPressureView extends LinearLayout {
    @BindView(R.id.max_zhizhen)
    ImageView maxZhizhen;
    @BindView(R.id.min_zhizhen)
    ImageView minZhizhen;
    @BindView(R.id.txt_max_xy)
    TextView txtMaxXy;
    @BindView(R.id.txt_min_xy)
    TextView txtMinXy;
    @BindView(R.id.xy_status)
    TextView xyStatus;
    @BindView(R.id.lin_xyjc_content)
    LinearLayout linXyjcContent;


    /**
     * Holds each needle's current animator: first the endless sweep, then, after a match, the 50
     * ms settling animator that replaces it.
     */
    private ObjectAnimator maxAnimator;
    private ObjectAnimator minAnimator;

    public boolean running = false;

    /**
     * Milliseconds between stage one and the result in showBp(). showBp() sets it to 2000 or 0
     * before scheduling.
     */
    private long delay = 1000L;

    public BloodPressureView(Context context) {
        super(context);
        initView();
    }

    public BloodPressureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BloodPressureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_view_xyjc, this);
        ButterKnife.bind(view);

    }

    /**
     * Time of the latest start(). showBp() compares the current time against it to choose the
     * delay.
     */
    private long startTime = 0L;
    private Handler handler = new Handler();
    private Runnable updateRunnable;
    private Runnable postRunnable;

    public void start() {
        startTime = System.currentTimeMillis();
        // Zero means no reading yet, so both update listeners ignore the sweep until a result
        // arrives. A real reading of 0 would look the same.
        maxValue = 0;
        minValue = 0;
        linXyjcContent.setVisibility(INVISIBLE);
        running = true;

        // The sweep animators are kept in the fields, so that the next start() or stop() can
        // cancel them. The listeners below cancel them and keep the short settling animators there.
        cancelNeedles();
        maxAnimator = ObjectAnimator.ofFloat(maxZhizhen, "rotation", -150f, 150f);
        minAnimator = ObjectAnimator.ofFloat(minZhizhen, "rotation", -150f, 150f);

        // The pivots are set in a post so that the needles have been laid out, since getWidth() is
        // 0 before layout. Each pivot sits below the image centre by a dp offset, 30 for the max
        // needle and 20 for the min needle, so the needle turns about a point under itself.
        post(new Runnable() {
            @Override
            public void run() {
                maxZhizhen.setPivotX(maxZhizhen.getWidth() / 2);
                maxZhizhen.setPivotY(maxZhizhen.getHeight() / 2 + DensityUtil.dp2px(getContext(), 30.0F));

                minZhizhen.setPivotX(minZhizhen.getWidth() / 2);
                minZhizhen.setPivotY(minZhizhen.getHeight() / 2 + DensityUtil.dp2px(getContext(), 20.0F));
            }
        });

        maxAnimator.setDuration(1000);
        maxAnimator.setRepeatCount(ValueAnimator.INFINITE);
        maxAnimator.setInterpolator(new LinearInterpolator());
        // A 1000 ms duration with infinite REVERSE repeats swings the needle from -150 to 150
        // degrees and back every two seconds until it is cancelled.
        maxAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        minAnimator.setDuration(1000);
        minAnimator.setRepeatCount(ValueAnimator.INFINITE);
        minAnimator.setInterpolator(new LinearInterpolator());
        minAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        maxAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Adding 150 moves the angle onto the reading's 0..300 scale. Example: for sbp 120
                // the window is shifted values 115 to 125, which is rotation -35 to -25. There the
                // sweep is cancelled and the needle settles at maxValue - 153, here -33 degrees. A
                // reading more than 5 outside 0..300 never matches, and the sweep runs on.
                if (maxValue != 0) {
                    value = value + 150;
                    if (value + 5 > maxValue && value - 5 < maxValue) {
                        maxAnimator.cancel();
                        BloodPressureView.this.maxAnimator = ObjectAnimator.ofFloat(maxZhizhen, "rotation", value, maxValue - 150 - 3);
                        BloodPressureView.this.maxAnimator.setDuration(50);
                        BloodPressureView.this.maxAnimator.start();
                    }
                }
            }
        });
        minAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Uses the same match as the max needle, with the dbp value. For dbp 80 the needle
                // settles at -73 degrees.
                if (minValue != 0) {
                    value = value + 150;
                    if (value + 5 > minValue && value - 5 < minValue) {
                        minAnimator.cancel();
                        BloodPressureView.this.minAnimator = ObjectAnimator.ofFloat(minZhizhen, "rotation", value, minValue - 150 - 3);
                        BloodPressureView.this.minAnimator.setDuration(50);
                        BloodPressureView.this.minAnimator.start();
                    }
                }
            }
        });

        maxAnimator.start();
        minAnimator.start();
    }

    private int maxValue = 0;
    private int minValue = 0;

    public void showBp(Object object) {

        // A result that arrives within 2000 ms of start() is held another 2000 ms, so the sweep
        // stays on screen for at least about two seconds. For example, a call 500 ms after start
        // shows the numbers about 2500 ms after start. A later call shows them with no delay.
        if (System.currentTimeMillis() - startTime < 2000) {
            delay = 2000;
            LogUtils.log("==================点击血压获取速度不足2秒");
        } else {
            delay = 0;
            LogUtils.log("==================点击血压获取速度超过3秒");
        }

        // object must be a Bp, or the cast throws ClassCastException.
        final Bp bp = (Bp) object;
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                // This removes the pending stages and clears running before the values are set.
                // The sweep animators keep running here, so their listeners see the new non-zero
                // values and settle the needles.
                stopAnimations();

                maxValue = bp.getSbp();
                minValue = bp.getDbp();

                txtMaxXy.setText(maxValue + "");
                txtMinXy.setText(minValue + "");
                linXyjcContent.setVisibility(VISIBLE);
            }
        };

        // Stage one goes on this view's queue, so removeCallbacks(postRunnable) can drop it. Stage
        // two goes on handler, so handler.removeCallbacks(updateRunnable) drops it.
        post(postRunnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(updateRunnable, delay);
            }
        });
    }

    public void stopAnimations() {
        running = false;
        removeCallbacks(postRunnable);
        // updateRunnable stays null until the first showBp(), so stop() before any result skips
        // the handler removal.
        if (handler != null && updateRunnable != null) {
            handler.removeCallbacks(updateRunnable);
        }
        // clearAnimation() acts on View Animation objects, not on ObjectAnimators. The needles'
        // animators are cancelled by cancelNeedles() in stop().
        maxZhizhen.clearAnimation();
        minZhizhen.clearAnimation();
    }

    public void stop() {
        stopAnimations();
        // The sweeps repeat until cancelled, so a stopped or hidden dial cancels them.
        cancelNeedles();
    }

    /**
     * Both fields are null before the first start(). Cancelling a settling animator partway leaves
     * the needle at its current angle.
     */
    private void cancelNeedles() {
        if (maxAnimator != null) {
            maxAnimator.cancel();
        }
        if (minAnimator != null) {
            minAnimator.cancel();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a change from a non-GONE state to GONE stops the dial. stop() runs before super
        // changes the visibility.
        if (getVisibility() != View.GONE && visibility == View.GONE) {//隐藏时停止
            running = false;
            stop();
        }
        super.setVisibility(visibility);
    }
}
