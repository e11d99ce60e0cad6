/*
 * Wraps ApiModule.provideReportApi as a Factory: each get() pulls a Retrofit from the provider and
 * passes it to the module. No instance is kept here, so whether a ReportApi is shared depends on
 * the provider and the module.
 */
package com.lorsabex.di.api;

import com.lorsabex.model.http.api.ReportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the report API from ApiModule, using whatever Retrofit the provider
 * supplies.
 */
public final class ReportApiFactory implements Factory<ReportApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ReportApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ReportApi get() {
        // A null from the module throws a NullPointerException with the message below, so callers
        // never see a null ReportApi.
        return Preconditions.checkNotNull(
                module.provideReportApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReportApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ReportApiFactory(module, retrofitProvider);
    }
}
