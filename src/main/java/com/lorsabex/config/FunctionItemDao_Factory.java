/*
 * Dagger factory whose get and newInstance build a new FunctionItemDao each time and set its realm
 * from the provider. The static create returns one with no Realm set.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class FunctionItemDao_Factory implements dagger.internal.Factory {
    private javax.inject.Provider<Realm> provider;

    public FunctionItemDao_Factory(javax.inject.Provider<Realm> provider) {
        this.provider = provider;
    }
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
