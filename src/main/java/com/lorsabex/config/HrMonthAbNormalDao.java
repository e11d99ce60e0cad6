/*
 * Looks up and stores Hr monthly summaries in the local Realm by year, month and wearer.
 */
package com.lorsabex.config;

import com.lorsabex.model.bean.db.HrMonthAbNormal;

import io.realm.Realm;

public class HrMonthAbNormalDao {
    Realm realm;
    public HrMonthAbNormal find(Integer year,Integer month,String wearerId){
        // Returns null if no summary matches, and only the first one if several do.
        HrMonthAbNormal hrMonthAbNormal = realm.where(HrMonthAbNormal.class).equalTo("year",year).equalTo("month",month).equalTo("wearerId",wearerId).findFirst();
        return  hrMonthAbNormal;
    }
    public void save(final HrMonthAbNormal hrMonthAbNormal){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Always inserts; nothing here stops a second summary for the same wearer and
                // month.
                realm.copyToRealm(hrMonthAbNormal);
            }
        });
    }


}
