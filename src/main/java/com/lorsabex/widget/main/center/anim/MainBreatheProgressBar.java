/*
 * Draws a gauge of 51 ticks spanning 250°, labeled 0 to 50 on every fifth tick, over a background
 * arc and a progress arc, with the current value as large centered text and an optional label
 * below. start() runs a Timer whose task posts to the UI thread every 100 ms, moving tickValue up
 * to 50 and back while currentValue and progressSweep follow it. setValue sets a target at which
 * that loop stops. onSizeChanged must come before drawing, since it computes the center, diameter,
 * arc bounds and text sizes that onDraw uses, and onDraw switches every color by whether
 * currentValue lies in 16..20.
 */
package com.lorsabex.widget.main.center.anim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.lorsabex.R;
import com.lorsabex.utils.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

public class MainBreatheProgressBar extends View {
    /**
     * @Fields extraMargin : 额外添加的边距
     */
    private final int extraMargin = DensityUtil
            .dp2px(getContext(), 0);
    private int duration = 1000;
    /**
     * @Fields viewWidth : view的宽度
     */
    private int viewWidth;
    /**
     * @Fields viewHeight : view的高度
     */
    private int viewHeight;
    /**
     * @Fields diameter : 最外层刻度直径
     */
    private int diameter = 500;
    /**
     * @Fields gradientColors :渐变色
     */
    private int[] gradientColors = new int[]{Color.GREEN, Color.GREEN};
    /**
     * @Fields startAngle :开始角度
     */
    private float startAngle = 145;
    /**
     * @Fields sweepAngle : 扫过的角度
     */
    private float sweepAngle = 250;
    /**
     * @Fields progressSweep : 圆弧当前进度的sweep
     */
    private float progressSweep = 0;
    /**
     * @Fields maxValue : 最大刻度（对应sweepAngle的角度）
     */
    private float maxValue = 50;
    /**
     * @Fields currentValue : 当前刻度
     */
    private float currentValue = 0;
    /**
     * @Fields targetValue : 目标刻度
     */
    private float targetValue = 0;
    /**
     * @Fields tickValue : 当前刻度（累加）
     */
    private int tickValue = 0;
    /**
     * @Fields degreesPerUnit : 单位刻度（每个刻度对应的角度）
     */
    private float degreesPerUnit;
    /**
     * @Fields backgroundWidth : 背景圆曲线画笔宽度
     */
    private float backgroundWidth = DensityUtil.dp2px(getContext(), 10);
    /**
     * @Fields progressWidth : 前景圆曲线画笔宽度
     */
    private float progressWidth = DensityUtil.dp2px(getContext(), 10);
    /**
     * @Fields valuePaint : 刻度值画笔
     */
    private Paint valuePaint;
    /**
     * @Fields labelPaint : 标签（label）画笔
     */
    private Paint labelPaint;
    /**
     * @Fields unitPaint : 标记（unit）画笔
     */
    private Paint unitPaint;
    /**
     * @Fields label : 标签（label）
     */
    private String label;
    /**
     * @Fields valueTextSize : 刻度文字大小
     */
    private float valueTextSize = DensityUtil.dp2px(getContext(), 60);
    /**
     * @Fields labelTextSize : 标签（label）文字大小
     */
    private float labelTextSize = DensityUtil.dp2px(getContext(), 10);
    /**
     * @Fields unitTextSize : 标记（unit）文字大小
     */
    private float unitTextSize = DensityUtil.dp2px(getContext(), 13);
    /**
     * @Fields arcRect : 外矩形
     */
    private RectF arcRect;
    /**
     * @Fields centerX，centerY : view的中心位置
     */
    private float centerX, centerY;
    /**
     * @Fields backgroundColor ：背景色（灰色）
     */
    private int backgroundColor = Color.parseColor("#c7c7c7");
    /**
     * @Fields progressColor : 刻度填充色
     */
    private int progressColor = Color.parseColor("#2dbdff");
    /**
     * @Fields tickLength : 刻度长度
     */
    private float tickLength = DensityUtil.dp2px(getContext(), 15);
    /**
     * @Fields minorTickLength : 小刻度长度
     */
    private float minorTickLength = DensityUtil.dp2px(getContext(), 5);
    /**
     * @Fields autoTextSize : 自动设置刻度文字大小（根据view的大小）
     */
    private boolean autoTextSize = true;
    /**
     * @Fields tickPaint : 刻度画笔
     */
    private Paint tickPaint;
    private Paint progressPaint;
    private Paint backgroundPaint;
    // 画笔属性
    private PaintFlagsDrawFilter drawFilter;
    private SweepGradient gradient;
    /**
     * Set by start() and nulled by stop(); its task only posts steps to the UI thread.
     */
    private Timer animTimer;
    /**
     * 0 while tickValue climbs, 1 while it falls.
     */
    private int direction = 0;

    /**
     * Without attributes, readAttributes is skipped, so label stays null and both stroke widths
     * keep their 10 dp defaults.
     */
    public MainBreatheProgressBar(Context context) {
        super(context, null);
        initPaints();
    }

    public MainBreatheProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        readAttributes(context, attrs);
        initPaints();
    }

    public MainBreatheProgressBar(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initPaints();

    }

    /**
     * readAttributes:读取xml参数
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MainBreatheProgressBar);
        backgroundWidth = a.getDimension(
                R.styleable.MainBreatheProgressBar_breatheBackgroundWidth,
                DensityUtil.dp2px(getContext(), 10));
        progressWidth = a.getDimension(
                R.styleable.MainBreatheProgressBar_breatheProgressWidth,
                DensityUtil.dp2px(getContext(), 10));
        label = a.getString(R.styleable.MainBreatheProgressBar_breatheLabel);
        setMaxValues(maxValue);

        // A TypedArray must be recycled once it has been read.
        a.recycle();
    }

    /**
     * @return void 返回类型
     * @Title: init
     * @Description: 初始化各个画笔，属性
     */
    private void initPaints() {
        tickPaint = new Paint();
        tickPaint.setColor(progressColor);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundWidth);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // 设置圆环的宽度
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(progressColor);

        valuePaint = new Paint();
        valuePaint.setColor(progressColor);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        labelPaint = new Paint();
        labelPaint.setColor(progressColor);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        unitPaint = new Paint();
        unitPaint.setTextAlign(Paint.Align.CENTER);

        // 去锯齿
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * 开始动画
     */
    public void start() {
        // Resets the sweep to 0 and climbing, and cancels any earlier timer so only one task posts
        // steps.
        tickValue = 0;
        direction = 0;
        if (animTimer != null) {
            animTimer.cancel();
        }
        animTimer = new Timer();
        animTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread posts each step to the UI thread, which shows tickValue and then
                // advances it, bouncing between 0 and 50 every 100 ms, a 10-second round trip.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The value shown is the one from before this step's advance, so the first
                        // frame shows 0. At 5 degrees per unit, 50 gives a 250-degree sweep, the
                        // whole arc.
                        currentValue = tickValue;
                        progressSweep = currentValue * 5;
                        invalidate();
                        // A target of 0 means none. A target of 30 is met on the way up after
                        // about 3 s, and one above 50 or below 0 is never met.
                        if (targetValue != 0 && targetValue == tickValue) {
                            stop();
                        }
                        // Reaching 50 or 0 flips the direction at once, so each end value is shown
                        // for a single frame.
                        if (direction == 0) {
                            tickValue++;
                            if (tickValue >= 50) {
                                direction = 1;
                                tickValue = 50;
                            }
                        } else if (direction == 1) {
                            tickValue--;
                            if (tickValue <= 0) {
                                direction = 0;
                                tickValue = 0;
                            }
                        }
                    }
                });
            }
        }, 0, 100);
    }

    /**
     * 停止动画
     */
    public void stop() {
        // Always clears targetValue, so after a stop a target must be set again with setValue.
        if (animTimer != null) {
            animTimer.cancel();
            animTimer = null;
        }
        targetValue = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Values 16 through 20 pick one color and all others the second. progressColor is updated
        // too, because the tick loop reads it.
        if (currentValue >= 16 && currentValue <= 20) {
            progressPaint.setColor(Color.parseColor("#2dbdff"));
            valuePaint.setColor(Color.parseColor("#2dbdff"));
            labelPaint.setColor(Color.parseColor("#2dbdff"));
            progressColor = Color.parseColor("#2dbdff");
        } else {
            progressPaint.setColor(Color.parseColor("#fa5820"));
            valuePaint.setColor(Color.parseColor("#fa5820"));
            labelPaint.setColor(Color.parseColor("#fa5820"));
            progressColor = Color.parseColor("#fa5820");
        }

        // The filter adds anti-aliasing and bitmap filtering to every paint drawn on this canvas,
        // including tickPaint, which sets neither itself.
        canvas.setDrawFilter(drawFilter);

        // Tick 0 is drawn straight up from the center after a −125° turn, and each of the 51 ticks
        // adds 5°, so tick 50 sits at +125° and the loop ends at +130°, which the turn below
        // undoes. In drawArc's frame straight up is 270°, so 270 − 125 = 145 is startAngle and the
        // 250° sweep matches the ticks.
        canvas.rotate(-125, centerX, centerY);

        tickPaint.setColor(progressColor);
        for (int i = 0; i <= 50; i++) {
            // Ticks up to currentValue use the progress color; at 12, ticks 0..12 are colored.
            if (i > currentValue) {
                tickPaint.setColor(backgroundColor);
            } else {
                tickPaint.setColor(progressColor);
            }
            // Every fifth tick is longer, thicker and labeled, giving labels 0, 5, … 50, each
            // drawn rotated with its tick.
            if (i % 5 == 0) {
                tickPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 2));
                canvas.drawLine(
                        centerX,
                        centerY - diameter / 2 - (progressWidth / 2) - extraMargin, centerX,
                        centerY - diameter / 2 - (progressWidth / 2) - extraMargin
                                - tickLength, tickPaint);
                canvas.drawText(
                        i + "",
                        centerX - DensityUtil.dp2px(getContext(), 5),
                        centerY - diameter / 2 - (progressWidth / 2) - extraMargin
                                - tickLength - DensityUtil.dp2px(getContext(), 5),
                        tickPaint);
            } else {
                tickPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1.4f));
                // The 13 dp size set here is the size that later major-tick labels are drawn with.
                tickPaint.setTextSize(DensityUtil.dp2px(getContext(), 13));
                canvas.drawLine(
                        centerX,
                        centerY - diameter / 2 - (progressWidth / 2) - extraMargin, centerX,
                        centerY - diameter / 2 - (progressWidth / 2) - extraMargin
                                - minorTickLength, tickPaint);
            }
            canvas.rotate(5, centerX, centerY);
        }

        canvas.rotate(-130, centerX, centerY);

        // 画背景标尺
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, backgroundPaint);

        // 画当前进度标尺
        canvas.drawArc(arcRect, startAngle, progressSweep, false,
                progressPaint);

        // 画刻度值值
        canvas.drawText(String.format("%.0f", currentValue), centerX, centerY
                + (valueTextSize / 4), valuePaint);

        // 画标签
        if (label != null) {
            canvas.drawText(label, centerX, centerY + valueTextSize, labelPaint);
        }
    }

    /**
     * With w 400, h 440 and density 2: viewWidth is 360, viewHeight 400, diameter 360 − (30 + 0 +
     * 10) × 2 = 280, centerX 200 and centerY 240, which is 20 px below the middle. arcRect extends
     * 150 px each way from the center, and the auto text sizes become 84 and 28.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w - DensityUtil.dp2px(getContext(), 20);
        viewHeight = h - DensityUtil.dp2px(getContext(), 20);
        diameter = (int) (Math.min(viewWidth, viewHeight)
                - (tickLength + extraMargin + progressWidth / 2) * 2);
        centerX = viewWidth / 2 + DensityUtil.dp2px(getContext(), 20) / 2;
        centerY = viewHeight / 2 + DensityUtil.dp2px(getContext(), 40) / 2;

        arcRect = new RectF();
        arcRect.top = centerY - diameter / 2 - (progressWidth / 2)
                - extraMargin;
        arcRect.left = centerX - diameter / 2 - (progressWidth / 2)
                - extraMargin;
        arcRect.right = centerX + diameter / 2 + (progressWidth / 2)
                + extraMargin;
        arcRect.bottom = centerY + diameter / 2 + (progressWidth / 2)
                + extraMargin;
        gradient = new SweepGradient(centerX, centerY, gradientColors, null);
        if (autoTextSize) {
            valueTextSize = (float) (diameter * 0.3);
            labelTextSize = (float) (diameter * 0.1);
            unitTextSize = (float) (diameter * 0.1);
            valuePaint.setTextSize(valueTextSize);
            labelPaint.setTextSize(labelTextSize);
            unitPaint.setTextSize(unitTextSize);
        }

    }

    /**
     * degreesPerUnit is sweepAngle divided by the new maximum, e.g. 250 / 50 = 5; a maximum of
     * zero gives an infinite float.
     */
    public void setMaxValues(float maxValues) {
        this.maxValue = maxValues;
        degreesPerUnit = sweepAngle / maxValues;
    }

    /**
     * Only takes effect while start()'s timer runs; the sweep stops on the frame that shows this
     * value.
     */
    public void setValue(int temp) {
        this.targetValue = (float) temp;
    }

}
