/*
 * Carries one temperature reading from a device, identified by its own id, the wearer id and the
 * device IMEI. Alongside the four measured values (wt, bt, altitude and air pressure) it holds the
 * collection time, a record creation time, an alarm code, a grade and a text description. Every
 * getter and setter reads or writes its field directly with no checks, and since every field is a
 * reference type with no initializer, each starts as null.
 */
package com.lorsabex.model.bean;

public class TempBody {

    private String id;

    private String wearerId;
    private String imei;

    /**
     * Stored as an Integer code rather than a boolean, so null, zero and other values stay
     * distinct states.
     */
    private Integer alarm;

    /**
     * collectTime is when the reading was taken and createTime is when the record was made. Both
     * are Long values whose unit this class does not fix.
     */
    private Long collectTime;
    private Integer grade;
    private String desc;
    private Long createTime;

    private Double wt; // 体表温度
    private Double bt; // 体内温度
    private Double alti; // 海拔高度
    private Double atmos;// 大气压力

    public Integer getAlarm() {
        return alarm;
    }

    public Double getAlti() {
        return alti;
    }

    public Double getAtmos() {
        return atmos;
    }

    public Double getBt() {
        return bt;
    }

    public Long getCollectTime() {
        return collectTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getWearerId() {
        return wearerId;
    }

    public Double getWt() {
        return wt;
    }

    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    public void setAlti(Double alti) {
        this.alti = alti;
    }

    public void setAtmos(Double atmos) {
        this.atmos = atmos;
    }

    public void setBt(Double bt) {
        this.bt = bt;
    }

    public void setCollectTime(Long collectTime) {
        this.collectTime = collectTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setWearerId(String wearerId) {
        this.wearerId = wearerId;
    }

    public void setWt(Double wt) {
        this.wt = wt;
    }
}
