/*
 * Second step of the HTTP chain: each get() pulls an OkHttp builder from the provider and lets
 * ApiModule.provideClient turn it into a client. Nothing is cached here, so whether callers share
 * one client depends on the provider and the module.
 */
package com.lorsabex.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the OkHttp client, built from the builder the provider supplies.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final ApiModule module;
    private final Provider<OkHttpClient.Builder> builderProvider;

    public OkHttpClientFactory(ApiModule module, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        // The builder is fetched before the module runs; a null client from the module throws a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideClient(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(ApiModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new OkHttpClientFactory(module, builderProvider);
    }
}
