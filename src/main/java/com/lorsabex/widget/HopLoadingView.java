/*
 * Draws six dots evenly spaced on a circle around the view's centre. While the animator runs, one
 * dot at a time hops outward along its own radius. The update listener in startAnimation turns the
 * animated angle into bounceOffset and activeIndex and then invalidates. onDraw reads both values
 * together with the width and height saved in onMeasure. stopAnimation only cancels, so the last
 * drawn frame stays on screen.
 */
package com.lorsabex.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class HopLoadingView extends View {
    private int width, height;

    // 小球的半径
    private int dotRadius = 15;

    // 绕圆周运动的半径
    private int orbitRadius = 100;

    // 画笔
    private Paint paint;

    // 运动圆周中的运动动画
    private ValueAnimator animator;

    // 运动跳跃的最大高度
    private int maxBounce = 60;

    // 偏移量
    private double bounceOffset = 0d;

    // 记录当前活跃小球的编号
    private int activeIndex = -1;

    public HopLoadingView(Context context) {
        super(context);
        paint = new Paint();
    }

    public HopLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    public HopLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }

    /**
     * 开始动画，通过ValueAnimator 让小球跳动起来
     */
    public void startAnimation() {
        // Cancels any earlier animator first, so repeated calls never leave two animators writing
        // the shared fields.
        if (null != this.animator)
            this.animator.cancel();

        // 一共六个小球
        this.animator = ValueAnimator.ofFloat(0, 3 * 2.0f * (float) Math.PI);
        this.animator.setDuration(3000);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bounceOffset = Math.abs(Math.sin((float) animation.getAnimatedValue())) * maxBounce;
                // activeIndex is floor(value/π)+1, which is 1 to 6 during a cycle. For example, a
                // value of 2.5π gives 2+1=3. onDraw maps that to dot 3%6+1 = 4.
                activeIndex = (int) ((float) animation.getAnimatedValue() / Math.PI) + 1;
                invalidate();
            }
        });
        this.animator.start();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // No invalidate follows, and bounceOffset and activeIndex keep their last values.
        if (null != this.animator)
            this.animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 直接画圆，填充路径
        paint.setColor(Color.parseColor("#24d69a"));
        paint.setAntiAlias(true);
        // 总共需要画六个小球
        for (int i = 1; i <= 6; i++) {
            float xPosition;
            float yPosition;
            // 对于当前需要跳跃的小球进行
            // 记住了当前活跃的小球就可以了
            if (this.activeIndex % 6 + 1 == i) {
                // Moves the active dot outward by bounceOffset along its own radius. For example,
                // at the peak with i=3 (angle π), x = width/2 − 160 and y stays at height/2.
                xPosition = (width / 2) + (float) ((orbitRadius + bounceOffset) * Math.cos(Math.PI * i / 3));
                yPosition = (height / 2) - (float) ((orbitRadius + bounceOffset) * Math.sin(Math.PI * i / 3));
            }
            // 对于不需要跳跃的小球
            else {
                xPosition = (width / 2) + (float) Math.cos(Math.PI * i / 3) * orbitRadius;
                yPosition = (height / 2) - (float) Math.sin(Math.PI * i / 3) * orbitRadius;
            }
            // 使用canvas画出了圆
            canvas.drawCircle(xPosition, yPosition, dotRadius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量了整个布局的宽和高，后面用于绘制路径使用
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }
}
