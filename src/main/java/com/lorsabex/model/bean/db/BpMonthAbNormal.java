package com.lorsabex.model.bean.db;

import com.lorsabex.model.bean.Bp;

import io.realm.at;
import io.realm.ax;
import io.realm.i;
import io.realm.internal.k;

import java.util.List;

/**
 * Holds a list of Bp for one wearer in one month of one year. Nothing here checks the month or
 * year range.
 */
public class BpMonthAbNormal extends ax implements i {

    private String wearerId; // 佩戴ID

    private Integer month;
    private Integer year;
    private at<Bp> bpList;

    public BpMonthAbNormal() {
        // Realm proxies need their object context set up on construction
        if (this instanceof k) {
            ((k) this).a();
        }
    }

    /**
     * Returns the stored container itself, not a copy, typed as List<Bp>.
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

    /**
     * Raw type, so the element type is unchecked and a container of another element type would
     * still compile here.
     */
    @Override
    public at realmGet$bpList() {
        return bpList;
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
    public void realmSet$bpList(at bpList) {
        this.bpList = bpList;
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
     * Copies the elements into a fresh container, so later edits to the caller's list are not
     * seen. realmSet$bpList, by contrast, stores its argument as is.
     */
    public void setBpList(List<Bp> bpList) {
        at<Bp> realmBpList = new at<>();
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
