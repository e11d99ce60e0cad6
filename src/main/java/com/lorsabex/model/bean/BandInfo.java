/*
 * Holds one device together with the people tied to it: the caller's own link to the wearer, the
 * device, the emergency contacts and the guardian sub-accounts. Each field stays null until it is
 * set.
 */
package com.lorsabex.model.bean;

import java.util.List;

/**
 * A device and its people: the caller's binding, the device, the emergency contacts and the
 * guardians.
 */
public class BandInfo {

    /**
     * The caller's link to the wearer of this device.
     */
    private MemberWearRef bind;

    private Band band;

    private List<WearContacts> contacts;

    /**
     * Guardians of the wearer, one Binder each.
     */
    private List<Binder> subAccounts;

    public MemberWearRef getBind() {
        return bind;
    }

    public Band getBand() {
        return band;
    }

    public List<WearContacts> getContacts() {
        return contacts;
    }

    public List<Binder> getSubAccounts() {
        return subAccounts;
    }

    public void setBind(MemberWearRef bind) {
        this.bind = bind;
    }

    public void setBand(Band band) {
        this.band = band;
    }

    public void setContacts(List<WearContacts> contacts) {
        this.contacts = contacts;
    }

    public void setSubAccounts(List<Binder> subAccounts) {
        this.subAccounts = subAccounts;
    }
}
