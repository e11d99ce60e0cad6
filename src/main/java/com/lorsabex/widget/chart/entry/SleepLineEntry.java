/*
 * Chart point with its own x, y and tint color plus an optional SleepReportItem.Sleep; SleepMarker
 * shows placeholder text when that is null, as it is after the three-argument constructor. getX
 * and getY read these fields rather than Entry's, so Entry's setters leave them unchanged.
 */
package com.lorsabex.widget.chart.entry;

import com.github.mikephil.charting.data.Entry;
import com.lorsabex.model.bean.report.month.SleepReportItem;

public class SleepLineEntry extends Entry {
	/** x数值 */
	private float xValue;

	/** y数值 */
	private float yValue;

	/** 颜色 */
	private int color;

	/** 睡眠数据 */
	private SleepReportItem.Sleep sleep;

	public SleepLineEntry(float xValue, float yValue, int color) {
		super();
		this.xValue = xValue;
		this.yValue = yValue;
		this.color = color;
	}

	public SleepLineEntry(float xValue, float yValue, int color, SleepReportItem.Sleep sleep) {
		super();
		this.xValue = xValue;
		this.yValue = yValue;
		this.color = color;
		this.sleep = sleep;
	}

	public int getColor() {
		return color;
	}

	@Override
	public float getY() {
		return yValue;
	}

	public SleepReportItem.Sleep getSleep() {
		return sleep;
	}

	@Override
	public float getX() {
		return xValue;
	}
}
