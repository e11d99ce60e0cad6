/*
 * Builds the setting API through ApiModule.provideSettingApi from a Retrofit builder and an OkHttp
 * client, each pulled from its own provider on every get(). The factory holds neither input, so
 * each call goes back to both providers and then to the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.SettingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the setting API. It takes the Retrofit builder and the client rather than the
 * shared Retrofit, as DaggerAppComponent wires it.
 */
public final class SettingApiFactory implements Factory<SettingApi> {
    private final ApiModule module;
    /**
     * Yields the Retrofit builder the module configures for this API.
     */
    private final Provider<Retrofit.Builder> builderProvider;
    /**
     * Yields the OkHttp client handed to the module with the builder.
     */
    private final Provider<OkHttpClient> clientProvider;

    public SettingApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public SettingApi get() {
        // The builder is fetched before the client because Java evaluates arguments left to right.
        // A null SettingApi throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideSettingApi(builderProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingApi> create(ApiModule module,
            Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new SettingApiFactory(module, builderProvider, clientProvider);
    }
}
