/*
 * Groups the Hr entries of one wearer for one month of one year as a Realm object holding a
 * RealmList of Hr. The accessors follow the same realmGet$/realmSet$ split as the history records.
 * setHrList copies the given elements into a new RealmList, while realmSet$hrList stores whatever
 * RealmList it is given.
 */
package com.lorsabex.model.bean.db;

import com.lorsabex.model.bean.Hr;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class HrMonthAbNormal extends RealmObject {

    private String wearerId; // 佩戴ID

    /**
     * month and year are separate Integers; whether month counts from zero or one is decided by
     * the code that sets it.
     */
    private Integer month;
    private Integer year;
    private RealmList<Hr> hrList;

    /**
     * Unlike getBpList in BpMonthAbNormal, this returns the concrete RealmList<Hr> rather than a List. It
     * returns the stored container itself.
     */
    public RealmList<Hr> getHrList() {
        return realmGet$hrList();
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

    public RealmList realmGet$hrList() {
        return hrList;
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

    /**
     * Stores the given RealmList by reference, unlike setHrList, which builds a new list from the
     * elements it is given.
     */
    public void realmSet$hrList(RealmList hrList) {
        this.hrList = hrList;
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
     * The field must be a RealmList, so the elements are copied into a new one. hrList must not be
     * null, since addAll iterates it, and later edits to the caller's list do not reach this
     * record.
     */
    public void setHrList(List<Hr> hrList) {
        RealmList<Hr> realmHrList = new RealmList<>();
        realmHrList.addAll(hrList);
        realmSet$hrList(realmHrList);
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
