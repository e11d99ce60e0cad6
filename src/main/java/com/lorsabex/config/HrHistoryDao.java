package com.lorsabex.config;

import com.lorsabex.model.bean.db.HrHistory;
import com.lorsabex.utils.DateUtils;

import io.realm.Sort;
import io.realm.ap;
import io.realm.bb;

import java.util.Date;
import java.util.List;

public  class HrHistoryDao {
    ap
    realm;

    public bb<HrHistory> findByDate(String wearerId, long date) {
        String newDate = DateUtils.format(new Date(date), "yyyy-MM-dd")+"";
        return realm.a(HrHistory.class)
                .a("wearerId", wearerId)
                .a("collectTime", DateUtils.parse(newDate).getTime(), date)
                .a("collectTime", Sort.DESCENDING)
                .a();
    }

    public void replaceByDate(final String wearerId, long date, final List<HrHistory> hrHistoryList) {
        final Date newDate = new Date(date);
        final String beginDate = DateUtils.format(newDate, "yyyy-MM-dd")+"";
        final String endDate = DateUtils.format(newDate, "yyyy-MM-dd")+"";
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                realm
                        .a(HrHistory.class)
                        .a("wearerId", wearerId)
                        .a("collectTime", DateUtils.parse(beginDate).getTime(), DateUtils.parse(endDate).getTime())
                        .a()
                        .a();
                realm.a(hrHistoryList);
            }
        });
    }

    public void saveAll(final List<HrHistory> hrHistoryList)
    {
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                realm.a(hrHistoryList);
            }
        });
    }
    public bb<HrHistory> findSince(String wearerId, long date){
        String newDate = DateUtils.format(new Date(date), "yyyy-MM-dd")+"";
        return realm.a(HrHistory.class)
                .a("wearerId", wearerId)
                .b("collectTime", date)
                .a("collectTime", DateUtils.parse(newDate).getTime())
                .a("collectTime", Sort.DESCENDING)
                .a();
    }
}
