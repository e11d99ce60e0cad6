/*
 * Dagger factory that supplies a WearerMedicalHistoryApi. It passes the Retrofit instance from its
 * provider to ApiModule.provideWearerMedicalHistoryApi. get() and provideApi() ask the module
 * again on every call, so whether callers share one API instance depends on the module, not on
 * this class. create() only wraps the constructor.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.WearerMedicalHistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WearerMedicalHistoryApiFactory implements Factory<WearerMedicalHistoryApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public WearerMedicalHistoryApiFactory(
            ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WearerMedicalHistoryApi get() {
        return provideApi();
    }

    public static Factory<WearerMedicalHistoryApi> create(
            ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new WearerMedicalHistoryApiFactory(module, retrofitProvider);
    }

    public WearerMedicalHistoryApi provideApi() {
        return Preconditions.checkNotNull(
                module.provideWearerMedicalHistoryApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
