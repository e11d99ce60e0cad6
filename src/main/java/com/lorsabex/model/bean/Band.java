package com.lorsabex.model.bean;

/**
 * A device: its IMEI and the end of its service time (ms).
 */
public class Band {

    private String imei;

    private Long endTime;

    public String getImei() {
        return imei;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
