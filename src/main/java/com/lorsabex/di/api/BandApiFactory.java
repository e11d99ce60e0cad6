/*
 * Turns ApiModule.provideBandApi into a Factory: each get() pulls a Retrofit from the provider and
 * passes it to the module. The factory caches nothing itself, so whether callers share one BandApi
 * depends on the provider and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.BandApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the band API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class BandApiFactory implements Factory<BandApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public BandApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BandApi get() {
        // A null from the module fails here with a NullPointerException carrying the message
        // below, so callers never receive a null BandApi.
        return Preconditions.checkNotNull(
                module.provideBandApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BandApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new BandApiFactory(module, retrofitProvider);
    }
}
