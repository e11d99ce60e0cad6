package com.lorsabex.config;

import io.realm.ap;

public final class SelMemberWearRefDao_Factory implements dagger.internal.b {
    private javax.a.a_2<ap> provider;

    public static SelMemberWearRefDao create() {
        return new SelMemberWearRefDao();
    }

    public SelMemberWearRefDao newInstance() {
        SelMemberWearRefDao instance = new SelMemberWearRefDao();
        SelMemberWearRefDao_MembersInjector.injectRealm(instance, provider.get());
        return instance;
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
