/*
 * Holds a week's fatigue summary as four Integer day counts, one per level from none to severe,
 * plus a nested Fatigue type describing a single reading. All fields are boxed and start as null,
 * and nothing checks that the counts are non-negative or that they add up to the days in the week.
 */
package com.lorsabex.model.bean.report.week;

public class FatigueReportItem {
   /**
    * Each count has its own setter; updating one level does not adjust the others.
    */
   private Integer mildFatigueDays;
   private Integer moderateFatigueDays;
   private Integer noFatigueDays;
   private Integer severeFatigueDays;

   /**
    * A single fatigue reading: a numeric value, its grade and alarm codes, and a text description,
    * all stored as set without validation.
    */
   public static class Fatigue {
      private Integer alarm;
      private String desc;
      private Integer grade;
      private Integer value;

      public Integer getAlarm() {
         return this.alarm;
      }

      public String getDesc() {
         return this.desc;
      }

      public Integer getGrade() {
         return this.grade;
      }

      public Integer getValue() {
         return this.value;
      }

      public void setAlarm(Integer alarm) {
         this.alarm = alarm;
      }

      public void setDesc(String desc) {
         this.desc = desc;
      }

      public void setGrade(Integer grade) {
         this.grade = grade;
      }

      public void setValue(Integer value) {
         this.value = value;
      }
   }

   public Integer getMildFatigueDays() {
      return this.mildFatigueDays;
   }
   public Integer getModerateFatigueDays() {
      return this.moderateFatigueDays;
   }
   public Integer getNoFatigueDays() {
      return this.noFatigueDays;
   }
   public Integer getSevereFatigueDays() {
      return this.severeFatigueDays;
   }
   public void setMildFatigueDays(Integer mildFatigueDays) {
      this.mildFatigueDays = mildFatigueDays;
   }
   public void setModerateFatigueDays(Integer moderateFatigueDays) {
      this.moderateFatigueDays = moderateFatigueDays;
   }
   public void setNoFatigueDays(Integer noFatigueDays) {
      this.noFatigueDays = noFatigueDays;
   }
   public void setSevereFatigueDays(Integer severeFatigueDays) {
      this.severeFatigueDays = severeFatigueDays;
   }
}
