/*
 * Abstract base for a horizontally scrolling ruler. It reads the scale range, tick spacing and
 * tick height from XML attributes, then lets the subclass derive its layout in setupLayout.
 * Scrolling is driven by a Scroller: smoothScrollBy moves its target, and computeScroll keeps
 * calling scrollTo and invalidating until it finishes. Each frame, onDraw builds one Paint and
 * passes it to drawBaseline, drawTicks and drawIndicator in that order. The subclass reports the
 * resulting scale through OnScrollListener.
 */
package com.lorsabex.widget.fence;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.lorsabex.R;
import com.lorsabex.utils.DensityUtil;

public abstract class BaseScaleView extends View {

    protected int viewWidth;//view宽度
    protected int baseY;//基线坐标
    protected int scaleHeight;//刻度线高度
    protected int majorTickLength;//长刻度线高度
    protected int unitSpacing;//单位长度（两刻度间距）
    protected int minScale;//最小刻度
    protected int maxScale;//最大刻度
    protected int currentScale;//当前刻度
    protected Scroller scroller;//滚动
    protected int contentWidth;//内容宽度
    protected OnScrollListener scrollListener;//监听器

    protected int lastTouchX;//上次点击坐标
    protected int lastScale;//上次当前刻度
    protected int baseScale;//起点刻度

    /**
     * readAttributes reads the TypedArray by index 0 to 3 in this array's order, so reordering
     * entries changes which attribute feeds which field.
     */
    public static final int[] styleAttrs = {
            R.attr.lf_scale_view_min,
            R.attr.lf_scale_view_max,
            R.attr.lf_scale_view_margin,
            R.attr.lf_scale_view_height
    };

    public BaseScaleView(Context context) {
        super(context);
        readAttributes(null);
    }

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public BaseScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseScaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    protected abstract void setupLayout();

    public abstract void scrollToScale(int scale);


    /**
     * 平滑滚动
     *
     * @param dx 横向移动距离
     * @param dy 纵向移动距离
     **/

    public void smoothScrollBy(int dx, int dy) {
        // 调用startScroll()方法来初始化滚动数据
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy);
    }

    protected abstract void drawBaseline(Canvas canvas, Paint mPaint);

    /**
     * This runs from every constructor, so setupLayout executes inside the base constructor,
     * before the subclass's field initializers. Fields a subclass sets there must therefore have
     * no initializers, or they would be overwritten. When an attribute is absent, the defaults are
     * a scale of 10 to 500, 5dp spacing and an 8dp tick height.
     */
    protected void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, styleAttrs);
        minScale = a.getInteger(0, 10);
        maxScale = a.getInteger(1, 500);
        unitSpacing = a.getDimensionPixelOffset(2, DensityUtil.dp2px(getContext(), 5.0F));
        scaleHeight = a.getDimensionPixelOffset(3, DensityUtil.dp2px(getContext(), 8.0F));
        a.recycle();
        // The Scroller is created here, so it exists before any touch, measure or draw path reads
        // its final X.
        scroller = new Scroller(getContext());
        setupLayout();
    }

    protected abstract void drawTicks(Canvas canvas, Paint mPaint);

    protected abstract void drawIndicator(Canvas canvas, Paint mPaint);

    /**
     * While computeScrollOffset reports an unfinished animation, the view jumps to the
     * interpolated position and redraws, which schedules the next call.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        // 判断Scroller是否执行完毕
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // 通知View重绘-invalidate()->onDraw()->computeScroll()
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new Paint per frame means colour and stroke changes made during one draw don't carry
        // into the next. Within a frame they do carry, which is why drawIndicator runs last.
        Paint mPaint = new Paint();
        mPaint.setColor(Color.GRAY);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);//防抖
        mPaint.setStyle(Paint.Style.STROKE);//设置空心
        mPaint.setTextAlign(Paint.Align.CENTER);
        drawBaseline(canvas, mPaint);
        drawTicks(canvas, mPaint);
        drawIndicator(canvas, mPaint);
        super.onDraw(canvas);
    }

    public void setCurScale(int curS) {
        // The input is divided by 50 to match tick labels that show scale × 50. For example, 1500
        // becomes scale 30, which the default 10 to 500 range accepts. Integer division drops the
        // remainder, so 1549 also gives 30.
        int mCurs = curS / 50;
        if (mCurs < minScale || mCurs > maxScale) {//输入非法直接返回
            return;
        }
        scrollToScale(mCurs);//方法里会含有滚动显示
        postInvalidate();
    }

    /**
     * 当滚动条改变刻度的时候，当你的一些控件需要跟着滚动条变化的时候需要用到这个监听
     *
     * @param scrollListener
     */
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollListener {
        /**
         * 当滚动条改变刻度的时候
         *
         * @param scale
         */
        void onScaleChanged(int scale);
    }
}
