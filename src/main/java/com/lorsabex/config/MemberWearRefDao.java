package com.lorsabex.config;

import com.lorsabex.model.bean.MemberWearRef;

import io.realm.Sort;
import io.realm.ap;

import java.util.List;

public class MemberWearRefDao {
    ap realm;

    public void deleteAll() {
        realm.b();
        realm.b(MemberWearRef.class);
        realm.c();
    }

    public void save(final MemberWearRef memberWearRef) {
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                realm.a(memberWearRef);
            }
        });
    }

    public void deleteByWearerId(final String wearerId)
    {
        realm.b();
        realm.a(MemberWearRef.class).a("", wearerId).a().b();
        realm.c();
    }


    public void setAlias3(final String wearerId, final String alias) {
        realm.a(new ap.a_2() {
            @Override
            public void a(ap realm) {
                MemberWearRef memberWearRef = realm.a(MemberWearRef.class).a("", wearerId).b();
                memberWearRef.setAlias(alias);
            }
        });
    }

    public void saveAll(final List<MemberWearRef> memberWearRefList) {
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                realm.a(memberWearRefList);
            }
        });
    }

    public List<MemberWearRef> findAll() {
        List<MemberWearRef> memberWearRefList = realm.b(realm.a(MemberWearRef.class).a().a("createTime", Sort.ASCENDING));
        return memberWearRefList;
    }
    public void enableBpCal(final String wearerId) {
        realm.a(new ap.a_2() {
            @Override
            public void a(ap realm) {
                MemberWearRef memberWearRef = realm.a(MemberWearRef.class).a("wearerId", wearerId).b();
                memberWearRef.setBpCal(1);
            }
        });
    }

    public void disableBpCal(final String wearerId) {
        realm.a(new ap.a_2() {
            @Override
            public void a(ap realm) {
                MemberWearRef memberWearRef = realm.a(MemberWearRef.class).a("wearerId", wearerId).b();
                memberWearRef.setBpCal(0);
            }
        });
    }
}
