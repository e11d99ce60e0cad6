/*
 * Dagger factory whose get and newInstance build a new BpMonthAbNormalDao on each call and set its
 * realm from the provider. The static create leaves realm null.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class BpMonthAbNormalDao_Factory implements dagger.internal.Factory {
    private javax.inject.Provider<Realm> provider;

    public BpMonthAbNormalDao_Factory(javax.inject.Provider<Realm> provider) {
        this.provider = provider;
    }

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
