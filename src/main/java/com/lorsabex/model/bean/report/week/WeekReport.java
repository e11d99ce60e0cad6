/*
 * Wraps a WeekBody with its context: wearer identity and profile values, the device imei, the week
 * and year, start and end times, a current time, and status and info fields. Like the other report
 * classes, it only stores and returns values; every field starts as null, and the setters accept
 * any value, including a null body.
 */
package com.lorsabex.model.bean.report.week;

public class WeekReport {
   private Integer age;
   /**
    * The body reference is kept as given, so changes made through getBody() alter this report.
    */
   private WeekBody body;
   private Long currentTime;
   /**
    * startTime and endTime are independent Longs; nothing checks their order or whether they match
    * week and year.
    */
   private Long endTime;
   private String imei;
   private String info;
   private Integer sex;
   private Long startTime;
   private Integer status;
   private String wearerId;
   private Long wearerLiveTime;
   private String wearerName;
   /**
    * week and year are stored separately from the time fields and are not derived from them.
    */
   private Integer week;
   private Integer year;

   public Integer getAge() {
      return this.age;
   }
   public WeekBody getBody() {
      return this.body;
   }
   public Long getCurrentTime() {
      return this.currentTime;
   }
   public Long getEndTime() {
      return this.endTime;
   }
   public String getImei() {
      return this.imei;
   }
   public String getInfo() {
      return this.info;
   }
   public Integer getSex() {
      return this.sex;
   }
   public Long getStartTime() {
      return this.startTime;
   }
   public Integer getStatus() {
      return this.status;
   }
   public String getWearerId() {
      return this.wearerId;
   }
   public Long getWearerLiveTime() {
      return this.wearerLiveTime;
   }
   public String getWearerName() {
      return this.wearerName;
   }
   public Integer getWeek() {
      return this.week;
   }
   public Integer getYear() {
      return this.year;
   }
   public void setAge(Integer age) {
      this.age = age;
   }
   public void setBody(WeekBody body) {
      this.body = body;
   }
   public void setCurrentTime(Long currentTime) {
      this.currentTime = currentTime;
   }
   public void setEndTime(Long endTime) {
      this.endTime = endTime;
   }
   public void setImei(String imei) {
      this.imei = imei;
   }
   public void setInfo(String info) {
      this.info = info;
   }
   public void setSex(Integer sex) {
      this.sex = sex;
   }
   public void setStartTime(Long startTime) {
      this.startTime = startTime;
   }
   public void setStatus(Integer status) {
      this.status = status;
   }
   public void setWearerId(String wearerId) {
      this.wearerId = wearerId;
   }
   public void setWearerLiveTime(Long wearerLiveTime) {
      this.wearerLiveTime = wearerLiveTime;
   }
   public void setWearerName(String wearerName) {
      this.wearerName = wearerName;
   }
   public void setWeek(Integer week) {
      this.week = week;
   }
   public void setYear(Integer year) {
      this.year = year;
   }
}
