/*
 * Turns ApiModule.provideRealTimeApi into a Factory: every get() takes a Retrofit from the
 * provider and hands it to the module. The factory stores nothing, so reuse of a RealTimeApi is
 * decided by the provider and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.RealTimeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the real time API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class RealTimeApiFactory implements Factory<RealTimeApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public RealTimeApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RealTimeApi get() {
        // A null RealTimeApi from the module fails here with a NullPointerException and the
        // message below.
        return Preconditions.checkNotNull(
                module.provideRealTimeApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RealTimeApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new RealTimeApiFactory(module, retrofitProvider);
    }
}
