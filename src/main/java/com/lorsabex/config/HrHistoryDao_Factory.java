/*
 * Dagger factory whose get and newInstance build a new HrHistoryDao each time and set its realm
 * from the provider. The static create leaves realm null.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class HrHistoryDao_Factory implements dagger.internal.Factory {
    private javax.inject.Provider<Realm> provider;

    public HrHistoryDao_Factory(javax.inject.Provider<Realm> provider) {
        this.provider = provider;
    }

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
