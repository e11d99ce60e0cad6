/*
 * Reads and rewrites Bp history rows for one wearer in the local Realm, one day at a time. Each
 * method turns the given epoch-millisecond time into a yyyy-MM-dd string and parses it back
 * through DateUtils to get the start of that day, then filters on collectTime. findByDate and
 * findSince differ only in whether the given moment itself is included.
 */
package com.lorsabex.config;

import com.lorsabex.model.bean.db.BpHistory;
import com.lorsabex.utils.DateUtils;

import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

public  class BpHistoryDao {
    Realm realm;

    /**
     * between is inclusive at both ends, so a row collected exactly at date is returned; results
     * are newest first.
     */
    public RealmResults<BpHistory> findByDate(String wearerId, long date) {
        String newDate = DateUtils.format(new Date(date), "yyyy-MM-dd")+"";
        return realm.where(BpHistory.class)
                .equalTo("wearerId", wearerId)
                .between("collectTime", DateUtils.parse(newDate).getTime(), date)
                .sort("collectTime", Sort.DESCENDING)
                .findAll();
    }

    /**
     * The window runs from the start of this day to one millisecond before the start of the next
     * day, which DateUtils.nextDay supplies.
     */
    public void replaceByDate(final String wearerId, long date, final List<BpHistory> bpHistoryList) {
        final Date newDate = new Date(date);
        final String beginDate = DateUtils.format(newDate, "yyyy-MM-dd")+"";
        final String endDate = DateUtils.format(DateUtils.nextDay(newDate), "yyyy-MM-dd")+"";
        // Deleting and inserting in one transaction means readers never see the day half-replaced.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                    realm
                            .where(BpHistory.class)
                            .equalTo("wearerId", wearerId)
                            .between("collectTime", DateUtils.parse(beginDate).getTime(), DateUtils.parse(endDate).getTime() - 1)
                            .findAll()
                            .deleteAllFromRealm();
                // Rows are inserted as given, even those whose collectTime falls outside the day
                // just cleared.
                realm.copyToRealm(bpHistoryList);
            }
        });
    }

    public void saveAll(final List<BpHistory> bpHistoryList)
    {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Appends rows without clearing anything first.
                realm.copyToRealm(bpHistoryList);
            }
        });
    }
    /**
     * Same day window as findByDate, but lessThan makes the upper bound exclusive, so a row
     * collected exactly at date is left out.
     */
    public RealmResults<BpHistory> findSince(String wearerId, long date){
        String newDate = DateUtils.format(new Date(date), "yyyy-MM-dd")+"";
        return realm.where(BpHistory.class)
                .equalTo("wearerId", wearerId)
                .lessThan("collectTime", date)
                .greaterThanOrEqualTo("collectTime", DateUtils.parse(newDate).getTime())
                .sort("collectTime", Sort.DESCENDING)
                .findAll();
    }
}
