/*
 * Draws a bar split into time segments across the window from startTime to endTime and reports a
 * tapped segment to a listener as text. setSedentaryTimes stores the list and the window, arms a
 * one-time pulse and invalidates. onDraw paints the background bar, sizes each segment in
 * proportion to its duration and records its rectangle in rects. onTouchEvent relies on rects
 * matching segments index by index, so taps only register after a draw.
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

import com.lorsabex.constants.SedentaryStatus;
import com.lorsabex.model.bean.Sedentary;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
* 主界面中心久坐历史显示
* */
public class HistorySedentaryView extends View {
    /**
     * onDraw sets the bar to the measured height less the top margin, so this initial value is
     * replaced on the first draw.
     */
    private int barHeight;
    /**
     * The 10 dp margins inset the bar on the left and right and push it down from the top.
     */
    private int topMargin = DensityUtil
            .dp2px(getContext(), 10);
    private int leftMargin = DensityUtil
            .dp2px(getContext(), 10);
    private int rightMargin = DensityUtil
            .dp2px(getContext(), 10);
    private int viewWidth = DensityUtil
            .getScreenWidth(getContext());
    private Paint paint;
    /**
     * Hit areas rebuilt on each draw, one per segment in list order.
     */
    private List<RectF> rects;
    private SedentaryClickListener clickListener;
    /**
     * Empty until setSedentaryTimes, so onDraw paints only the background. The caller's list is
     * kept, not copied, so later changes to it show on the next draw.
     */
    private List<Sedentary.Segment> segments = new ArrayList<>();
    /**
     * The window bounds must use the same unit as the segment times, which onTouchEvent treats as
     * epoch milliseconds by passing them to Date.
     */
    private long startTime;
    private long endTime;
    private boolean pulsePending;

    public HistorySedentaryView(Context context) {
        super(context);
        this.barHeight = DensityUtil.dp2px(context,140);
        this.rects = new ArrayList<>();
        initPaint();
    }

    public HistorySedentaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.barHeight = DensityUtil.dp2px(context,140);
        this.rects = new ArrayList<>();
        initPaint();
    }

    public HistorySedentaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.barHeight = DensityUtil.dp2px(context,140);
        this.rects = new ArrayList<>();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtil.sp2px(getContext(), 14));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without clearing, rectangles from earlier frames would come before the new ones and taps
        // would map to the wrong segment.
        this.rects.clear();

        //初始画总画布
        viewWidth = getMeasuredWidth();
        // The bar fills the height left below the top margin.
        barHeight = getMeasuredHeight() - topMargin;
        paint.setColor(Color.parseColor("#d43903"));
        RectF rectF = new RectF();
        rectF.set(leftMargin, topMargin, viewWidth - rightMargin, barHeight + topMargin);
        canvas.drawRect(rectF, paint);

        if (segments.size() > 0) {
            // The first draw with segments after they are set starts a 2-second alpha pulse
            // 1 → 0.3 → 1 on the whole view.
            if (pulsePending) {
                pulsePending = false;
                ObjectAnimator analyseAnim = ObjectAnimator.ofFloat(this, "alpha", 1, 0.3f, 1);
                analyseAnim.setDuration(2000);
                analyseAnim.start();
            }
            //分析久坐数据，画条,初始为0
            float totalTime = endTime - startTime;
            // Pixels per time unit: a 1000 px view with 10 px margins gives xDistance 980, and
            // over a 3,600,000 ms window dx is about 0.000272, so a 1,800,000 ms segment is 490 px
            // wide. If endTime equals startTime, the float division makes dx infinite.
            float xDistance = viewWidth - leftMargin - rightMargin;
            float dx = xDistance / totalTime;

            // Segments are placed end to end from the left margin, each starting where the
            // previous one ended, so gaps between segment times take no width.
            float left = leftMargin;
            float top = topMargin;
            float right;
            for (int i = 0; i < segments.size(); i++) {
                RectF focus = new RectF();
                right = left + (segments.get(i).getEndTime() - segments.get(i).getStartTime()) * dx;

                // A status that matches neither key keeps the paint's last color: the previous
                // segment's, or the background's for the first segment.
                if (segments.get(i).getStatus() == SedentaryStatus.久坐.key()) {
                    paint.setColor(Color.parseColor("#aa2f05"));
                } else if (segments.get(i).getStatus() == SedentaryStatus.未久坐.key()) {
                    paint.setColor(Color.parseColor("#d43903"));
                }
                focus.set(left, top, right, barHeight + top);
                canvas.drawRect(focus, paint);
                rects.add(focus);
                left = right;
            }
        }
    }

    /**
     * On ACTION_DOWN, every rectangle that contains the point fires the listener. The result of
     * View's default handling is returned for every event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < rects.size(); i++) {
                    if (rects.get(i).contains(event.getX(), event.getY())) {
                        if (clickListener != null) {

                            String startTime = DateUtils.format(new Date(segments.get(i).getStartTime()), "HH:mm");
                            String endTime = DateUtils.format(new Date(segments.get(i).getEndTime()), "HH:mm");
                            // An unknown status leaves this empty, giving text such as
                            // "09:00-09:30 " with a trailing space.
                            String status = "";
                            if (segments.get(i).getStatus() == SedentaryStatus.久坐.key()) {
                                status = "久坐";
                            } else if (segments.get(i).getStatus() == SedentaryStatus.未久坐.key()) {
                                status = "未久坐";
                            }
                            String content = startTime + "-" + endTime + " " + status;
                            clickListener.onSedentaryClick(content);
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setSedentartyClick(SedentaryClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Stores the data and requests a redraw, which draws the bars and starts the pulse. Segment
     * durations should add up to at most endTime − startTime, or the bars extend past the right
     * margin.
     */
    public void setSedentaryTimes(List<Sedentary.Segment> segments, long startTime, long endTime) {
        this.segments = segments;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pulsePending = true;
        invalidate();
    }


    public interface SedentaryClickListener {
        void onSedentaryClick(String content);
    }
}
