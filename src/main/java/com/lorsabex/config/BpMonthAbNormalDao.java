/*
 * Looks up and stores Bp monthly summaries in the local Realm, keyed by year, month and wearer.
 */
package com.lorsabex.config;

import com.lorsabex.model.bean.db.BpMonthAbNormal;

import io.realm.Realm;

public class BpMonthAbNormalDao {
    public Realm realm;
    public BpMonthAbNormal find(Integer year,Integer month,String wearerId){
        // findFirst returns null when nothing matches, and only one row when several do.
        BpMonthAbNormal bpMonthAbNormal = realm.where( BpMonthAbNormal.class).equalTo("year",year).equalTo("month",month).equalTo("wearerId",wearerId).findFirst();
        return  bpMonthAbNormal;
    }
    public void save(final BpMonthAbNormal bpMonthAbNormal){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts without checking find first, so callers that want one summary per month
                // must check before saving.
                realm.copyToRealm(bpMonthAbNormal);
            }
        });
    }


}
