package com.lorsabex.config;

import io.realm.ap;

public final class HrHistoryDao_Factory implements dagger.internal.b {
    private javax.a.a_2<ap> provider;

    public static HrHistoryDao create() {
        return new HrHistoryDao();
    }

    public HrHistoryDao newInstance() {
        HrHistoryDao instance = new HrHistoryDao();
        HrHistoryDao_MembersInjector.injectRealm(instance, provider.get());
        return instance;
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
