/*
 * Labels axis values as whole hours.
 */
package com.lorsabex.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class HourFormatter implements IAxisValueFormatter {
	/**
	 * There are no fraction digits, so DecimalFormat's half-even rounding turns 2.5 into 2 and
	 * 1234.6 into 1,235.
	 */
	private DecimalFormat format = new DecimalFormat("###,###,###,##0");

	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		return format.format(value) + "小时";
	}
}
