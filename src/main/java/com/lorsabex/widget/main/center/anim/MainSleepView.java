/*
 * Draws sleep segments as colored blocks placed end to end in one horizontal bar. Each block's
 * width is proportional to its duration within the span from startTime to endTime. setSleepTimes
 * supplies the list and the span and triggers a redraw, with a brief alpha pulse when the list is
 * not empty. Every onDraw rebuilds segmentRects from the segments. onTouchEvent hit-tests a press
 * against those rectangles and reports the segment index to the registered listener, so touches
 * only match what was last drawn.
 */
package com.lorsabex.widget.main.center.anim;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorsabex.R;
import com.lorsabex.model.bean.Sleep;
import com.lorsabex.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示睡眠时间
 */
public class MainSleepView extends View {

    private long startTime;
    private long endTime;
    private Paint paint;
    private SleepClickListener clickListener;


    private int topOffset = DensityUtil.dp2px(getContext(), 10);
    private int leftOffset = DensityUtil.dp2px(getContext(), 10);
    private int rightOffset = DensityUtil.dp2px(getContext(), 10);
    private int barHeight = DensityUtil.dp2px(getContext(), 140);
    private int width = DensityUtil.getScreenWidth(getContext());
    /**
     * Screen rectangles of the last drawn segments, in the same order as segments so that a
     * rectangle's index is its segment's index.
     */
    private List<RectF> segmentRects=new ArrayList<>();
    private List<Sleep.Segment> segments=new ArrayList<>();

    public MainSleepView(Context context) {
        super(context);
        initPaint();
    }

    public MainSleepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MainSleepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStrokeWidth(5f);
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtil.sp2px(getContext(), 14));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void clearSegments() {
        // Assigns fresh lists rather than clearing, so a list the caller passed to setSleepTimes
        // is not emptied.
        segmentRects=new ArrayList<>();
        segments=new ArrayList<>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt below on every draw, so rectangles from an earlier layout never answer touches.
        segmentRects.clear();

        // The measured width replaces the screen-width default set at construction.
        width = getMeasuredWidth();
        // The bar fills the height left below the top offset.
        barHeight = getMeasuredHeight() - topOffset;
        paint.setColor(Color.parseColor("#ffcb75"));
        RectF mainBar = new RectF();
        mainBar.set(leftOffset, topOffset, width - rightOffset, barHeight + topOffset);
        if (segments.size() > 0) {
            float startPosX = leftOffset;
            float totalSleepTime = endTime - startTime;
            // Pixels per time unit: with a span of 100 units and 500 px between the offsets, each
            // unit is 5 px, so a 20-unit segment is 100 px wide.
            float eachWidth = (width - leftOffset - rightOffset) / totalSleepTime;
            // A status outside -2 to 2 keeps the color chosen for the previous segment, or the
            // sober color for the first segment.
            int colorResId=R.color.sleepSoberColor;
            for (int i = 0; i < segments.size(); i++) {
                RectF r = new RectF();
                float top = topOffset;
                float left = startPosX;
                // Each block starts where the previous one ended, so only durations matter; gaps
                // between segment times take up no width.
                float right = left + (segments.get(i).getEndTime() - segments.get(i).getStartTime()) * eachWidth;
                float bottom = barHeight + topOffset;
                r.set(left, top, right, bottom);

                // 按状态选择颜色
                switch (segments.get(i).getStatus()) {
                    case -2:
                    case -1:
                        colorResId=R.color.barchart_colorhs_press;
                        break;
                    case 1:
                        colorResId=R.color.barchart_colorh_unpress;
                        break;
                    case 2:
                        colorResId=R.color.barchart_colorhs_unpress;
                        break;
                    case 0:
                        colorResId=R.color.sleepSoberColor;
                        break;
                }
                paint.setColor(getResources().getColor(colorResId));
                canvas.drawRect(r, paint);
                segmentRects.add(r);
                startPosX = right;
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //接受点击事件，回调出去
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Every rectangle that contains the press reports its index, and the event is then
            // passed to the default handling.
            for (int i = 0; i < segmentRects.size(); i++) {
                RectF cRect = segmentRects.get(i);
                if (cRect.contains(event.getX(), event.getY())) {
                    if (clickListener != null) {
                        clickListener.onSegmentClick(i);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public interface SleepClickListener {
        void onSegmentClick(int i);
    }

    public void setSleepClick(SleepClickListener v) {
        clickListener = v;
    }
    /**
     * Keeps a reference to the caller's list rather than a copy; the alpha animation runs from 1
     * to 0.3 and back over 2 s.
     */
    public void setSleepTimes(List<Sleep.Segment> segments,long start,long end){
        this.segments=segments;
        this.startTime=start;
        this.endTime=end;
        if (segments.size() > 0) {
            // 添加闪光透明度变化动画
            ObjectAnimator shiningAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f, 1f);
            shiningAnimator.setDuration(2000);
            shiningAnimator.start();
        }
        invalidate();
    }

}
