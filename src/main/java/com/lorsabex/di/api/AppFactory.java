/*
 * Hands out the App held by AppModule, checking on each get() that the module did not return null.
 */
package com.lorsabex.di.api;

import com.lorsabex.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the application instance.
 */
public final class AppFactory implements Factory<App> {
    private final AppModule module;

    public AppFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public App get() {
        // A null from provideApp fails here with a NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(module.provideApp(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<App> create(AppModule module) {
        return new AppFactory(module);
    }
}
