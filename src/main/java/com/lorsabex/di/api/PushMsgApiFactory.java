/*
 * Adapts ApiModule.providePushMsgApi to a Factory: each get() obtains a Retrofit from the provider
 * and passes it to the module. No instance is held here, so sharing of a PushMsgApi depends on the
 * provider and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.PushMsgApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the push msg API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class PushMsgApiFactory implements Factory<PushMsgApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public PushMsgApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PushMsgApi get() {
        // A null from the module throws a NullPointerException carrying the message below rather
        // than reaching the caller.
        return Preconditions.checkNotNull(
                module.providePushMsgApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PushMsgApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new PushMsgApiFactory(module, retrofitProvider);
    }
}
