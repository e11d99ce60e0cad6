package com.lorsabex.config;

import com.lorsabex.model.bean.db.BpMonthAbNormal;

import io.realm.ap;

public class BpMonthAbNormalDao {
    public ap realm;
    public BpMonthAbNormal find(Integer year,Integer month,String wearerId){
        BpMonthAbNormal bpMonthAbNormal = realm.a( BpMonthAbNormal.class).a("year",year).a("month",month).a("wearerId",wearerId).b();
        return  bpMonthAbNormal;
    }
    public void save(final BpMonthAbNormal bpMonthAbNormal){
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                realm.a(bpMonthAbNormal);
            }
        });
    }


}
