/*
 * Holds the week's sleep summary and is separate from the monthly class of the same simple name;
 * WeekBody uses this one because they share a package. Durations are Long and the trend is
 * Integer, all null until set.
 */
package com.lorsabex.model.bean.report.week;

public class SleepReportItem {
   private Long avgDailySleep;
   private Long totalDeepSleep;
   private Integer totalDurationTrend;

   public Long getAvgDailySleep() {
      return this.avgDailySleep;
   }

   public Long getTotalDeepSleep() {
      return this.totalDeepSleep;
   }

   public Integer getTotalDurationTrend() {
      return this.totalDurationTrend;
   }

   public void setAvgDailySleep(Long avgDailySleep) {
      this.avgDailySleep = avgDailySleep;
   }

   public void setTotalDeepSleep(Long totalDeepSleep) {
      this.totalDeepSleep = totalDeepSleep;
   }

   public void setTotalDurationTrend(Integer totalDurationTrend) {
      this.totalDurationTrend = totalDurationTrend;
   }
}
