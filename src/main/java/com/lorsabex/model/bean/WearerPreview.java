package com.lorsabex.model.bean;

/**
 * A wearer as the lists show it: name, phone, head image and device. The lists read name and phone
 * as fields.
 */
public class WearerPreview {

    public String id;

    public String name;

    public String phone;

    public String face;

    public Band band;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getFace() {
        return face;
    }

    public Band getBand() {
        return band;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setBand(Band band) {
        this.band = band;
    }
}
