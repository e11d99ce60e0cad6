/*
 * Groups the Bp entries of one wearer for one month of one year as a Realm object holding a
 * RealmList of Bp. The getters and setters route through realmGet$/realmSet$ accessors like the
 * history records do. setBpList differs from the other setters because it copies the given
 * elements into a new RealmList.
 */
package com.lorsabex.model.bean.db;

import com.lorsabex.model.bean.Bp;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class BpMonthAbNormal extends RealmObject {

    private String wearerId; // 佩戴ID

    /**
     * month and year are stored as separate Integers; whether month counts from zero or one is up
     * to the code that sets it.
     */
    private Integer month;
    private Integer year;
    private RealmList<Bp> bpList;

    /**
     * Declared as List but returns the stored RealmList itself, so changes made through it alter
     * this record's list.
     */
    public List<Bp> getBpList() {
        return realmGet$bpList();
    }

    public Integer getMonth() {
        return realmGet$month();
    }

    public String getWearerId() {
        return realmGet$wearerId();
    }

    public Integer getYear() {
        return realmGet$year();
    }

    public RealmList realmGet$bpList() {
        return bpList;
    }

    public Integer realmGet$month() {
        return month;
    }

    public String realmGet$wearerId() {
        return wearerId;
    }

    public Integer realmGet$year() {
        return year;
    }

    public void realmSet$bpList(RealmList bpList) {
        this.bpList = bpList;
    }

    public void realmSet$month(Integer month) {
        this.month = month;
    }

    public void realmSet$wearerId(String wearerId) {
        this.wearerId = wearerId;
    }

    public void realmSet$year(Integer year) {
        this.year = year;
    }

    /**
     * The field must be a RealmList, so the elements are copied into a new one rather than keeping
     * the caller's list. bpList must not be null, since addAll iterates it, and later changes to
     * the caller's list do not reach this record.
     */
    public void setBpList(List<Bp> bpList) {
        RealmList<Bp> realmBpList = new RealmList<>();
        realmBpList.addAll(bpList);
        realmSet$bpList(realmBpList);
    }

    public void setMonth(Integer month) {
        realmSet$month(month);
    }

    public void setWearerId(String wearerId) {
        realmSet$wearerId(wearerId);
    }

    public void setYear(Integer year) {
        realmSet$year(year);
    }
}
