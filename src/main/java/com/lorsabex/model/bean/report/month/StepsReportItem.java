/*
 * Holds a month's step summary as plain mutable data: totals, average, daily maximum, trend, alarm
 * and grade values, and a list of daily step counts. Every field is a boxed Integer or a List that
 * starts as null, and the accessors only store and return values.
 */
package com.lorsabex.model.bean.report.month;

import java.util.List;

public class StepsReportItem {
   private Integer avgSteps;
   private Integer avgStepsAlarm;
   private Integer avgStepsGrade;
   private Integer maxDailySteps;
   /**
    * Daily counts carry no day number, so a value's position in the list is its only link to a
    * day; the list reference is stored and returned without copying.
    */
   private List<Integer> monthStepsArray;
   private Integer totalSteps;
   private Integer totalStepsTrend;

   public Integer getAvgSteps() {
      return this.avgSteps;
   }

   public Integer getAvgStepsAlarm() {
      return this.avgStepsAlarm;
   }

   public Integer getAvgStepsGrade() {
      return this.avgStepsGrade;
   }

   public Integer getMaxDailySteps() {
      return this.maxDailySteps;
   }

   public List<Integer> getMonthStepsArray() {
      return this.monthStepsArray;
   }

   public Integer getTotalSteps() {
      return this.totalSteps;
   }

   public Integer getTotalStepsTrend() {
      return this.totalStepsTrend;
   }

   public void setAvgSteps(Integer avgSteps) {
      this.avgSteps = avgSteps;
   }

   public void setAvgStepsAlarm(Integer avgStepsAlarm) {
      this.avgStepsAlarm = avgStepsAlarm;
   }

   public void setAvgStepsGrade(Integer avgStepsGrade) {
      this.avgStepsGrade = avgStepsGrade;
   }

   public void setMaxDailySteps(Integer maxDailySteps) {
      this.maxDailySteps = maxDailySteps;
   }

   public void setMonthStepsArray(List<Integer> monthStepsArray) {
      this.monthStepsArray = monthStepsArray;
   }

   public void setTotalSteps(Integer totalSteps) {
      this.totalSteps = totalSteps;
   }

   public void setTotalStepsTrend(Integer totalStepsTrend) {
      this.totalStepsTrend = totalStepsTrend;
   }
}
