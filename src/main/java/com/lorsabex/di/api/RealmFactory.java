/*
 * Each get() calls AppModule.provideRealm, which builds a fresh configuration at the module's
 * schema version with its migration and opens it through Realm.getInstance.
 */
package com.lorsabex.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

/**
 * Dagger factory for the Realm the DAOs share.
 */
public final class RealmFactory implements Factory<Realm> {
    private final AppModule module;

    public RealmFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Realm get() {
        // A null Realm from the module throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideRealm(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Realm> create(AppModule module) {
        return new RealmFactory(module);
    }
}
