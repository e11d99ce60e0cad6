/*
 * Heart-rate reading of one wearer from one device, stored in Realm. It holds the rate hr, with
 * alarm, grade and desc describing an abnormal value, plus two times. Use only the accessors,
 * because the Realm proxy reads and writes through them.
 */
package com.lorsabex.model.bean;

import io.realm.RealmObject;

/**
 * One heart-rate reading. alarm and grade describe an abnormal reading; eventTime is when it
 * happened. Kept in Realm as an element of HrMonthAbNormal.hrList.
 */
public class Hr extends RealmObject {

    private String id;

    /**
     * wearerId and imei link the reading to its wearer and to the measuring device.
     */
    private String wearerId;

    private String imei;

    /**
     * Boxed Integer: it stays null when absent, and unboxing null throws NullPointerException.
     */
    private Integer hr;

    /**
     * alarm and grade describe only abnormal readings, and desc carries their text.
     */
    private Integer alarm;

    private Integer grade;

    private String desc;

    private Long collectTime;

    /**
     * eventTime is when it happened, which is a separate value from collectTime.
     */
    private Long eventTime;

    public String getId() {
        return id;
    }

    public String getWearerId() {
        return wearerId;
    }

    public String getImei() {
        return imei;
    }

    public Integer getHr() {
        return hr;
    }

    public Integer getAlarm() {
        return alarm;
    }

    public Integer getGrade() {
        return grade;
    }

    public String getDesc() {
        return desc;
    }

    public Long getCollectTime() {
        return collectTime;
    }

    public Long getEventTime() {
        return eventTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWearerId(String wearerId) {
        this.wearerId = wearerId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCollectTime(Long collectTime) {
        this.collectTime = collectTime;
    }

    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }
}
