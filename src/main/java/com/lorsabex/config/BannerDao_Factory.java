/*
 * Dagger factory whose get and newInstance build a fresh BannerDao on each call and set its realm
 * from the provider. The static create skips injection and leaves realm null.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class BannerDao_Factory implements dagger.internal.Factory {
    private javax.inject.Provider<Realm> provider;

    public BannerDao_Factory(javax.inject.Provider<Realm> provider) {
        this.provider = provider;
    }

    public static BannerDao create() {
        return new BannerDao();
    }

    public BannerDao newInstance() {
        BannerDao instance = new BannerDao();
        BannerDao_MembersInjector.injectRealm(instance, provider.get());
        return instance;
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
