/*
 * Top-level monthly report. It identifies the wearer and device, gives the period by year, month
 * and start and end timestamps, carries status fields, and holds a MonthBody with the results.
 * Fields are nullable and set one by one; nothing keeps startTime before endTime or ties year and
 * month to the timestamps.
 */
package com.lorsabex.model.bean.report.month;

public class MonthReport {
    /**
     * week is stored alongside year and month, with no check linking them.
     */
    private Integer week;//第几周（1-52）
    private Long startTime;//开始时间:月初时间戳
    private Long endTime;//结束时间:月末时间戳
    /**
     * imei, sex and age have no format or range rules in this class; sex is an Integer code whose
     * values are not defined here.
     */
    private String imei;
    private String wearerId;
    private String wearerName;
    private Integer sex;
    private Integer age;
    private Integer year;//年
    private Integer month;//月
    private Long wearerLiveTime;//使用时间
    /**
     * status and info are paired with no enforced link; setting a status does not require info to
     * be set.
     */
    private String info;//状态描述
    private Long currentTime;//服务器时间
    private Integer status;
    /**
     * body is held by reference; getBody returns the same MonthBody the caller set, so edits made
     * through either reference affect both.
     */
    private MonthBody body;

    public Integer getAge() {
        return age;
    }

    public MonthBody getBody() {
        return body;
    }

    public Long getCurrentTime() {
        return currentTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getImei() {
        return imei;
    }

    public String getInfo() {
        return info;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getSex() {
        return sex;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getWearerId() {
        return wearerId;
    }

    public Long getWearerLiveTime() {
        return wearerLiveTime;
    }

    public String getWearerName() {
        return wearerName;
    }

    public Integer getWeek() {
        return week;
    }

    public Integer getYear() {
        return year;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBody(MonthBody body) {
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

    public void setMonth(Integer month) {
        this.month = month;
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
