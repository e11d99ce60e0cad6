/*
 * Event payload carrying one WearContacts object in a public, mutable field.
 */
package com.lorsabex.event;

import com.lorsabex.model.bean.WearContacts;

public class WearContactsHolder {
    public WearContacts contacts;

    public WearContactsHolder(WearContacts contacts) {
        this.contacts = contacts;
    }
}
