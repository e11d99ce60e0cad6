/*
 * Labels an axis value by the first threshold it reaches, checked from 100 down through 75, 50 and
 * 25; for example 80 gets the 75 band's label.
 */
package com.lorsabex.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class FatigueFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if(value>=100){
            return "重度疲劳";
        }else if(value>=75){
            return "中度疲劳";
        }else if(value>=50){
            return "轻度疲劳";
        }else if(value>=25){
            return "状态良好";
        }else if(value>=0){
            return "无数据";
        }else {
            return "无数据";
        }
    }
}
