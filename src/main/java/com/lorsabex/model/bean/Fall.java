package com.lorsabex.model.bean;

/**
 * One fall of a wearer and where it happened. lat and lng are decimal strings; locationType is
 * how the position was found (1 LBS, 2 WiFi, 3 GPS).
 */
public class Fall {

    private String lat;

    private String lng;

    private String addr;

    private Integer locationType;

    private Long collectTime;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAddr() {
        return addr;
    }

    public Integer getLocationType() {
        return locationType;
    }

    public Long getCollectTime() {
        return collectTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setLocationType(Integer locationType) {
        this.locationType = locationType;
    }

    public void setCollectTime(Long collectTime) {
        this.collectTime = collectTime;
    }
}
