/*
 * Guardian sub-account linked to a wearer: its id, display name and phone. BandInfo.subAccounts
 * holds a list of them.
 */
package com.lorsabex.model.bean;

/**
 * A guardian (sub-account) bound to a wearer by the manager.
 */
public class Binder {

    private String id;

    private String name;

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
