package com.lorsabex.model.bean;

/**
 * The fence of a wearer: status 0 off, 1 on; centre lat and lng as decimal strings; radius in
 * metres.
 */
public class GeoFencing {

    private Integer status;

    private String lat;

    private String lng;

    private Integer radius;

    public Integer getStatus() {
        return status;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }
}
