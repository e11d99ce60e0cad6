package com.lorsabex.config;

import io.realm.ap;

public final class MemberWearRefDao_Factory implements dagger.internal.b {
    private javax.a.a_2<ap> provider;

    public static MemberWearRefDao create() {
        return new MemberWearRefDao();
    }

    public MemberWearRefDao newInstance() {
        MemberWearRefDao instance = new MemberWearRefDao();
        MemberWearRefDao_MembersInjector.injectRealm(instance, provider.get());
        return instance;
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
