package com.lorsabex.config;

import com.lorsabex.model.bean.db.HrMonthAbNormal;

import io.realm.ap;

public class HrMonthAbNormalDao {
    ap realm;
    public HrMonthAbNormal find(Integer year,Integer month,String wearerId){
        HrMonthAbNormal hrMonthAbNormal = realm.a(HrMonthAbNormal.class).a("year",year).a("month",month).a("wearerId",wearerId).b();
        return  hrMonthAbNormal;
    }
    public void save(final HrMonthAbNormal hrMonthAbNormal){
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                realm.a(hrMonthAbNormal);
            }
        });
    }


}
