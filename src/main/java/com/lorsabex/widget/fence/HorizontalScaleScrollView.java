/*
 * Horizontal ruler on BaseScaleView: scale values run left to right from minScale, one unitSpacing
 * apart, and the value under the centred red indicator is the current scale. Scroll position and
 * scale are tied by currentScale = round(finalX / unitSpacing) + halfWidthUnits + minScale, which
 * is recomputed in onMeasure and on every drawIndicator. Dragging scrolls the content by the
 * finger's movement. Lifting the finger snaps the Scroller's target onto the nearest whole tick
 * within the range.
 */
package com.lorsabex.widget.fence;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lorsabex.utils.DensityUtil;

/**
 * 水平刻度线view
 */
public class HorizontalScaleScrollView extends BaseScaleView {

    /**
     * These are working values for the currentScale formula, rewritten in onMeasure and
     * drawIndicator.
     */
    int scrollUnits;
    int halfWidthUnits;
    int scrollX;

    public HorizontalScaleScrollView(Context context) {
        super(context);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setupLayout() {
        // The content spans one spacing per scale step: with the default range that is 490 ×
        // unitSpacing pixels. The baseline sits at the bottom edge, six tick heights down, leaving
        // room above it for the long ticks and their labels.
        contentWidth = (maxScale - minScale) * unitSpacing;
        baseY = scaleHeight * 6;
        majorTickLength = scaleHeight * 3;
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(contentWidth, baseY);
        setLayoutParams(params);
    }

    @Override
    public void scrollToScale(int scale) {
        if (scale < minScale || scale > maxScale) {
            return;
        }
        // The distance is measured from currentScale as computed at the last measure or draw.
        // Going from 30 to 20 with 15px spacing scrolls by -150.
        smoothScrollBy((scale - currentScale) * unitSpacing, 0);
    }


    @Override
    protected void drawBaseline(Canvas canvas, Paint mPaint) {
        canvas.drawLine(0, baseY, contentWidth, baseY, mPaint);//画出基线
    }

    @Override
    protected void drawTicks(Canvas canvas, Paint mPaint) {
        mPaint.setTextSize(DensityUtil.sp2px(getContext(), 10.0F));
        int p = minScale;
        // The loop is inclusive, so both minScale and maxScale get a tick. p equals minScale + i
        // on each labelled tick; with minScale 10, tick 20 is labelled 1500 followed by the unit.
        for (int i = 0; i <= (maxScale - minScale); i++) {
            if (i % 10 == 0) {
                canvas.drawLine(i * unitSpacing, baseY, i * unitSpacing, baseY - majorTickLength, mPaint);
                canvas.drawText(String.valueOf(p * 50) + "米", i * unitSpacing, baseY - majorTickLength - 20, mPaint);
                p += 10;
            } else {
                canvas.drawLine(i * unitSpacing, baseY, i * unitSpacing, baseY - scaleHeight - 10, mPaint);
            }
        }
    }

    @Override
    protected void drawIndicator(Canvas canvas, Paint mPaint) {
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(4);
        // This reads the Scroller's final X, so during an animation the reported scale is the
        // destination. Example: width 1080 and spacing 15 give 36 half-width units, and final X
        // 150 gives 10 units, so the scale is 10 + 36 + 10 = 56. The listener fires on every draw,
        // even when the value is unchanged.
        halfWidthUnits = viewWidth / unitSpacing / 2;
        scrollX = scroller.getFinalX();//获得移动数值
        scrollUnits = (int) Math.rint((double) scrollX / unitSpacing); //四舍五入函数
        currentScale = scrollUnits + halfWidthUnits + minScale;//当前刻度等于移动的数值/刻度间距+半宽刻度数+最小刻度
        if (scrollListener != null)
            scrollListener.onScaleChanged(currentScale);//监听当前刻度改变
        // The canvas is already scrolled, so adding the view's current scroll offset keeps the
        // indicator in the middle of the view.
        canvas.drawLine(halfWidthUnits * unitSpacing + getScrollX(), baseY, halfWidthUnits * unitSpacing + getScrollX(), baseY - majorTickLength - scaleHeight, mPaint);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is limited to baseY. lastScale and baseScale become the scale under the indicator
        // at scroll 0, which ACTION_UP uses to turn a scale back into an X offset.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(baseY, MeasureSpec.AT_MOST));
        viewWidth = getMeasuredWidth();//获得控件宽度
        lastScale = viewWidth / unitSpacing / 2 + minScale;//控件起点刻度=控件宽度/刻度尺长度/2+最小刻度
        baseScale = viewWidth / unitSpacing / 2 + minScale;//控件零刻度点
        halfWidthUnits = viewWidth / unitSpacing / 2;//view宽度一半的省略刻度值
        scrollX = scroller.getFinalX();
        scrollUnits = (int) Math.rint((double) scrollX / unitSpacing); //四舍五入函数
        currentScale = scrollUnits + halfWidthUnits + minScale;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 手指按下
                // 判断当前View滚动是否完毕（是否已经停止滚动），false表示没有停止滚动。
                if (scroller != null && !scroller.isFinished()) {
                    // 终止滚动
                    scroller.abortAnimation();
                }
                // Returning true on DOWN keeps the following MOVE and UP events coming to this
                // view.
                lastTouchX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (currentScale < minScale) {
                    currentScale = minScale;//小于最小刻度则取最小刻度
                }
                if (currentScale > maxScale) {
                    currentScale = maxScale;//大于最大刻度则取最大刻度
                }
                // baseScale is the scale at scroll 0, so this gives an exact tick offset. Scale 56
                // with base 46 and spacing 15 gives 150.
                int finalScrollX = (currentScale - baseScale) * unitSpacing;
                scroller.setFinalX(finalScrollX);
                postInvalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A positive dx (finger moving left) scrolls toward larger scales. Movement is
                // refused only when the scale moved toward a limit since the last step, is at or
                // past that limit, and the drag still heads outward. Such events go to the default
                // handler, and lastTouchX keeps its old value.
                int dx = lastTouchX - x;
                //判断图像位移是否超过临界点
                if (currentScale - lastScale < 0) {
                    if (currentScale <= minScale && dx <= 0) {
                        return super.onTouchEvent(event);
                    }
                } else if (currentScale - lastScale > 0) {
                    if (currentScale >= maxScale && dx >= 0) {
                        return super.onTouchEvent(event);
                    }
                }
                //如果没有越界，平滑滚动横坐标距离
                smoothScrollBy(dx, 0);//纵向不滚动，dy设为0
                // 将本次的x坐标保存，供下次计算位移
                lastTouchX = x;
                //通知重绘
                postInvalidate();
                lastScale = currentScale;
                return true;
        }
        return super.onTouchEvent(event);
    }

}
