/*
 * Stores one hr reading as a Realm object, together with the record id, wearer id, device IMEI,
 * collection time, a description, a grade and an alarm code. It has the same layout as the
 * blood-pressure history record, except that it holds a single hr value instead of two. The public
 * getters and setters delegate to realmGet$ and realmSet$ accessors, and only those accessors
 * touch the fields. Nothing here marks a primary key, so id uniqueness is not enforced by this
 * class.
 */
package com.lorsabex.model.bean.db;

import io.realm.RealmObject;

public class HrHistory extends RealmObject {

    private String id;
    private String wearerId;
    private String imei;

    /**
     * Long timestamp of when the reading was taken; this class does not fix its unit.
     */
    private Long collectTime;
    /**
     * A single Integer, so fractional values are not kept, and null means no value was set.
     */
    private Integer hr;
    private String desc;
    private Integer grade;

    /**
     * Integer code rather than a boolean; this class gives no meaning to its values.
     */
    private Integer alarm;

    public Integer getAlarm() {
        // Goes through realmGet$alarm instead of the field, as every getter here does for its own
        // field.
        return realmGet$alarm();
    }

    public Long getCollectTime() {
        return realmGet$collectTime();
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public Integer getGrade() {
        return realmGet$grade();
    }

    public Integer getHr() {
        return realmGet$hr();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getImei() {
        return realmGet$imei();
    }

    public String getWearerId() {
        return realmGet$wearerId();
    }

    public Integer realmGet$alarm() {
        return alarm;
    }

    /**
     * The field name after the dollar sign must match the field, following Realm's accessor
     * naming, so a renamed field needs both of its accessors renamed.
     */
    public Long realmGet$collectTime() {
        return collectTime;
    }

    public String realmGet$desc() {
        return desc;
    }

    public Integer realmGet$grade() {
        return grade;
    }

    public Integer realmGet$hr() {
        return hr;
    }

    public String realmGet$id() {
        return id;
    }

    public String realmGet$imei() {
        return imei;
    }

    public String realmGet$wearerId() {
        return wearerId;
    }

    public void realmSet$alarm(Integer alarm) {
        this.alarm = alarm;
    }

    public void realmSet$collectTime(Long collectTime) {
        this.collectTime = collectTime;
    }

    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    public void realmSet$grade(Integer grade) {
        this.grade = grade;
    }

    public void realmSet$hr(Integer hr) {
        this.hr = hr;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$imei(String imei) {
        this.imei = imei;
    }

    public void realmSet$wearerId(String wearerId) {
        this.wearerId = wearerId;
    }

    /**
     * Each setter delegates to its realmSet$ accessor, so a value set here is read back through
     * the matching realmGet$.
     */
    public void setAlarm(Integer alarm) {
        realmSet$alarm(alarm);
    }

    public void setCollectTime(Long collectTime) {
        realmSet$collectTime(collectTime);
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public void setGrade(Integer grade) {
        realmSet$grade(grade);
    }

    public void setHr(Integer hr) {
        realmSet$hr(hr);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setImei(String imei) {
        realmSet$imei(imei);
    }

    public void setWearerId(String wearerId) {
        realmSet$wearerId(wearerId);
    }
}
