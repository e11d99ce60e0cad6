/*
 * Dagger factory whose get and newInstance build a new BpHistoryDao each time and inject a Realm
 * from the provider. The static create returns one with realm still null.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class BpHistoryDao_Factory implements dagger.internal.Factory {
    private javax.inject.Provider<Realm> provider;

    public BpHistoryDao_Factory(javax.inject.Provider<Realm> provider) {
        this.provider = provider;
    }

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
