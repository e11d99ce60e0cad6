package com.lorsabex.config;

import io.realm.ap;

public final class FunctionItemDao_Factory implements dagger.internal.b {
    private javax.a.a_2<ap> provider;
    public static FunctionItemDao create() {
        return new FunctionItemDao();
    }
    public FunctionItemDao newInstance() {
        FunctionItemDao instance = new FunctionItemDao();
        FunctionItemDao_MembersInjector.injectRealm(instance, provider.get());
        return instance;
    }
    @Override
    public Object get() {
        return newInstance();
    }
}
