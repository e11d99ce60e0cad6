/*
 * Adapts ApiModule.provideWearerApi to a Factory: every get() draws a Retrofit from the provider
 * and gives it to the module. The factory keeps nothing, so whether a WearerApi is shared depends
 * on the provider and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.WearerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the wearer API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class WearerApiFactory implements Factory<WearerApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public WearerApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WearerApi get() {
        // A null WearerApi from the module fails here with a NullPointerException and the message
        // below.
        return Preconditions.checkNotNull(
                module.provideWearerApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WearerApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new WearerApiFactory(module, retrofitProvider);
    }
}
