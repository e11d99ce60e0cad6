package com.lorsabex.model.bean.db;

import com.lorsabex.model.bean.Hr;

import io.realm.at;
import io.realm.ax;
import io.realm.internal.k;
import io.realm.v;

import java.util.List;

/**
 * Holds a list of Hr for one wearer in one month of one year. Nothing here checks the month or
 * year range.
 */
public class HrMonthAbNormal extends ax implements v {

    private String wearerId; // 佩戴ID

    private Integer month;
    private Integer year;
    private at<Hr> hrList;

    public HrMonthAbNormal() {
        // Realm proxies need their object context set up on construction
        if (this instanceof k) {
            ((k) this).a();
        }
    }

    /**
     * Unlike getBpList in BpMonthAbNormal, this returns the concrete at<Hr> rather than a List. It
     * returns the stored container itself.
     */
    public at<Hr> getHrList() {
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

    /**
     * Raw type, so the element type is not checked when a container is read or stored here.
     */
    @Override
    public at realmGet$hrList() {
        return hrList;
    }

    @Override
    public Integer realmGet$month() {
        return month;
    }

    @Override
    public String realmGet$wearerId() {
        return wearerId;
    }

    @Override
    public Integer realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$hrList(at hrList) {
        this.hrList = hrList;
    }

    @Override
    public void realmSet$month(Integer month) {
        this.month = month;
    }

    @Override
    public void realmSet$wearerId(String wearerId) {
        this.wearerId = wearerId;
    }

    @Override
    public void realmSet$year(Integer year) {
        this.year = year;
    }

    /**
     * Copies the elements into a new container, so the caller's list stays detached.
     * realmSet$hrList stores its argument without copying.
     */
    public void setHrList(List<Hr> hrList) {
        at<Hr> realmHrList = new at<>();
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
