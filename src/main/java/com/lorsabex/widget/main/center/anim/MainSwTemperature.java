/*
 * Draws a vertical mercury line for a thermometer that spans -30 to 40 degrees. The line runs from
 * a fixed bottom point at topY up to a height set by setTemperature, or moves one dp per call
 * through animateStep for a rise-and-fall effect. Both methods rebuild the shared path, and onDraw
 * only strokes it. Smaller Y values are higher on screen, so warmer readings give a smaller end Y.
 */
package com.lorsabex.widget.main.center.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水杯温计，分别为-30，40摄氏度
 */
public class MainSwTemperature extends View {
    private float lineX = dpToPx(75);
    private float topY = dpToPx(150) - dpToPx(24);//柱状图最低位置，就是柱状图的底部
    private float baseY = dpToPx(150);
    /**
     * Pixel distance between the -30 mark at baseY - 33dp and the 40 mark at 23dp, which is 94dp.
     */
    private float range = baseY - dpToPx(33) - dpToPx(23);
    private Path path = new Path();
    private Paint paint = new Paint();

    private float currentY = topY; // 当前Y坐标
    private int direction = 1; // 1=向上, 2=向下

    public MainSwTemperature(Context context) {
        super(context);
        initPaint();
    }

    public MainSwTemperature(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MainSwTemperature(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private float dpToPx(float dp) {
        // Rounds half away from zero, so 1.5 becomes 2 and -1.5 becomes -2, and returns the result
        // as a whole number.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f * (dp >= 0 ? 1 : -1));
    }



    private void initPaint() {
        paint.setColor(Color.parseColor("#fa5820"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(3));
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    // 更新动画
    public void animateStep() {
        // Redraws from topY to currentY, moving 1dp per call up to about 16.6dp from the top and
        // then back down to topY, over and over; postInvalidate lets callers step it from any
        // thread.
        path.reset();

        path.moveTo(lineX, topY);
        // 根据方向更新位置
        switch (direction) {
            case 1: // 向上
                currentY -= dpToPx(1);
                path.lineTo(lineX, currentY);
                if (currentY <= dpToPx(16.6f)) {
                    direction = 2;
                }
                break;

            case 2: // 向下
                currentY += dpToPx(1);
                path.lineTo(lineX, currentY);
                if (currentY >= topY) {
                    direction = 1;
                }
                break;
        }

        // 触发重绘
        postInvalidate();
    }

    public void setTemperature(float value) {
        path.reset();
        path.moveTo(lineX, topY);

        if (value == -30) {
            path.lineTo(lineX, baseY - dpToPx(33));
        } else if (value == 40) {
            path.lineTo(lineX, dpToPx(23));
        } else if (value < -30) {
            // Below -30 the line stops 4dp above the bottom point, and above 40 it goes to 20dp,
            // past the 40 mark.
            path.lineTo(lineX, topY - dpToPx(4));
        } else if (value > 40) {
            path.lineTo(lineX, dpToPx(20));
        } else {
            // Linear map: 5 degrees gives 94 - 94 / 70 * 35 + 23 = 70dp, halfway between the -30
            // and 40 marks.
            path.lineTo(lineX, range - (range / 70.0f) * (value + 30) + dpToPx(23));
        }

        invalidate();
    }

    public void resetPath() {
        path.reset();
        // Restarts animateStep from the bottom while showing the -30 level.
        currentY = topY;
        path.moveTo(lineX, topY);
        path.lineTo(lineX, baseY - dpToPx(33));

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
