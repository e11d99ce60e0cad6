/*
 * Chart point holding its own x, y and tint color plus an optional BpReportItem.Chart, which stays
 * null after the three-argument constructor. getX and getY return these fields, so Entry's
 * inherited setters leave them unchanged.
 */
package com.lorsabex.widget.chart.entry;

import com.github.mikephil.charting.data.Entry;
import com.lorsabex.model.bean.report.month.BpReportItem;

public class BpLineEntry extends Entry {
	/** x数值 */
	private float xValue;

	/** y数值 */
	private float yValue;

	/** 颜色 */
	private int color;

	private BpReportItem.Chart report;

	public BpLineEntry(float xValue, float yValue, int color) {
		super();
		this.xValue = xValue;
		this.yValue = yValue;
		this.color = color;
	}

	public BpLineEntry(float xValue, float yValue, int color, BpReportItem.Chart report) {
		super();
		this.xValue = xValue;
		this.yValue = yValue;
		this.color = color;
		this.report = report;
	}

	public int getColor() {
		return color;
	}

	@Override
	public float getY() {
		return yValue;
	}

	public BpReportItem.Chart getReport() {
		return report;
	}

	@Override
	public float getX() {
		return xValue;
	}
}
