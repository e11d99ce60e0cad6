package com.lorsabex.config;

import com.lorsabex.model.bean.db.BpHistory;
import com.lorsabex.utils.DateUtils;

import io.realm.Sort;
import io.realm.ap;
import io.realm.bb;

import java.util.Date;
import java.util.List;

public  class BpHistoryDao {
    ap realm;

    public bb<BpHistory> findByDate(String wearerId, long date) {
        String newDate = DateUtils.format(new Date(date), "yyyy-MM-dd")+"";
        return realm.a(BpHistory.class)
                .a("wearerId", wearerId)
                .a("collectTime", DateUtils.parse(newDate).getTime(), date)
                .a("collectTime", Sort.DESCENDING)
                .a();
    }

    public void replaceByDate(final String wearerId, long date, final List<BpHistory> bpHistoryList) {
        final Date newDate = new Date(date);
        final String beginDate = DateUtils.format(newDate, "yyyy-MM-dd")+"";
        final String endDate = DateUtils.format(newDate, "yyyy-MM-dd")+"";
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                    realm
                            .a(BpHistory.class)
                            .a("wearerId", wearerId)
                            .a("collectTime", DateUtils.parse(beginDate).getTime(), DateUtils.parse(endDate).getTime())
                            .a()
                            .a();
                realm.a(bpHistoryList);
            }
        });
    }

    public void saveAll(final List<BpHistory> bpHistoryList)
    {
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                realm.a(bpHistoryList);
            }
        });
    }
    public bb<BpHistory> findSince(String wearerId, long date){
        String newDate = DateUtils.format(new Date(date), "yyyy-MM-dd")+"";
        return realm.a(BpHistory.class)
                .a("wearerId", wearerId)
                .b("collectTime", date)
                .a("collectTime", DateUtils.parse(newDate).getTime())
                .a("collectTime", Sort.DESCENDING)
                .a();
    }
}
