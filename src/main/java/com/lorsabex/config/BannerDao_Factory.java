package com.lorsabex.config;

import io.realm.ap;

public final class BannerDao_Factory implements dagger.internal.b {
    private javax.a.a_2<ap> provider;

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
