package com.lorsabex.config;

import io.realm.ap;

public final class BpMonthAbNormalDao_Factory implements dagger.internal.b {
    private javax.a.a_2<ap> provider;

    public static BpMonthAbNormalDao create() {
        return new BpMonthAbNormalDao();
    }

    public BpMonthAbNormalDao newInstance() {
        BpMonthAbNormalDao instance = new BpMonthAbNormalDao();
        BpMonthAbNormalDao_MembersInjector.injectRealm(instance, provider.get());
        return instance;
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
