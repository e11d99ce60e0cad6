/*
 * Last step of the HTTP chain: each get() obtains a Retrofit builder and an OkHttp client from
 * their providers and lets ApiModule.provideRetrofit combine them. The factory caches nothing, so
 * whether one Retrofit is shared depends on the provider wrapping this factory.
 */
package com.lorsabex.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the shared Retrofit.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
    private final ApiModule module;
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;

    public RetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // Arguments run left to right, so the builder is fetched before the client; a null
        // Retrofit from the module throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideRetrofit(builderProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new RetrofitFactory(module, builderProvider, clientProvider);
    }
}
