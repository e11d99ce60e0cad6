/*
 * Supplies the OkHttp client builder from ApiModule.provideOkHttpBuilder, which the client factory
 * then turns into a client.
 */
package com.lorsabex.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the OkHttp client builder.
 */
public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final ApiModule module;

    public OkHttpBuilderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        // Each call goes back to the module, and a null result throws a NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(module.provideOkHttpBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient.Builder> create(ApiModule module) {
        return new OkHttpBuilderFactory(module);
    }
}
