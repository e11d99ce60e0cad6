/*
 * Adapts ApiModule.provideHistoryDataApi to a Factory: every get() fetches a Retrofit from the
 * provider and gives it to the module. The factory holds no instance of its own, so sharing of a
 * HistoryDataApi is up to the provider and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.HistoryDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the history data API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class HistoryDataApiFactory implements Factory<HistoryDataApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public HistoryDataApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HistoryDataApi get() {
        // A null result is rejected here with a NullPointerException and the message below, so no
        // caller ever sees a null HistoryDataApi.
        return Preconditions.checkNotNull(
                module.provideHistoryDataApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HistoryDataApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new HistoryDataApiFactory(module, retrofitProvider);
    }
}
