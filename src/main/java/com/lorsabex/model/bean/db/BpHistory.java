/*
 * Stores one reading of dbp and sbp as a Realm object, together with the record id, wearer id,
 * device IMEI, collection time, a description, a grade and an alarm code. Each public getter and
 * setter calls the matching realmGet$ or realmSet$ accessor instead of touching the field. Only
 * those accessors read or write the fields, so whatever an override of an accessor returns is what
 * the rest of the code sees. No field carries a primary-key annotation here, so nothing in this
 * class makes id unique.
 */
package com.lorsabex.model.bean.db;

import io.realm.RealmObject;

public class BpHistory extends RealmObject {

    private String id;
    private String wearerId;
    private String imei;

    /**
     * Long timestamp of when the reading was taken; its unit is set by the data source.
     */
    private Long collectTime;
    /**
     * Declared together but read and written through separate accessors, so one of the two can be
     * set while the other stays null.
     */
    private Integer dbp, sbp;
    private String desc;
    private Integer grade;

    /**
     * Integer code, not a boolean, matching the alarm field of the other reading classes.
     */
    private Integer alarm;

    public Integer getAlarm() {
        // Reads through realmGet$alarm rather than the field, as every getter in this class does
        // for its own field.
        return realmGet$alarm();
    }

    public Long getCollectTime() {
        return realmGet$collectTime();
    }

    public Integer getDbp() {
        return realmGet$dbp();
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public Integer getGrade() {
        return realmGet$grade();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getImei() {
        return realmGet$imei();
    }

    public Integer getSbp() {
        return realmGet$sbp();
    }

    public String getWearerId() {
        return realmGet$wearerId();
    }

    /**
     * Each accessor name keeps the field name after the dollar sign, as Realm's accessor naming
     * expects, so renaming a field needs its realmGet$ and realmSet$ pair renamed to match.
     */
    public Integer realmGet$alarm() {
        return alarm;
    }

    public Long realmGet$collectTime() {
        return collectTime;
    }

    public Integer realmGet$dbp() {
        return dbp;
    }

    public String realmGet$desc() {
        return desc;
    }

    public Integer realmGet$grade() {
        return grade;
    }

    public String realmGet$id() {
        return id;
    }

    public String realmGet$imei() {
        return imei;
    }

    public Integer realmGet$sbp() {
        return sbp;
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

    public void realmSet$dbp(Integer dbp) {
        this.dbp = dbp;
    }

    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    public void realmSet$grade(Integer grade) {
        this.grade = grade;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$imei(String imei) {
        this.imei = imei;
    }

    public void realmSet$sbp(Integer sbp) {
        this.sbp = sbp;
    }

    public void realmSet$wearerId(String wearerId) {
        this.wearerId = wearerId;
    }

    /**
     * Each setter delegates to its realmSet$ accessor in the same way, so a value set here is read
     * back through the matching realmGet$.
     */
    public void setAlarm(Integer alarm) {
        realmSet$alarm(alarm);
    }

    public void setCollectTime(Long collectTime) {
        realmSet$collectTime(collectTime);
    }

    public void setDbp(Integer dbp) {
        realmSet$dbp(dbp);
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public void setGrade(Integer grade) {
        realmSet$grade(grade);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setImei(String imei) {
        realmSet$imei(imei);
    }

    public void setSbp(Integer sbp) {
        realmSet$sbp(sbp);
    }

    public void setWearerId(String wearerId) {
        realmSet$wearerId(wearerId);
    }
}
