/*
 * Turns ApiModule.provideBindApi into a Factory: each get() asks the provider for a Retrofit and
 * hands it to the module. Nothing is cached here, so reuse of a BindApi depends on the provider
 * and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.BindApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the bind API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class BindApiFactory implements Factory<BindApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public BindApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BindApi get() {
        // If the module returns null, this throws a NullPointerException with the message below
        // rather than passing the null on.
        return Preconditions.checkNotNull(
                module.provideBindApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BindApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new BindApiFactory(module, retrofitProvider);
    }
}
