/*
 * Supplies the Retrofit builder from ApiModule.provideRetrofitBuilder, the starting point for the
 * shared Retrofit and for the APIs built from a builder.
 */
package com.lorsabex.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Dagger factory for the Retrofit builder, set to the base URL.
 */
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final ApiModule module;

    public RetrofitBuilderFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        // The module is asked again on every call; a null builder throws a NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(module.provideRetrofitBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit.Builder> create(ApiModule module) {
        return new RetrofitBuilderFactory(module);
    }
}
