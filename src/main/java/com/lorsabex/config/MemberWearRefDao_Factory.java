/*
 * Dagger factory whose get and newInstance build a new MemberWearRefDao each time and inject a
 * Realm from the provider. The static create leaves realm null.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class MemberWearRefDao_Factory implements dagger.internal.Factory {
    private javax.inject.Provider<Realm> provider;

    public MemberWearRefDao_Factory(javax.inject.Provider<Realm> provider) {
        this.provider = provider;
    }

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
