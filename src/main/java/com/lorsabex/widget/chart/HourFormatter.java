package com.lorsabex.widget.chart;

import com.github.mikephil.charting.b.d;

import java.text.DecimalFormat;

public class HourFormatter implements d {
	/**
	 * Grouped with no decimals, so 1234.6 becomes "1,235" before the hour suffix.
	 */
	private DecimalFormat format = new DecimalFormat("###,###,###,##0");

	@Override
	public String a(float value, com.github.mikephil.charting.components.a_2 axis) {
		return format.format(value) + "小时";
	}
}
