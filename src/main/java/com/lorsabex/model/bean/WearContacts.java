/*
 * Emergency contact of a wearer, with its id, name and phone. BandInfo.contacts holds a list of
 * them.
 */
package com.lorsabex.model.bean;

/**
 * An emergency contact of a wearer.
 */
public class WearContacts {

    private String id;

    private String name;

    /**
     * Kept as a String, so leading zeros and a plus sign are preserved.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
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
}
