/*
 * Extends TextView and draws a filled red heart path before the text, so the reading sits on top
 * of the heart. An infinite ValueAnimator drives beatScale, and each update redraws the view with
 * the heart resized around its centre. startAnim and stopAnim both leave at most one animator
 * alive, and stopAnim restores the resting size.
 */
package com.lorsabex.widget.main.center.anim;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * Heart-rate module: a beating heart drawn behind the reading. startAnim() clears the text and
 * beats the heart once a second until stopAnim(); showValue puts the reading in the middle.
 */
@SuppressLint("AppCompatCustomView")
public class MainHeartRateView extends TextView {
    private Paint heartPaint;
    private Path heartPath = new Path();
    private ValueAnimator beatAnimator;
    /**
     * Heart size as a fraction of the view, 1 when at rest.
     */
    private float beatScale = 1f;

    public MainHeartRateView(Context context) {
        super(context);
        init();
    }

    public MainHeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainHeartRateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        heartPaint = new Paint();
        heartPaint.setColor(Color.parseColor("#ff245e"));
        heartPaint.setStyle(Paint.Style.FILL);
        heartPaint.setAntiAlias(true);
    }

    public void startAnim() {
        // Stops any earlier animator first, so two never write beatScale at once.
        stopAnim();
        setText("");
        // 60 beats a minute: grow to 1.15 and back in each second.
        beatAnimator = ValueAnimator.ofFloat(1f, 1.15f, 1f);
        beatAnimator.setDuration(1000);
        // Runs until stopAnim cancels it. The 1, 1.15, 1 keyframes make each repeat start and end
        // at rest, so there is no jump between beats.
        beatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        beatAnimator.setInterpolator(new LinearInterpolator());
        beatAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                beatScale = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        beatAnimator.start();
    }

    public void stopAnim() {
        if (beatAnimator != null) {
            beatAnimator.cancel();
            beatAnimator = null;
        }
        // Reset after the cancel, which leaves the last animated value, so the heart returns to
        // its resting size.
        beatScale = 1f;
        invalidate();
    }

    public void showValue(String value) {
        setText(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A 100 x 200 px view gives size 100 x 0.4 = 40 px at rest and 46 px at the peak of a
        // beat.
        float size = Math.min(getWidth(), getHeight()) * 0.4f * beatScale;
        if (size > 0) {
            // Two arcs on top meeting in a point below.
            heartPath.reset();
            // Starts at the bottom point, curves up the left lobe to the notch at cy - 0.5 size,
            // then mirrors the curve on the right back to the bottom.
            heartPath.moveTo(cx, cy + size);
            heartPath.cubicTo(cx - size * 2f, cy - size * 0.2f, cx - size * 0.6f, cy - size * 1.4f, cx, cy - size * 0.5f);
            heartPath.cubicTo(cx + size * 0.6f, cy - size * 1.4f, cx + size * 2f, cy - size * 0.2f, cx, cy + size);
            heartPath.close();
            canvas.drawPath(heartPath, heartPaint);
        }
        // Called after the heart is drawn, so TextView draws the reading over it.
        super.onDraw(canvas);
    }
}
