/*
 * Gathers one week's report content: one item object per metric (Bp, fatigue, heart rate,
 * sedentary, sleep, steps) alongside report-level values such as id, score, text content, creation
 * time, alarm count and wear days. The item types resolve to this package's classes, so the sleep
 * and steps fields hold the weekly versions. Each accessor only stores or returns a reference, so
 * items can be shared between bodies, and any item may be null.
 */
package com.lorsabex.model.bean.report.week;

public class WeekBody {
   private Integer alarmCount;
   /**
    * Item fields start as null and nothing here builds default items, so readers must check each
    * one before calling into it.
    */
   private BpReportItem bpReport;
   private Long collectCount;
   private String content;
   private Long createTime;
   private FatigueReportItem fatigueReport;
   private HrReportItem hrReport;
   private String id;
   /**
    * Score is the only Float field; unboxing it while it is null throws a NullPointerException.
    */
   private Float score;
   private SedentaryReportItem sedentaryReport;
   private SleepReportItem sleepReport;
   private StepsReportItem stepsReport;
   /**
    * wearDays and the fatigue day counts are set separately, and no code here keeps them
    * consistent.
    */
   private Integer wearDays;

   public Integer getAlarmCount() {
      return this.alarmCount;
   }
   public BpReportItem getBpReport() {
      return this.bpReport;
   }
   public Long getCollectCount() {
      return this.collectCount;
   }
   public String getContent() {
      return this.content;
   }
   public Long getCreateTime() {
      return this.createTime;
   }
   public FatigueReportItem getFatigueReport() {
      return this.fatigueReport;
   }
   public HrReportItem getHrReport() {
      return this.hrReport;
   }
   public String getId() {
      return this.id;
   }
   public Float getScore() {
      return this.score;
   }
   public SedentaryReportItem getSedentaryReport() {
      return this.sedentaryReport;
   }
   public SleepReportItem getSleepReport() {
      return this.sleepReport;
   }
   public StepsReportItem getStepsReport() {
      return this.stepsReport;
   }
   public Integer getWearDays() {
      return this.wearDays;
   }
   public void setAlarmCount(Integer alarmCount) {
      this.alarmCount = alarmCount;
   }
   public void setBpReport(BpReportItem bpReport) {
      this.bpReport = bpReport;
   }
   public void setCollectCount(Long collectCount) {
      this.collectCount = collectCount;
   }
   public void setContent(String content) {
      this.content = content;
   }
   public void setCreateTime(Long createTime) {
      this.createTime = createTime;
   }
   public void setFatigueReport(FatigueReportItem fatigueReport) {
      this.fatigueReport = fatigueReport;
   }
   public void setHrReport(HrReportItem hrReport) {
      this.hrReport = hrReport;
   }
   public void setId(String id) {
      this.id = id;
   }
   public void setScore(Float score) {
      this.score = score;
   }
   public void setSedentaryReport(SedentaryReportItem sedentaryReport) {
      this.sedentaryReport = sedentaryReport;
   }
   public void setSleepReport(SleepReportItem sleepReport) {
      this.sleepReport = sleepReport;
   }
   public void setStepsReport(StepsReportItem stepsReport) {
      this.stepsReport = stepsReport;
   }
   public void setWearDays(Integer wearDays) {
      this.wearDays = wearDays;
   }
}
