/*
 * Draws a vertical divider down a LinearLayout at a fraction of its width, with a small solid
 * half-disc notch at the top edge and another at the bottom edge. onMeasure stores the width and
 * height that onDraw later reads, and each constructor calls initPaint to set the notch size and
 * the paint.
 */
package com.lorsabex.widget.monthreport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorsabex.utils.DensityUtil;

public class NewLinerlayout extends LinearLayout {

    /**
     * 用三次贝塞尔曲线近似圆弧时的控制点系数
     */
    protected double bezierKappa = 0.552288;
    
	/**
	 * Set in onMeasure from the measure specs; onDraw uses them to place the divider and the
	 * bottom notch.
	 */
	private int viewWidth;
	private int viewHeight;
	
	/**
	 * Radius of each notch in pixels, set to 5dp in initPaint; at density 2 it is 10.
	 */
	private int edgeOffset = 0;

	/**
	 * Fraction of the width where the divider sits: with a width of 300, 0.5 puts it at x = 150.
	 */
	private float curveRatio = 0.5f;
	
	private Paint strokePaint;

	public NewLinerlayout(Context context) {
		super(context);
		initPaint();
	}

	public NewLinerlayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	/**
	 * UNSPECIFIED returns the default, while AT_MOST and EXACTLY both return the spec size, so
	 * wrap_content takes all the space offered.
	 */
	private int measureSize(int defaultSize, int measureSpec) {
		int result = defaultSize;
		int specMode = View.MeasureSpec.getMode(measureSpec);
		int specSize = View.MeasureSpec.getSize(measureSpec);
		switch (specMode) {
		case View.MeasureSpec.UNSPECIFIED:
			result = defaultSize;
			break;
		case View.MeasureSpec.AT_MOST:
		case View.MeasureSpec.EXACTLY:
			result = specSize;
			break;
		}
		return result;
	}
	
	private void initPaint() {
		edgeOffset = DensityUtil.dp2px(getContext(), 5);
		strokePaint = new Paint();
		strokePaint.setColor(Color.parseColor("#f7f7f9"));
		strokePaint.setStrokeWidth(5);
		strokePaint.setTextAlign(Paint.Align.CENTER);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float drawStartX = viewWidth * curveRatio;
		float drawEndX = viewWidth * curveRatio;
		float drawEndY = viewHeight;
		
		Path viewOutline = new Path();
		viewOutline.moveTo(drawStartX - edgeOffset, 0);
		// Two cubics approximate quarter circles of radius edgeOffset, from (x-r, 0) down to (x,
		// r) and back up to (x+r, 0). The kappa factor places the control points, and the int
		// casts truncate some control coordinates.
		viewOutline.cubicTo((int)(drawStartX - edgeOffset), (int)(edgeOffset * bezierKappa), (int)(drawStartX - edgeOffset * bezierKappa), edgeOffset, drawStartX, edgeOffset);
		viewOutline.cubicTo((int)(drawStartX + edgeOffset * bezierKappa), edgeOffset, drawStartX + edgeOffset, (int)(edgeOffset * bezierKappa), drawStartX + edgeOffset, 0);
		// moveTo starts a new contour, so no segment joins the top notch to the bottom one, which
		// mirrors it upward from drawEndY.
		viewOutline.moveTo(drawEndX - edgeOffset, drawEndY);
		viewOutline.cubicTo((int)(drawEndX - edgeOffset), (int)(drawEndY - edgeOffset * bezierKappa), (int)(drawEndX - edgeOffset * bezierKappa), drawEndY - edgeOffset, drawEndX, drawEndY - edgeOffset);
		viewOutline.cubicTo((int)(drawEndX + edgeOffset * bezierKappa), drawEndY - edgeOffset, drawEndX + edgeOffset, (int)(drawEndY - edgeOffset * bezierKappa), drawEndX + edgeOffset,drawEndY);
		// The paint keeps the default FILL style, so each open contour is closed and filled,
		// giving solid half-discs.
		canvas.drawPath(viewOutline, strokePaint);		
		// The line stops 5dp short of each notch tip: at density 2 with height 200 it runs from y
		// = 20 to y = 180.
		canvas.drawLine(drawStartX, edgeOffset + DensityUtil.dp2px(getContext(), 5), drawEndX, drawEndY - edgeOffset - DensityUtil.dp2px(getContext(), 5), strokePaint);		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Sizes are recorded before super.onMeasure so that onDraw has them.
		viewWidth = measureSize(100, widthMeasureSpec);
		viewHeight = measureSize(100, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
