/*
 * Exposes ApiModule.provideMemberApi as a Factory: every get() takes a Retrofit from the provider
 * and gives it to the module. The factory keeps no instance, so reuse of a MemberApi depends on
 * the provider and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.MemberApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the member API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class MemberApiFactory implements Factory<MemberApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public MemberApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MemberApi get() {
        // A null from the module is turned into a NullPointerException with the message below, so
        // callers never get a null MemberApi.
        return Preconditions.checkNotNull(
                module.provideMemberApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MemberApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new MemberApiFactory(module, retrofitProvider);
    }
}
