/*
 * Holds one spo2 reading for a wearer and device: an id, the wearerId and imei, the spo2 value,
 * its collect time, an Integer alarm, and a flag with a text description. Accessors read and write
 * the private fields with no checks.
 */
package com.lorsabex.model.bean;

public class Spo2 {

    private Integer alarm;

    private Long collectTime;

    /**
     * flag and flagDesc are set independently, so nothing keeps the text matching the code; both
     * may be null.
     */
    private Integer flag;

    private String flagDesc;

    private String id;

    private String imei;

    private Integer spo2;

    private String wearerId;

    public Integer getAlarm() {
        return alarm;
    }

    public Long getCollectTime() {
        return collectTime;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getFlagDesc() {
        return flagDesc;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public Integer getSpo2() {
        return spo2;
    }

    public String getWearerId() {
        return wearerId;
    }

    public void setAlarm(Integer num) {
        this.alarm = num;
    }

    public void setCollectTime(Long l) {
        this.collectTime = l;
    }

    public void setFlag(Integer num) {
        this.flag = num;
    }

    public void setFlagDesc(String str) {
        this.flagDesc = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setImei(String str) {
        this.imei = str;
    }

    public void setSpo2(Integer num) {
        this.spo2 = num;
    }

    public void setWearerId(String str) {
        this.wearerId = str;
    }
}
