/*
 * Summarises a month of heart rate in two parallel series, silent and normal. Each series has an
 * average with its own alarm, grade and trend codes, and a per-entry list of values. Shared fields
 * add collection and abnormal counts with a trend, and the month's lowest and highest rate. All
 * values are stored as set; nothing computes the averages from the lists or checks minHr against
 * maxHr.
 */
package com.lorsabex.model.bean.report.month;

import java.util.List;

public class HrReportItem {
    private Integer avgSilentHr;//平均平静心率
    /**
     * The silent-rate alarm, grade and trend are separate from the normal-rate ones, so the two
     * series can disagree, and setting one leaves the other unchanged.
     */
    private Integer avgSilentHrAlarm;//平均平静心率告警
    private Integer avgSilentHrGrade;//平均平静心率评级
    private Integer avgSilentHrTrend;//平均平静心率趋势(0=无变化，1=上升，-1=下降)
    private Integer avgNormalHr;//平均正常心率
    private Integer avgNormalHrAlarm;//平均正常心率告警
    private Integer avgNormalHrGrade;//平均正常心率评级
    private Integer avgNormalHrTrend;//平均正常心率趋势(0=无变化，1=上升，-1=下降)
    /**
     * collectCount is an Integer here, while MonthBody keeps its total collect count as a Long.
     */
    private Integer collectCount;//采集心率次数
    private Integer alarmCount;//心率异常次数
    /**
     * A trend code of -1, 0 or 1; a null value differs from 0, and unboxing it throws
     * NullPointerException.
     */
    private Integer alarmCountTrend;//异常次数趋势(0=无变化，1=上升，-1=下降)
    /**
     * Entries carry no day number, unlike FatigueReportItem.Fatigue, so any mapping to days rests
     * on list position alone.
     */
    private List<Integer> monthSilentHrArray;//月平静心率
    private List<Integer> monthNormalHrArray;//月正常心率
    /**
     * minHr and maxHr are single values for the month and are tied to neither series; nothing here
     * derives them from the lists.
     */
    private Integer minHr;//最低心率
    private Integer maxHr;//最高心率

    public Integer getAlarmCount() {
        return alarmCount;
    }

    public Integer getAlarmCountTrend() {
        return alarmCountTrend;
    }

    public Integer getAvgNormalHr() {
        return avgNormalHr;
    }

    public Integer getAvgNormalHrAlarm() {
        return avgNormalHrAlarm;
    }

    public Integer getAvgNormalHrGrade() {
        return avgNormalHrGrade;
    }

    public Integer getAvgNormalHrTrend() {
        return avgNormalHrTrend;
    }

    public Integer getAvgSilentHr() {
        return avgSilentHr;
    }

    public Integer getAvgSilentHrAlarm() {
        return avgSilentHrAlarm;
    }

    public Integer getAvgSilentHrGrade() {
        return avgSilentHrGrade;
    }

    public Integer getAvgSilentHrTrend() {
        return avgSilentHrTrend;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public Integer getMaxHr() {
        return maxHr;
    }

    public Integer getMinHr() {
        return minHr;
    }

    public List<Integer> getMonthNormalHrArray() {
        return monthNormalHrArray;
    }

    public List<Integer> getMonthSilentHrArray() {
        return monthSilentHrArray;
    }

    public void setAlarmCount(Integer alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setAlarmCountTrend(Integer alarmCountTrend) {
        this.alarmCountTrend = alarmCountTrend;
    }

    public void setAvgNormalHr(Integer avgNormalHr) {
        this.avgNormalHr = avgNormalHr;
    }

    public void setAvgNormalHrAlarm(Integer avgNormalHrAlarm) {
        this.avgNormalHrAlarm = avgNormalHrAlarm;
    }

    public void setAvgNormalHrGrade(Integer avgNormalHrGrade) {
        this.avgNormalHrGrade = avgNormalHrGrade;
    }

    public void setAvgNormalHrTrend(Integer avgNormalHrTrend) {
        this.avgNormalHrTrend = avgNormalHrTrend;
    }

    public void setAvgSilentHr(Integer avgSilentHr) {
        this.avgSilentHr = avgSilentHr;
    }

    public void setAvgSilentHrAlarm(Integer avgSilentHrAlarm) {
        this.avgSilentHrAlarm = avgSilentHrAlarm;
    }

    public void setAvgSilentHrGrade(Integer avgSilentHrGrade) {
        this.avgSilentHrGrade = avgSilentHrGrade;
    }

    public void setAvgSilentHrTrend(Integer avgSilentHrTrend) {
        this.avgSilentHrTrend = avgSilentHrTrend;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public void setMaxHr(Integer maxHr) {
        this.maxHr = maxHr;
    }

    public void setMinHr(Integer minHr) {
        this.minHr = minHr;
    }

    public void setMonthNormalHrArray(List<Integer> monthNormalHrArray) {
        this.monthNormalHrArray = monthNormalHrArray;
    }

    public void setMonthSilentHrArray(List<Integer> monthSilentHrArray) {
        this.monthSilentHrArray = monthSilentHrArray;
    }
}
