package com.lorsabex.model.bean;

/**
 * One position of a wearer. lat and lng are decimal strings; type is how it was found (1 LBS,
 * 2 WiFi, 3 GPS).
 */
public class Location {

    private String lat;

    private String lng;

    private String addr;

    private Integer type;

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

    public Integer getType() {
        return type;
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

    public void setType(Integer type) {
        this.type = type;
    }

    public void setCollectTime(Long collectTime) {
        this.collectTime = collectTime;
    }
}
