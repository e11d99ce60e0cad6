/*
 * Wraps ApiModule.provideWearerImgApi as a Factory: every get() takes a Retrofit from the provider
 * and passes it to the module. The factory stores nothing, so reuse of a WearerImgApi depends on
 * the provider and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.WearerImgApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the wearer img API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class WearerImgApiFactory implements Factory<WearerImgApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public WearerImgApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WearerImgApi get() {
        // A null from the module is rejected with a NullPointerException and the message below.
        return Preconditions.checkNotNull(
                module.provideWearerImgApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WearerImgApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new WearerImgApiFactory(module, retrofitProvider);
    }
}
