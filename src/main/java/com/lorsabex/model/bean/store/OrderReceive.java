/*
 * Delivery details of an order: receiver name, phone and address, plus the courier number. It is
 * Serializable, so it can be passed in an Intent or Bundle.
 */
package com.lorsabex.model.bean.store;

import java.io.Serializable;

/**
 * Where an order goes, and the courier number once it is sent.
 */
public class OrderReceive implements Serializable {

    private String name;

    private String phone;

    /**
     * The full address as one String; it is not split into parts.
     */
    private String address;

    /**
     * Stays null until the order has been sent and a courier number is set.
     */
    private String courierNo;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCourierNo() {
        return courierNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCourierNo(String courierNo) {
        this.courierNo = courierNo;
    }
}
