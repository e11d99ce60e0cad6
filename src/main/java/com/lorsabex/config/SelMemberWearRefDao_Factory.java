/*
 * Dagger factory whose get and newInstance build a new SelMemberWearRefDao on each call and set
 * its realm from the provider. The static create returns one without a Realm.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class SelMemberWearRefDao_Factory implements dagger.internal.Factory {
    private javax.inject.Provider<Realm> provider;

    public SelMemberWearRefDao_Factory(javax.inject.Provider<Realm> provider) {
        this.provider = provider;
    }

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
