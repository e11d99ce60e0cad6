/*
 * Summarises a month of sedentary time: total, average and longest durations as Longs, an alarm
 * and grade for the average, a trend for the total, and a per-entry duration list. Values are
 * stored as set; nothing computes the total or average from the list.
 */
package com.lorsabex.model.bean.report.month;

import java.util.List;

public class SedentaryReportItem {

    private Long totalSedentary;//总久坐时长
    /**
     * avgSedentary is a Long, so it holds whole units only; its alarm and grade attach to the
     * average, not to the total or the longest run.
     */
    private Long avgSedentary;//平均久坐时长
    private Integer avgSedentaryAlarm;//平均久坐告警
    private Integer avgSedentaryGrade;//平均久坐评级
    private Long maxSedentary;//最长久坐时长
    private List<Long> monthSedentaryArray;//月久坐时长
    /**
     * The trend applies only to the total; avgSedentary and maxSedentary have no trend field.
     */
    private Integer totalSedentaryTrend;//总久坐趋势(0=无变化，1=上升，-1=下降)

    public Long getAvgSedentary() {
        return avgSedentary;
    }

    public Integer getAvgSedentaryAlarm() {
        return avgSedentaryAlarm;
    }

    public Integer getAvgSedentaryGrade() {
        return avgSedentaryGrade;
    }

    public Long getMaxSedentary() {
        return maxSedentary;
    }

    public List<Long> getMonthSedentaryArray() {
        return monthSedentaryArray;
    }

    public Long getTotalSedentary() {
        return totalSedentary;
    }

    public Integer getTotalSedentaryTrend() {
        return totalSedentaryTrend;
    }

    public void setAvgSedentary(Long avgSedentary) {
        this.avgSedentary = avgSedentary;
    }

    public void setAvgSedentaryAlarm(Integer avgSedentaryAlarm) {
        this.avgSedentaryAlarm = avgSedentaryAlarm;
    }

    public void setAvgSedentaryGrade(Integer avgSedentaryGrade) {
        this.avgSedentaryGrade = avgSedentaryGrade;
    }

    public void setMaxSedentary(Long maxSedentary) {
        this.maxSedentary = maxSedentary;
    }

    public void setMonthSedentaryArray(List<Long> monthSedentaryArray) {
        this.monthSedentaryArray = monthSedentaryArray;
    }

    public void setTotalSedentary(Long totalSedentary) {
        this.totalSedentary = totalSedentary;
    }

    public void setTotalSedentaryTrend(Integer totalSedentaryTrend) {
        this.totalSedentaryTrend = totalSedentaryTrend;
    }
}
