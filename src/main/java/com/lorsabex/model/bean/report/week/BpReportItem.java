/*
 * Carries a week's average Bp value and two Integer trend values named for Sbp and Dbp; the Bp
 * reference is stored and returned as given, so a shared instance changes for every holder.
 */
package com.lorsabex.model.bean.report.week;

import com.lorsabex.model.bean.Bp;

public class BpReportItem {
   private Bp avgBp;
   private Integer avgDbpTrend;
   private Integer avgSbpTrend;

   public Bp getAvgBp() {
      return this.avgBp;
   }

   public Integer getAvgDbpTrend() {
      return this.avgDbpTrend;
   }

   public Integer getAvgSbpTrend() {
      return this.avgSbpTrend;
   }

   public void setAvgBp(Bp avgBp) {
      this.avgBp = avgBp;
   }

   public void setAvgDbpTrend(Integer avgDbpTrend) {
      this.avgDbpTrend = avgDbpTrend;
   }

   public void setAvgSbpTrend(Integer avgSbpTrend) {
      this.avgSbpTrend = avgSbpTrend;
   }
}
