/*
 * Exposes ApiModule.provideStoreApi as a Factory: each get() takes a Retrofit from the provider
 * and passes it to the module. No instance is stored here, so reuse of a StoreApi depends on the
 * provider and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.StoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the store API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class StoreApiFactory implements Factory<StoreApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public StoreApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public StoreApi get() {
        // A null from the module throws a NullPointerException carrying the message below instead
        // of reaching the caller.
        return Preconditions.checkNotNull(
                module.provideStoreApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StoreApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new StoreApiFactory(module, retrofitProvider);
    }
}
