/*
 * Draws one vertical stroke at lineX, rising from baseY, as a thermometer level; each change
 * rebuilds the shared path, and onDraw strokes it. setTemperature places the top of the stroke for
 * a reading, and reset returns it to the -30 position. step drives an up-and-down sweep of one dp
 * per call.
 */
package com.lorsabex.widget.main.center.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class MainBodyTemperature extends View {
    private Path path;
    private Paint paint;
    private int direction = 1;
    private float lineX = dp(75);// 温度刻度x

    private float bottomY = dp(150);// 底部y坐标

    private float baseY = bottomY - dp(24);// 刻度线的起始y坐标

    /**
     * About 94 dp: the span between the -30 mark at bottomY − 33 dp (117 dp) and the 40 mark at 23
     * dp.
     */
    private float scaleHeight = bottomY - dp(33) - dp(23);// 刻度值高度

    private float currentY = baseY;

    public MainBodyTemperature(Context context) {
        super(context);
        path = new Path();
        paint = new Paint();
        initPaint();
    }

    public MainBodyTemperature(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        paint = new Paint();
        initPaint();
    }

    public MainBodyTemperature(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        path = new Path();
        paint = new Paint();
        initPaint();
    }

    /**
     * Rounds half away from zero and truncates to whole pixels; at density 2.75, 16.6 dp becomes
     * 45.65 + 0.5, which gives 46 px.
     */
    private float dp(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int value = (int) (density * dp + 0.5f * (dp >= 0 ? 1 : -1));
        return value;
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint.setColor(Color.parseColor("#fa5820"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(3));
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Grows the stroke 1 dp per call until its top reaches 16.6 dp, then shrinks it back to baseY.
     * postInvalidate lets the redraw request come from any thread.
     */
    public void step() {
        path.reset();
        path.moveTo(lineX, baseY);
        switch (direction) {
            case 1:
                currentY -= dp(1);
                path.lineTo(lineX, currentY);
                if (currentY <= dp(16.6f))
                    direction = 2;
                break;
            case 2:
                currentY += dp(1);
                path.lineTo(lineX, currentY);
                if (currentY >= baseY)
                    direction = 1;
                break;
        }
        postInvalidate();
    }

    /**
     * Maps -30..40 linearly over scaleHeight. A reading of 5 gives tempHeight 94/70 × 35 = 47 dp
     * and a top at 94 − 47 + 23 = 70 dp. The exact ends match the formula, readings beyond them
     * stop at baseY − 4 dp or 20 dp, and currentY is left unchanged.
     */
    public void setTemperature(float temperature) {
        path.reset();

        path.moveTo(lineX, baseY);
        if (temperature == -30) {
            path.lineTo(lineX, bottomY - dp(33));
        } else if (temperature == 40) {
            path.lineTo(lineX, dp(23));
        } else if (temperature < -30) {
            path.lineTo(lineX, baseY - dp(4));
        } else if (temperature > 40) {
            path.lineTo(lineX, dp(20));
        } else {
            float tempHeight = scaleHeight / 70 * (temperature + 30);
            path.lineTo(lineX, (scaleHeight - tempHeight) + dp(23));
        }

        invalidate();
    }

    public void reset() {
        path.reset();
        currentY = baseY;
        path.moveTo(lineX, baseY);
        path.lineTo(lineX, bottomY - dp(33));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
