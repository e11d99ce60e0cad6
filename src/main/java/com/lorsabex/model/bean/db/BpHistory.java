package com.lorsabex.model.bean.db;

import io.realm.ax;
import io.realm.g;
import io.realm.internal.k;

/**
 * One stored reading of dbp and sbp for a wearer and device, with its grade, alarm flag and
 * collect time.
 */
public class BpHistory extends ax implements g {

    private String id;
    private String wearerId;
    private String imei;

    private Long collectTime;
    /**
     * dbp and sbp share one declaration. Both are boxed and null until set.
     */
    private Integer dbp, sbp;
    private String desc;
    private Integer grade;

    private Integer alarm;

    /**
     * The check inside runs only when the runtime object is a subclass implementing k, so a plain
     * new BpHistory() skips it.
     */
    public BpHistory() {
        // Realm proxies need their object context set up on construction
        if (this instanceof k) {
            ((k) this).a();
        }
    }

    /**
     * Public getters read through the realmGet$ methods and setters write through the realmSet$
     * methods, never the fields. A subclass that overrides those methods then sees every access,
     * and touching the fields directly elsewhere would bypass it.
     */
    public Integer getAlarm() {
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

    @Override
    public Integer realmGet$alarm() {
        return alarm;
    }

    @Override
    public Long realmGet$collectTime() {
        return collectTime;
    }

    @Override
    public Integer realmGet$dbp() {
        return dbp;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public Integer realmGet$grade() {
        return grade;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imei() {
        return imei;
    }

    @Override
    public Integer realmGet$sbp() {
        return sbp;
    }

    @Override
    public String realmGet$wearerId() {
        return wearerId;
    }

    @Override
    public void realmSet$alarm(Integer alarm) {
        this.alarm = alarm;
    }

    @Override
    public void realmSet$collectTime(Long collectTime) {
        this.collectTime = collectTime;
    }

    @Override
    public void realmSet$dbp(Integer dbp) {
        this.dbp = dbp;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$grade(Integer grade) {
        this.grade = grade;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imei(String imei) {
        this.imei = imei;
    }

    @Override
    public void realmSet$sbp(Integer sbp) {
        this.sbp = sbp;
    }

    @Override
    public void realmSet$wearerId(String wearerId) {
        this.wearerId = wearerId;
    }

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
