/*
 * Holds a week's sedentary summary: an average daily amount stored as a Long and a trend stored as
 * an Integer, both null until set and never validated.
 */
package com.lorsabex.model.bean.report.week;

public class SedentaryReportItem {
   private Long avgDailySedentary;
   private Integer totalSedentaryTrend;

   public Long getAvgDailySedentary() {
      return this.avgDailySedentary;
   }

   public Integer getTotalSedentaryTrend() {
      return this.totalSedentaryTrend;
   }

   public void setAvgDailySedentary(Long avgDailySedentary) {
      this.avgDailySedentary = avgDailySedentary;
   }

   public void setTotalSedentaryTrend(Integer totalSedentaryTrend) {
      this.totalSedentaryTrend = totalSedentaryTrend;
   }
}
