/*
 * Chart point holding its own x, y and tint color plus an optional note, which is null after the
 * three-argument constructor; markers show the note and tint their background with the color. getX
 * and getY read these fields, so Entry's setters do not change them.
 */
package com.lorsabex.widget.chart.entry;

import com.github.mikephil.charting.data.Entry;

public class LineEntry extends Entry {
	/** x数值 */
	private float xValue;

	/** y数值 */
	private float yValue;

	/** 颜色 */
	private int color;

	private String note;

	public LineEntry(float xValue, float yValue, int color) {
		super();
		this.xValue = xValue;
		this.yValue = yValue;
		this.color = color;
	}

	public LineEntry(float xValue, float yValue, int color, String note) {
		super();
		this.xValue = xValue;
		this.yValue = yValue;
		this.color = color;
		this.note = note;
	}

	public int getColor() {
		return color;
	}

	@Override
	public float getY() {
		return yValue;
	}

	public String getNote() {
		return note;
	}

	@Override
	public float getX() {
		return xValue;
	}
}
