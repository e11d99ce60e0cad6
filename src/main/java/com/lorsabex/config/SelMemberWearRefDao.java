package com.lorsabex.config;

import com.lorsabex.model.bean.SelMemberWearRef;

import io.realm.ap;
import io.realm.av;

public class SelMemberWearRefDao {
    ap realm;

    public void deleteAll() {
        realm.b();
        realm.b(SelMemberWearRef.class);
        realm.c();
    }

    public void save(final SelMemberWearRef selMemberWearRef) {
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                realm.a(selMemberWearRef);
            }
        });
    }
    public void enableBpCal(final String wearerId) {
        realm.a(new ap.a_2() {
            @Override
            public void a(ap realm) {
                SelMemberWearRef memberWearRef = realm.a(SelMemberWearRef.class).a("wearerId", wearerId).b();
                memberWearRef.setBpCal(1);
            }
        });
    }
    public void disableBpCal(final String wearerId) {
        realm.a(new ap.a_2() {
            @Override
            public void a(ap realm) {
                SelMemberWearRef memberWearRef = realm.a(SelMemberWearRef.class).a("wearerId", wearerId).b();
                memberWearRef.setBpCal(0);
            }
        });
    }
    public void setAlias2(final String wearerId, final String alias) {
        realm.a(new ap.a_2() {
            @Override
            public void a(ap realm) {
                SelMemberWearRef selMemberWearRef = realm.a(SelMemberWearRef.class).a("", wearerId).b();
                selMemberWearRef.setAlias(alias);
            }
        });
    }

    public SelMemberWearRef getSelMemberWearRef() {
        SelMemberWearRef firstSelMemberWearRef =   realm.a(SelMemberWearRef.class).b();
        if (firstSelMemberWearRef == null) {
            return null;
        }
        SelMemberWearRef selMemberWearRef  = (SelMemberWearRef) realm.c((av) this.realm.a(SelMemberWearRef.class).b());
        return selMemberWearRef;
    }
}
