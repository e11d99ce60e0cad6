/*
 * Summarises a month of blood-pressure data. It holds average systolic, diastolic and
 * pulse-pressure values, each paired with a trend code, plus an overall alarm and grade,
 * collection and alarm counts, and a list of Chart points for plotting. The nested Chart class
 * holds the max, min and average figures for one point. Values are stored exactly as set; no
 * method computes the averages, trends or counts, or checks them against the chart list.
 */
package com.lorsabex.model.bean.report.month;

import java.util.List;

public class BpReportItem {
    private Integer avgSbp;//平均收缩
    /**
     * Trend fields use -1, 0 and 1, so a caller can test the sign; a null trend is distinct from
     * 0, and unboxing it throws NullPointerException.
     */
    private Integer avgSbpTrend;//平均收缩趋势(0=无变化，1=上升，-1=下降)
    private Integer avgDbp;//平均舒张
    private Integer avgDbpTrend;//平均舒张趋势(0=无变化，1=上升，-1=下降)
    /**
     * Pulse pressure is systolic minus diastolic, so averages of 130 and 85 would give 45; this
     * class neither derives nor checks it from avgSbp and avgDbp.
     */
    private Integer avgDiff;//平均脉压差
    private Integer avgDiffTrend;//平均脉压差趋势(0=无变化，1=上升，-1=下降)
    private Integer alarm;//告警值(0=非紧急 60=紧急)
    private Integer grade;//月整体情况(0=正常，20=低，40=正常高值，60=高)
    private Integer collectCount;//血压采集次数
    private Integer alarmCount;//血压报警次数
    /**
     * Unlike the other trend fields, alarmCountTrend has no code set stated here, so the -1, 0, 1
     * scheme should not be assumed for it without checking where it is filled.
     */
    private Integer alarmCountTrend;//报警次数趋势
    /**
     * The list is stored by reference, so changes made to it after setChart show through getChart;
     * it may be null or empty.
     */
    private List<Chart> chart;//图表数据

    public Integer getAlarm() {
        return alarm;
    }

    public Integer getAlarmCount() {
        return alarmCount;
    }

    public Integer getAlarmCountTrend() {
        return alarmCountTrend;
    }

    public Integer getAvgDbp() {
        return avgDbp;
    }

    public Integer getAvgDbpTrend() {
        return avgDbpTrend;
    }

    public Integer getAvgDiff() {
        return avgDiff;
    }

    public Integer getAvgDiffTrend() {
        return avgDiffTrend;
    }

    public Integer getAvgSbp() {
        return avgSbp;
    }

    public Integer getAvgSbpTrend() {
        return avgSbpTrend;
    }

    public List<Chart> getChart() {
        return chart;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    public void setAlarmCount(Integer alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setAlarmCountTrend(Integer alarmCountTrend) {
        this.alarmCountTrend = alarmCountTrend;
    }

    public void setAvgDbp(Integer avgDbp) {
        this.avgDbp = avgDbp;
    }

    public void setAvgDbpTrend(Integer avgDbpTrend) {
        this.avgDbpTrend = avgDbpTrend;
    }

    public void setAvgDiff(Integer avgDiff) {
        this.avgDiff = avgDiff;
    }

    public void setAvgDiffTrend(Integer avgDiffTrend) {
        this.avgDiffTrend = avgDiffTrend;
    }

    public void setAvgSbp(Integer avgSbp) {
        this.avgSbp = avgSbp;
    }

    public void setAvgSbpTrend(Integer avgSbpTrend) {
        this.avgSbpTrend = avgSbpTrend;
    }

    public void setChart(List<Chart> chart) {
        this.chart = chart;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }


    /**
     * Being static, a Chart needs no enclosing BpReportItem and can be built on its own before it
     * is added to the chart list; nothing enforces min no greater than avg no greater than max
     * within a point.
     */
    public static class Chart {
        private Integer maxSbp;//最高收缩压
        private Integer minSbp;//最低收缩压
        private Integer avgSbp;//平均收缩压
        private Integer maxDbp;//最高舒张压
        private Integer minDbp;//最低舒张压
        private Integer avgDbp;//平均舒张压
        private Integer avgDiff;//平均脉压差

        public Integer getAvgDbp() {
            return avgDbp;
        }

        public Integer getAvgDiff() {
            return avgDiff;
        }

        public Integer getAvgSbp() {
            return avgSbp;
        }

        public Integer getMaxDbp() {
            return maxDbp;
        }

        public Integer getMaxSbp() {
            return maxSbp;
        }

        public Integer getMinDbp() {
            return minDbp;
        }

        public Integer getMinSbp() {
            return minSbp;
        }

        public void setAvgDbp(Integer avgDbp) {
            this.avgDbp = avgDbp;
        }

        public void setAvgDiff(Integer avgDiff) {
            this.avgDiff = avgDiff;
        }

        public void setAvgSbp(Integer avgSbp) {
            this.avgSbp = avgSbp;
        }

        public void setMaxDbp(Integer maxDbp) {
            this.maxDbp = maxDbp;
        }

        public void setMaxSbp(Integer maxSbp) {
            this.maxSbp = maxSbp;
        }

        public void setMinDbp(Integer minDbp) {
            this.minDbp = minDbp;
        }

        public void setMinSbp(Integer minSbp) {
            this.minSbp = minSbp;
        }
    }

}
