package com.lorsabex.config;

import io.realm.ap;

public final class MapTypeDao_Factory implements dagger.internal.b {
    private javax.a.a_2<ap> provider;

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
