/*
 * Chart point with its own x, y and tint color plus an optional duration. SedentaryMarkerView
 * reads the duration as milliseconds and treats it as missing when it is null or zero. getX and
 * getY override Entry's to read these fields.
 */
package com.lorsabex.widget.chart.entry;

import com.github.mikephil.charting.data.Entry;

public class SedentaryLineEntry extends Entry {
	/** x数值 */
	private float xValue;

	/** y数值 */
	private float yValue;

	/** 颜色 */
	private int color;

	private Long duration;

	public SedentaryLineEntry(float xValue, float yValue, int color) {
		super();
		this.xValue = xValue;
		this.yValue = yValue;
		this.color = color;
	}

	public SedentaryLineEntry(float xValue, float yValue, int color, Long duration) {
		super();
		this.xValue = xValue;
		this.yValue = yValue;
		this.color = color;
		this.duration = duration;
	}

	public int getColor() {
		return color;
	}

	@Override
	public float getY() {
		return yValue;
	}

	public Long getDuration() {
		return duration;
	}

	@Override
	public float getX() {
		return xValue;
	}
}
