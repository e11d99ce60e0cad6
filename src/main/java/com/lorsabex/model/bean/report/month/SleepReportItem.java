/*
 * Holds a month's sleep summary as plain mutable data: aggregate durations, averages, trend, alarm
 * and grade values, plus a list of per-day entries of the nested Sleep type. No method computes
 * anything; each getter returns exactly what the matching setter last stored, and every field
 * starts as null because all are boxed types or references. Durations are held as Long while
 * grade, alarm and trend values are Integer, so callers that unbox them must check for null first.
 */
package com.lorsabex.model.bean.report.month;

import java.util.List;

public class SleepReportItem {
   private Long avgDailyDeepSleep;
   private Long avgDailyShallowSleep;
   private Long avgDailySleep;
   private Integer avgSleepAlarm;
   private Integer avgSleepGrade;
   /**
    * Per-day breakdown; the list reference is kept as given, so later changes to the caller's list
    * show through here, and a null or empty list is accepted.
    */
   private List<Sleep> monthSleepArray;
   private Long totalDeepSleep;
   private Integer totalDeepSleepTrend;
   private Long totalShallowSleep;
   /**
    * Monthly totals and averages are stored independently of monthSleepArray; nothing here checks
    * that they agree with the per-day entries.
    */
   private Long totalSleep;
   private Integer totalSleepTrend;

   /**
    * One day's entry: dayOfMonth identifies the day and the three durations are stored as set,
    * with no check that deep plus shallow equals totalSleep.
    */
   public static class Sleep {
      private Integer dayOfMonth;
      private Long deepSleep;
      private Long shallowSleep;
      private Long totalSleep;

      public Integer getDayOfMonth() {
         return this.dayOfMonth;
      }

      public Long getDeepSleep() {
         return this.deepSleep;
      }

      public Long getShallowSleep() {
         return this.shallowSleep;
      }

      public Long getTotalSleep() {
         return this.totalSleep;
      }

      public void setDayOfMonth(Integer dayOfMonth) {
         this.dayOfMonth = dayOfMonth;
      }

      public void setDeepSleep(Long deepSleep) {
         this.deepSleep = deepSleep;
      }

      public void setShallowSleep(Long shallowSleep) {
         this.shallowSleep = shallowSleep;
      }

      public void setTotalSleep(Long totalSleep) {
         this.totalSleep = totalSleep;
      }
   }

   public Long getAvgDailyDeepSleep() {
      return this.avgDailyDeepSleep;
   }

   public Long getAvgDailyShallowSleep() {
      return this.avgDailyShallowSleep;
   }

   public Long getAvgDailySleep() {
      return this.avgDailySleep;
   }

   public Integer getAvgSleepAlarm() {
      return this.avgSleepAlarm;
   }

   public Integer getAvgSleepGrade() {
      return this.avgSleepGrade;
   }

   /**
    * Returns the stored list itself, not a copy, so edits made through it change this object's
    * data.
    */
   public List<Sleep> getMonthSleepArray() {
      return this.monthSleepArray;
   }

   public Long getTotalDeepSleep() {
      return this.totalDeepSleep;
   }

   public Integer getTotalDeepSleepTrend() {
      return this.totalDeepSleepTrend;
   }

   public Long getTotalShallowSleep() {
      return this.totalShallowSleep;
   }

   public Long getTotalSleep() {
      return this.totalSleep;
   }

   public Integer getTotalSleepTrend() {
      return this.totalSleepTrend;
   }

   public void setAvgDailyDeepSleep(Long avgDailyDeepSleep) {
      this.avgDailyDeepSleep = avgDailyDeepSleep;
   }

   public void setAvgDailyShallowSleep(Long avgDailyShallowSleep) {
      this.avgDailyShallowSleep = avgDailyShallowSleep;
   }

   public void setAvgDailySleep(Long avgDailySleep) {
      this.avgDailySleep = avgDailySleep;
   }

   public void setAvgSleepAlarm(Integer avgSleepAlarm) {
      this.avgSleepAlarm = avgSleepAlarm;
   }

   public void setAvgSleepGrade(Integer avgSleepGrade) {
      this.avgSleepGrade = avgSleepGrade;
   }

   public void setMonthSleepArray(List<Sleep> monthSleepArray) {
      this.monthSleepArray = monthSleepArray;
   }

   public void setTotalDeepSleep(Long totalDeepSleep) {
      this.totalDeepSleep = totalDeepSleep;
   }

   public void setTotalDeepSleepTrend(Integer totalDeepSleepTrend) {
      this.totalDeepSleepTrend = totalDeepSleepTrend;
   }

   public void setTotalShallowSleep(Long totalShallowSleep) {
      this.totalShallowSleep = totalShallowSleep;
   }

   public void setTotalSleep(Long totalSleep) {
      this.totalSleep = totalSleep;
   }

   public void setTotalSleepTrend(Integer totalSleepTrend) {
      this.totalSleepTrend = totalSleepTrend;
   }
}
