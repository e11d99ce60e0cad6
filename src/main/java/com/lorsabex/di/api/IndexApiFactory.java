/*
 * Wraps ApiModule.provideIndexApi as a Factory: each get() draws a Retrofit from the provider and
 * passes it to the module. No instance is stored here, so whether an IndexApi is reused depends on
 * the provider and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.IndexApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the index API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class IndexApiFactory implements Factory<IndexApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public IndexApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IndexApi get() {
        // A null from the module throws a NullPointerException with the message below instead of
        // reaching the caller.
        return Preconditions.checkNotNull(
                module.provideIndexApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IndexApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new IndexApiFactory(module, retrofitProvider);
    }
}
