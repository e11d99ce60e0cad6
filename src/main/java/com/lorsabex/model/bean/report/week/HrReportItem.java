/*
 * Holds a week's heart-rate summary: average normal and silent rates, each paired with an Integer
 * trend value. The fields are boxed Integers that start as null, so unboxing one into an int
 * before it is set throws a NullPointerException.
 */
package com.lorsabex.model.bean.report.week;

public class HrReportItem {
   private Integer avgNormalHr;
   private Integer avgNormalHrTrend;
   private Integer avgSilentHr;
   private Integer avgSilentHrTrend;

   public Integer getAvgNormalHr() {
      return this.avgNormalHr;
   }

   public Integer getAvgNormalHrTrend() {
      return this.avgNormalHrTrend;
   }

   public Integer getAvgSilentHr() {
      return this.avgSilentHr;
   }

   public Integer getAvgSilentHrTrend() {
      return this.avgSilentHrTrend;
   }

   public void setAvgNormalHr(Integer avgNormalHr) {
      this.avgNormalHr = avgNormalHr;
   }

   public void setAvgNormalHrTrend(Integer avgNormalHrTrend) {
      this.avgNormalHrTrend = avgNormalHrTrend;
   }

   public void setAvgSilentHr(Integer avgSilentHr) {
      this.avgSilentHr = avgSilentHr;
   }

   public void setAvgSilentHrTrend(Integer avgSilentHrTrend) {
      this.avgSilentHrTrend = avgSilentHrTrend;
   }
}
