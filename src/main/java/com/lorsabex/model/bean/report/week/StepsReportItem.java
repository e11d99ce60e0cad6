/*
 * Holds the week's step summary as an average daily count and a trend, both boxed Integers that
 * stay null until set; WeekBody uses this class rather than the monthly one.
 */
package com.lorsabex.model.bean.report.week;

public class StepsReportItem {
   private Integer avgDailySteps;
   private Integer totalStepsTrend;

   public Integer getAvgDailySteps() {
      return this.avgDailySteps;
   }

   public Integer getTotalStepsTrend() {
      return this.totalStepsTrend;
   }

   public void setAvgDailySteps(Integer avgDailySteps) {
      this.avgDailySteps = avgDailySteps;
   }

   public void setTotalStepsTrend(Integer totalStepsTrend) {
      this.totalStepsTrend = totalStepsTrend;
   }
}
