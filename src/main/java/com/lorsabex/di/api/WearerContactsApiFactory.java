/*
 * Turns ApiModule.provideWearerContactsApi into a Factory: each get() fetches a Retrofit from the
 * provider and hands it to the module. No instance is cached here, so sharing of a
 * WearerContactsApi is up to the provider and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.WearerContactsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the wearer contacts API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class WearerContactsApiFactory implements Factory<WearerContactsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public WearerContactsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WearerContactsApi get() {
        // A null from the module throws a NullPointerException with the message below, so no
        // caller receives a null WearerContactsApi.
        return Preconditions.checkNotNull(
                module.provideWearerContactsApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WearerContactsApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new WearerContactsApiFactory(module, retrofitProvider);
    }
}
