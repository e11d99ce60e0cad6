/*
 * Dagger factory whose get and newInstance build a new MapTypeDao each time and set its realm from
 * the provider. The static create skips injection.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class MapTypeDao_Factory implements dagger.internal.Factory {
    private javax.inject.Provider<Realm> provider;

    public MapTypeDao_Factory(javax.inject.Provider<Realm> provider) {
        this.provider = provider;
    }

    public static MapTypeDao create() {
        return new MapTypeDao();
    }

    public MapTypeDao newInstance() {
        MapTypeDao instance = new MapTypeDao();
        MapTypeDao_MembersInjector.injectRealm(instance, provider.get());
        return instance;
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
