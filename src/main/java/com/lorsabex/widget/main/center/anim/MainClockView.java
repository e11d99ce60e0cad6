/*
 * Draws a white circular face and two hands whose angles come from the float fields hour and
 * minute, which onDraw reads on every frame. The instant setters cancel any running animator on
 * the same hand and then write the field. The animated setters start a ValueAnimator from the
 * current field value, so a new target continues from wherever the hand is.
 */
package com.lorsabex.widget.main.center.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Clock face of the sedentary module. The hands show a sitting time: the hour hand turns once per
 * 12 hours and the minute hand once per 60 minutes. setHour/setMinute move a hand at once, the
 * ...Animation setters turn it there over 1000 ms.
 */
public class MainClockView extends View {
    private Paint facePaint;
    private Paint handPaint;
    /**
     * Can hold fractional values during an animation, and values outside 0 to 12; onDraw takes it
     * modulo 12.
     */
    private float hour;
    private float minute;
    private ValueAnimator hourAnimator;
    private ValueAnimator minuteAnimator;

    public MainClockView(Context context) {
        super(context);
        initPaint();
    }

    public MainClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MainClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private float dp(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero and truncates to whole pixels, though the result is returned
        // as a float: 3 dp at density 2.75 is 8.25 + 0.5, so 8.
        return (int) (density * dp + 0.5f * (dp >= 0 ? 1 : -1));
    }

    private void initPaint() {
        facePaint = new Paint();
        facePaint.setColor(Color.parseColor("#ffffff"));
        facePaint.setStyle(Paint.Style.STROKE);
        facePaint.setStrokeWidth(dp(3));
        facePaint.setAntiAlias(true);

        handPaint = new Paint();
        handPaint.setColor(Color.parseColor("#ffffff"));
        handPaint.setStyle(Paint.Style.STROKE);
        handPaint.setStrokeCap(Paint.Cap.ROUND);
        handPaint.setAntiAlias(true);
    }

    public void setHour(int hour) {
        cancel(hourAnimator);
        this.hour = hour;
        invalidate();
    }

    public void setMinute(int minute) {
        cancel(minuteAnimator);
        this.minute = minute;
        invalidate();
    }

    public void setHourAnimation(float hour) {
        cancel(hourAnimator);
        // Starts from this.hour, which a cancelled animator leaves part-way, so the hand does not
        // jump back before turning.
        hourAnimator = ValueAnimator.ofFloat(this.hour, hour);
        hourAnimator.setDuration(1000);
        hourAnimator.setInterpolator(new DecelerateInterpolator());
        hourAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MainClockView.this.hour = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        hourAnimator.start();
    }

    public void setMinuteAnimation(float minute) {
        cancel(minuteAnimator);
        minuteAnimator = ValueAnimator.ofFloat(this.minute, minute);
        minuteAnimator.setDuration(1000);
        minuteAnimator.setInterpolator(new DecelerateInterpolator());
        minuteAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MainClockView.this.minute = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        minuteAnimator.start();
    }

    /**
     * Only a running animator is cancelled; after that its update listener stops writing the
     * field, which keeps its last value.
     */
    private void cancel(ValueAnimator animator) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by the face stroke width so the 3 dp circle is not clipped at the view edge; a
        // view too small for that draws nothing.
        float radius = Math.min(cx, cy) - dp(3);
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, facePaint);

        // 12 o'clock is straight up; angles grow clockwise.
        double hourAngle = Math.toRadians((hour % 12) * 30 + (minute % 60) / 2f - 90);
        handPaint.setStrokeWidth(dp(4));
        // The hour hand moves half a degree per minute: hour 3 and minute 30 give 90 + 15 - 90 =
        // 15 degrees, just below the 3 o'clock direction, since screen y grows downward. It
        // reaches half the radius.
        canvas.drawLine(cx, cy, cx + (float) Math.cos(hourAngle) * radius * 0.5f,
                cy + (float) Math.sin(hourAngle) * radius * 0.5f, handPaint);

        // Six degrees per minute: minute 15 gives 90 - 90 = 0 degrees, pointing right at 3
        // o'clock.
        double minuteAngle = Math.toRadians((minute % 60) * 6 - 90);
        handPaint.setStrokeWidth(dp(2));
        // The longer, thinner minute hand reaches 0.8 of the radius.
        canvas.drawLine(cx, cy, cx + (float) Math.cos(minuteAngle) * radius * 0.8f,
                cy + (float) Math.sin(minuteAngle) * radius * 0.8f, handPaint);
    }
}
