/*
 * Dagger factory whose get and newInstance build a new HrMonthAbNormalDao on each call and inject
 * a Realm from the provider. The static create returns one without a Realm.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class HrMonthAbNormalDao_Factory implements dagger.internal.Factory {
    private javax.inject.Provider<Realm> provider;

    public HrMonthAbNormalDao_Factory(javax.inject.Provider<Realm> provider) {
        this.provider = provider;
    }

    public static HrMonthAbNormalDao create() {
        return new HrMonthAbNormalDao();
    }

    public HrMonthAbNormalDao newInstance() {
        HrMonthAbNormalDao instance = new HrMonthAbNormalDao();
        HrMonthAbNormalDao_MembersInjector.injectRealm(instance, provider.get());
        return instance;
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
