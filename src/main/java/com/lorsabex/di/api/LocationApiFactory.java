/*
 * Builds the location API through ApiModule.provideLocationApi from two separately provided
 * inputs, a Retrofit builder and an OkHttp client, rather than from a finished Retrofit. Each
 * get() pulls one of each and passes both to the module; this factory stores neither.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.LocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the location API. It takes the Retrofit builder and the client rather than the
 * shared Retrofit, as DaggerAppComponent wires it.
 */
public final class LocationApiFactory implements Factory<LocationApi> {
    private final ApiModule module;
    /**
     * Yields the Retrofit builder the module configures for this API.
     */
    private final Provider<Retrofit.Builder> builderProvider;
    /**
     * Yields the OkHttp client handed to the module with the builder.
     */
    private final Provider<OkHttpClient> clientProvider;

    public LocationApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public LocationApi get() {
        // Java evaluates the arguments left to right, so the builder is fetched before the client.
        // A null LocationApi from the module throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideLocationApi(builderProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationApi> create(ApiModule module,
            Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new LocationApiFactory(module, builderProvider, clientProvider);
    }
}
