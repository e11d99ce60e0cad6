/*
 * Draws a score gauge: a grey track arc, a progress arc over it, a label, the numeric score and 21
 * tick marks. The constructor reads XML attributes before building the paints, because
 * configurePaint uses strokeWidth, filled and roundCap. onSizeChanged calls layoutGeometry to set
 * the square area, center, arcRect and the progress colour, all of which onDraw needs. setProgress
 * maps a 0–100 score onto an angle within sweepAngle, then either animates toward it through
 * animateProgress or redraws at once.
 */
package com.lorsabex.widget.score;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lorsabex.R;
import com.lorsabex.utils.DensityUtil;

public class MarkCircleProgress extends View {

	/** 圆环画笔 */
	private Paint progressPaint;
	/**
	 * Paints for the grey track, the label, the large score text and the ticks; progressPaint gets
	 * its colour or shader later in layoutGeometry.
	 */
	private Paint backgroundPaint;
	private Paint descPaint;
	private Paint valuePaint;
	private Paint tickPaint;

	private String descText = "本周健康分数";
	/**
	 * The raw score shown as text; a float concatenates as, for example, "85.0".
	 */
	private float progressValue = 0;

	/** 圆弧的宽度 */
	protected float strokeWidth;
	
	/** 当前进度 */
	protected float progressAngle;
	/** 是否显示动画 */
	protected boolean animated;
	/** 动画时间，默认1秒 */
	protected int animDuration = 1000;
	/** 起始角度，圆环要旋转的角度 */
	private int startRotation;
	
	/** 整个进度条的角度，最大为360度 */
	protected float sweepAngle;
	/** 整个进度条的矩形区域 */
	protected RectF arcRect;
	/** 整个View的中心位置 */
	protected PointF center;
	/**
	 * When true, layoutGeometry gives progressPaint a three-colour gradient; otherwise it uses a
	 * single colour.
	 */
	protected boolean gradientEnabled;
	/**
	 * After layoutGeometry, diameter and viewHeight both equal the smaller measured side.
	 */
	protected int diameter;
	protected int viewHeight;
	private boolean roundCap;

	/**
	 * Passed to drawArc as useCenter, and when false both arc paints get STROKE style.
	 */
	protected boolean filled;

	public MarkCircleProgress(Context context) {
		this(context, null);
	}

	public MarkCircleProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * readAttributes must run before initPaints, or the paints would get a zero stroke width and
	 * default flags.
	 */
	public MarkCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		readAttributes(context, attrs);
		initPaints();
	}

	/**
	 * Linear blend truncated to int: fraction 0.5 from 20 to 90 gives 20 + 35 = 55.
	 */
	protected Integer interpolate(float fraction, Integer startValue, Integer endValue) {
		int startInt = startValue;
		return (int) (startInt + fraction * (endValue - startInt));
	}

	protected void layoutGeometry() {
		diameter = getMeasuredWidth();
		viewHeight = getMeasuredHeight();

		// Both sides are set to the smaller of width and height, so a 300×200 view uses a 200×200
		// square.
		if(diameter > viewHeight){
			diameter = viewHeight;
		}else{
			viewHeight = diameter;
		}


		center = new PointF(diameter / 2, viewHeight / 2);

		arcRect = new RectF();
		// The oval is inset by a full strokeWidth, and the stroke is centred on the oval, so half
		// a stroke of margin remains at each edge.
		arcRect.set(strokeWidth, strokeWidth, diameter - strokeWidth, viewHeight - strokeWidth);

		if (gradientEnabled) {
			int[] gradientColors = new int[] { Color.parseColor("#24d69a"),Color.parseColor("#fdbc57"),Color.parseColor("#fd7d64")};
			// The shader lives in the same rotated canvas coordinates as the arcs, so its colours
			// turn along with startRotation.
			Shader gradientShader = new LinearGradient(0, viewHeight/2, diameter, viewHeight/2, gradientColors, null, Shader.TileMode.CLAMP);
			progressPaint.setShader(gradientShader);
		} else {
			progressPaint.setColor(Color.parseColor("#fd7d64"));
		}
	}

	protected void animateProgress(float from, float to) {
		// The animator only supplies the elapsed fraction; interpolate computes the actual angle
		// from from and to.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(1);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float fraction = animation.getAnimatedFraction();
				Integer progress = interpolate(fraction, (int) from, (int) to);
				progressAngle = progress;
				// progressAngle is updated on every frame, but frames outside 0..sweepAngle skip
				// the redraw.
				if(progressAngle < 0 || progressAngle > sweepAngle){
					return;
				}
				invalidate();
			}
		});
		valueAnimator.setInterpolator(new LinearInterpolator());
		// The duration scales with the angle covered: from 0 to 90 with a sweep of 180 gives 1000
		// × 0.5 = 500 ms.
		valueAnimator.setDuration((int) (animDuration * (Math.abs(to - from) / sweepAngle)));
		valueAnimator.start();
	}

	protected void readAttributes(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MarkCircleProgress);
		sweepAngle = array.getInteger(R.styleable.MarkCircleProgress_markSweepAngle, 180);
		strokeWidth = array.getDimension(R.styleable.MarkCircleProgress_markStrokeWidth, 12f);
		progressAngle = array.getInteger(R.styleable.MarkCircleProgress_markProgressAngle, 10);
		startRotation = array.getInteger(R.styleable.MarkCircleProgress_markStartRotation, 180);
		animated = array.getBoolean(R.styleable.MarkCircleProgress_markAnimated, true);
		gradientEnabled = array.getBoolean(R.styleable.MarkCircleProgress_markGradientEnabled, true);
		
		roundCap = array.getBoolean(R.styleable.MarkCircleProgress_markRoundCap, true);
		filled = array.getBoolean(R.styleable.MarkCircleProgress_markFilled, false);

		array.recycle();

		// A sweep below 0 or at least 360 becomes 360, and a start angle outside 0..sweep becomes
		// the full sweep.
		sweepAngle = sweepAngle < 0 || sweepAngle >= 360 ? 360 : sweepAngle;
		progressAngle = progressAngle <= sweepAngle && progressAngle >= 0 ? progressAngle : sweepAngle;
	}

	/**
	 * When filled is true the style is left at the default FILL; roundCap rounds the ends of the
	 * arcs.
	 */
	protected void configurePaint(Paint p, boolean filled, boolean roundCap) {
		p.setAntiAlias(true);
		p.setStrokeWidth(strokeWidth);

		if (!filled) {
			p.setStyle(Paint.Style.STROKE);
		}

		if (roundCap) {
			p.setStrokeCap(Paint.Cap.ROUND);
		}
	}

	protected void initPaints() {
		initProgressPaint();
		initBackgroundPaint();
		initDescPaint();
		initValuePaint();
		initTickPaint();
	}

	protected void initProgressPaint() {
		progressPaint = new Paint();
		configurePaint(progressPaint, filled, roundCap);
	}

	protected void initBackgroundPaint() {
		backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.parseColor("#ececec"));

		configurePaint(backgroundPaint, filled, roundCap);
	}

	protected void initDescPaint() {
		descPaint = new Paint();
		descPaint.setTextSize(DensityUtil.dp2px(getContext(),13));
		descPaint.setColor(Color.parseColor("#707070"));
		descPaint.setTextAlign(Paint.Align.CENTER);
	}

	protected void initValuePaint() {
		valuePaint = new Paint();
		valuePaint.setTextSize(DensityUtil.sp2px(getContext(),35));
		valuePaint.setColor(Color.parseColor("#707070"));
		valuePaint.setTextAlign(Paint.Align.CENTER);
		valuePaint.setFakeBoldText(true);
	}

	protected void initTickPaint() {
		tickPaint = new Paint();
		tickPaint.setColor(Color.parseColor("#b7b7b7"));
		tickPaint.setStyle(Paint.Style.STROKE);
		tickPaint.setStrokeWidth(DensityUtil.dp2px(getContext(),1.5f));
		tickPaint.setStrokeCap(Paint.Cap.ROUND);
		tickPaint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Rotating first makes local angle 0 start at startRotation, so with 180 the arcs begin at
		// the left and sweep clockwise over the top.
		canvas.rotate(startRotation, center.x, center.y);
		canvas.drawArc(arcRect, 0, sweepAngle, filled, backgroundPaint);
		canvas.drawArc(arcRect, 0,  progressAngle, filled, progressPaint);
		// Rotating back by startRotation turns the text upright.
		canvas.rotate(-startRotation, center.x, center.y);
		// The label baseline is a quarter of center.y plus 40dp, and the score baseline is 15dp
		// above the center.
		canvas.drawText(descText, center.x, center.y/4 + DensityUtil.dp2px(getContext(),40), descPaint);
		canvas.drawText(progressValue+"", center.x, center.y - DensityUtil.dp2px(getContext(),15), valuePaint);

		//画刻度线
		for(int i = 0;i < 21;i ++){
			// Each tick is a short horizontal segment just inside the left edge, between 1.6 and
			// 1.8 stroke widths in; after the loop's rotations they fan clockwise from the left.
			canvas.drawLine(center.x - diameter/2 + 1.6f*strokeWidth, center.y, center.x - diameter/2 + 1.8f*strokeWidth, center.y, tickPaint);
			// With the default sweep of 180 this gives 9° steps, and 21 ticks cover 180°.
			canvas.rotate(sweepAngle/20, center.x, center.y);
		}
		// Undoes the 21 rotations: with a step of 9°, it turns back 189°.
		canvas.rotate(sweepAngle/20*-21, center.x, center.y);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Recomputes the geometry on every size change, which happens before the first draw after
		// layout.
		layoutGeometry();
	}

	/**
	 * 设置圆环描述文字
	 * @param descText
     */
	public void setDesc(String descText) {
		// No invalidate here, so the new text shows on the next redraw.
		this.descText = descText;
	}

	/**
	 * 设置Progress的进度，可以实现动画
	 * 
	 * @param progress [0-100]
	 */
	public void setProgress(float progress) {
		if(progress < 0 || progress > 100){
			throw new IllegalArgumentException("progress must >=0 && <=100，now progress is " +progress);
		}
		this.progressValue = progress;
		float oldProgressAngle = progressAngle;
		// With progress 50 and a sweep of 180, the target angle is 90°.
		progressAngle = (progress / 100f) * sweepAngle;
		if (animated) {
			// The animation starts from the old angle, so it runs from wherever the arc currently
			// stands.
			animateProgress(oldProgressAngle, progressAngle);
		} else {
			invalidate();
		}
	}

}
