/*
 * Reads and rewrites Hr history rows for one wearer in the local Realm, day by day. The start of
 * the day comes from formatting the given epoch-millisecond time as yyyy-MM-dd and parsing it back
 * through DateUtils. The two finders differ only in whether a row collected exactly at the given
 * time is included.
 */
package com.lorsabex.config;

import com.lorsabex.model.bean.db.HrHistory;
import com.lorsabex.utils.DateUtils;

import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

public  class HrHistoryDao {
    Realm
    realm;

    /**
     * Inclusive at both ends: rows from the start of the day up to and including date, newest
     * first.
     */
    public RealmResults<HrHistory> findByDate(String wearerId, long date) {
        String newDate = DateUtils.format(new Date(date), "yyyy-MM-dd")+"";
        return realm.where(HrHistory.class)
                .equalTo("wearerId", wearerId)
                .between("collectTime", DateUtils.parse(newDate).getTime(), date)
                .sort("collectTime", Sort.DESCENDING)
                .findAll();
    }

    /**
     * The range ends one millisecond before the start of the next day, as DateUtils.nextDay gives
     * it, so no rows from the following day are deleted.
     */
    public void replaceByDate(final String wearerId, long date, final List<HrHistory> hrHistoryList) {
        final Date newDate = new Date(date);
        final String beginDate = DateUtils.format(newDate, "yyyy-MM-dd")+"";
        final String endDate = DateUtils.format(DateUtils.nextDay(newDate), "yyyy-MM-dd")+"";
        // Both steps run in one transaction, so a failed insert also rolls back the delete.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm
                        .where(HrHistory.class)
                        .equalTo("wearerId", wearerId)
                        .between("collectTime", DateUtils.parse(beginDate).getTime(), DateUtils.parse(endDate).getTime() - 1)
                        .findAll()
                        .deleteAllFromRealm();
                // The list is inserted unchanged; rows outside the cleared day are still stored.
                realm.copyToRealm(hrHistoryList);
            }
        });
    }

    /**
     * Inserts without deleting, unlike replaceByDate.
     */
    public void saveAll(final List<HrHistory> hrHistoryList)
    {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(hrHistoryList);
            }
        });
    }
    /**
     * The upper bound is exclusive here, so a row whose collectTime equals date is left out.
     */
    public RealmResults<HrHistory> findSince(String wearerId, long date){
        String newDate = DateUtils.format(new Date(date), "yyyy-MM-dd")+"";
        return realm.where(HrHistory.class)
                .equalTo("wearerId", wearerId)
                .lessThan("collectTime", date)
                .greaterThanOrEqualTo("collectTime", DateUtils.parse(newDate).getTime())
                .sort("collectTime", Sort.DESCENDING)
                .findAll();
    }
}
