/*
 * Draws a 240-degree gauge of radial tick marks with a fixed label above and a value string below,
 * coloring the ticks up to the current progress and marking the progress tick with a longer line.
 * setCurrentValues clamps the input and converts it to degrees through scale. It then animates
 * animatedValue, whose listener converts it back into progress before each redraw. startTicking
 * instead drives progress from a background Timer that posts each step to the UI thread.
 * onSizeChanged sets the center and radius that onDraw relies on.
 */
package com.lorsabex.widget.main.center.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lorsabex.utils.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

public class MainMovmentProgressBar extends View {

    /**
     * Replaced in onSizeChanged by half the smaller side minus 6dp.
     */
    private int radius = DensityUtil.dp2px(getContext(), 120);
    private float centerX;
    private float centerY;
    private Paint valueTextPaint;
    private Paint labelTextPaint;
    private Paint arcPaint;

    private float animatedValue = 0;
    private float pendingValue = 0;
    private float maxValue = 60;
    private float progress = 0;
    private String valueText;
    private float extraOffset = 0;
    /**
     * Degrees per unit of value, sweepAngle / maxValue; with the defaults that is 240 / 60 = 4.
     */
    private float scale;


    private float valueTextSize = DensityUtil.sp2px(getContext(), 40);
    private float labelTextSize = DensityUtil.sp2px(getContext(), 20);

    private int animDuration = 1000;

    private float arcRadius = DensityUtil.dp2px(getContext(), 80);
    private float tickLength = DensityUtil.dp2px(getContext(), 10);
    private String primaryColor = "#009fdb";
    private String secondaryColor = "#2dbcff";
    private int tickCount = 60;
    private int sweepAngle = 240;
    /**
     * Integer division: 240 / 60 = 4 degrees between ticks.
     */
    private float tickAngle = sweepAngle / tickCount;
    /**
     * 360 - 120 = 240, which is -120 degrees, so ticks 0 to 60 run from -120 to +120 degrees
     * around straight up.
     */
    private int startAngle = 360 - sweepAngle / 2;
    /**
     * 360 - 240 = 120; onDraw adds it after the tick loop, so the total turn of 240 + 90 * 4 + 120
     * = 720 degrees puts the canvas back in its starting orientation before the text is drawn.
     */
    private int endRotation = 360 - startAngle;
    private ValueAnimator animator;

    public MainMovmentProgressBar(Context context) {
        super(context, null);
        initPaints();
    }

    public MainMovmentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initPaints();
    }

    public MainMovmentProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Cancels any running animation first so that two listeners never write animatedValue at once;
     * the new animation starts from the caller's start value.
     */
    private void animateTo(float start, float end, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedValue = (float) animation.getAnimatedValue();
                // 转换回原始数值
                progress = animatedValue / scale;
                invalidate();
            }
        });
        animator.start();
    }

    private void initPaints() {
        // Computed from the defaults here; setMaxValues recomputes it when the maximum changes.
        scale = sweepAngle / maxValue;
        // 弧线画笔
        arcPaint = new Paint();
        arcPaint.setColor(Color.parseColor(primaryColor));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 3));
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setAntiAlias(true);

        // 数值文字画笔
        valueTextPaint = new Paint();
        valueTextPaint.setTextSize(valueTextSize);
        valueTextPaint.setColor(Color.parseColor(primaryColor));
        valueTextPaint.setTextAlign(Paint.Align.CENTER);

        // 标签文字画笔
        labelTextPaint = new Paint();
        labelTextPaint.setTextSize(labelTextSize);
        labelTextPaint.setColor(Color.parseColor(primaryColor));
        labelTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int timerValue = 0;
    private Timer timer;
    private int phase = 0; // 0=递增阶段, 1=递减阶段
    
    /**
     * Every 60 ms on the Timer's thread, timerValue climbs from 0 to 10000 in steps of 250 and
     * then falls back, 40 steps each way or about 2.4 s per sweep. Each step is copied into
     * tickValue before it changes, so the runnable posted to the UI thread draws that step's
     * value.
     */
    public void startTicking() {
        timerValue = 0;
        phase = 0;
        timer = new Timer();
        
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final int tickValue = timerValue;
                post(new Runnable() {
                    @Override
                    public void run() {
                        progress = tickValue;
                        // Scales the tick value by 1/40, so 10000 maps to 250.
                        animatedValue = progress / 40;
                        invalidate();
                    }
                });
                
                if (phase == 0) {
                    // 递增阶段：每次增加250，直到10000
                    timerValue += 250;
                    // Clamped so the falling phase starts exactly at 10000.
                    if (timerValue >= 10000) {
                        phase = 1; // 转换到递减阶段
                        timerValue = 10000;
                    }
                } else if (phase == 1) {
                    // 递减阶段：每次减少250，直到0
                    timerValue -= 250;
                    if (timerValue <= 0) {
                        phase = 0; // 转换到递增阶段
                        timerValue = 0;
                    }
                }
            }
        }, 0, 60);
    }
    
    /**
     * Cancels the Timer and drops the reference; runnables that were already posted still run.
     */
    public void stopTicking() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 自定义折线的方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Turns to the first tick at -120 degrees from straight up; each tick is then drawn as a
        // vertical line above the center, and the canvas is rotated by tickAngle after every pass.
        canvas.rotate(startAngle, centerX, centerY);
        // 绘制刻度线
        if (TextUtils.isEmpty(valueText)) {
            valueText = "";
        }

        // 计算进度角度
        float value = maxValue / tickCount;
        // Index of the tick that matches progress; with maxValue 60 and 60 ticks each tick is 1
        // unit, so progress 30 gives tick 30.
        int progressIndex = (int) (progress / value);

        // 绘制
        for (int i = 0; i < 90; i++) {
            // 如果当前刻度在进度范围内，使用不同颜色
            if (i <= tickCount || i >= 90) {
                // Only ticks 0 to 60 pass the check above, so 61 lines are drawn while the loop
                // still rotates 90 times; the progress tick reaches 5.5 tick lengths out, longer
                // than the others.
                if (i == progressIndex) {
                    arcPaint.setColor(Color.parseColor(primaryColor));
                    canvas.drawLine(centerX,
                            centerY - radius / 2 - (arcRadius - tickLength) / 2,
                            centerX,
                            centerY - radius / 2 - 5.5f * tickLength,
                            arcPaint);
                } else {
                    // Ticks at or below the progress index use the secondary color, and the rest
                    // use the primary color.
                    if (i <= progressIndex || i >= 90) {
                        arcPaint.setColor(Color.parseColor(secondaryColor));
                    } else {
                        arcPaint.setColor(Color.parseColor(primaryColor));
                    }
                    canvas.drawLine(centerX,
                            centerY - radius / 2 - (arcRadius - tickLength) / 2,
                            centerX,
                            centerY - radius / 2 - (arcRadius - tickLength) / 2 - tickLength,
                            arcPaint);

                }
            }

            // 旋转到下一个刻度
            canvas.rotate(tickAngle, centerX, centerY);
        }

        // 恢复旋转
        canvas.rotate(endRotation, centerX, centerY);

        // 计算文本位置
        float labelY = centerY - 2 * valueTextSize / 3;
        // The label sits 2/3 of the value text size above the center, and the value sits the same
        // distance below it.
        float valueY = centerY + 2 * valueTextSize / 3;
        canvas.drawText("今日步数", centerX, labelY, labelTextPaint);
        canvas.drawText(valueText, centerX, valueY, valueTextPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the smaller side less a 6dp margin; the center is pushed 20dp below the middle of
        // the view.
        radius = Math.min(w, h) / 2 - DensityUtil.dp2px(getContext(), 6);
        centerX = w / 2;
        centerY = h / 2 + DensityUtil.dp2px(getContext(), 20);
    }

    public void setContent(String content) {
        this.valueText = content;
    }


    //实际数据设置
    public void setCurrentValues(float v) {
        // The text is taken before clamping, so 75 with a maximum of 60 shows 75 while the arc
        // stops at 60.
        valueText = (int) v + "";
        if (v > maxValue) {
            v = maxValue;
        }
        if (v <= 0) {
            v = 0;
        }
        // Example: v = 30 with scale 4 animates animatedValue toward 120 over 1 s, and the
        // listener sets progress = 120 / 4 = 30 at the end.
        progress = v;
        //放大
        animateTo(animatedValue, v * scale, animDuration);
    }

    public void setMaxValues(float max) {
        maxValue = max;
        // Keeps scale in step, so later setCurrentValues calls convert with the new maximum.
        scale = sweepAngle / max;
    }
}
