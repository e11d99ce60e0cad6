package com.lorsabex.config;

import io.realm.ap;

public final class BpHistoryDao_Factory implements dagger.internal.b {
    private javax.a.a_2<ap> provider;

    public static BpHistoryDao create() {
        return new BpHistoryDao();
    }

    public BpHistoryDao newInstance() {
        BpHistoryDao instance = new BpHistoryDao();
        BpHistoryDao_MembersInjector.injectRealm(instance, provider.get());
        return instance;
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
