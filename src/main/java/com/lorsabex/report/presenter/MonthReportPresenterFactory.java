/*
 * Builds MonthReportPresenter instances for injection. Each get call makes a new presenter and
 * fills its app, API manager and data holder from the three providers. The static create returns a
 * bare presenter with none of these set.
 */
package com.lorsabex.report.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthReportPresenterFactory implements Factory<MonthReportPresenter> {
    private Provider<App> appProvider;

    private Provider<ApiMangaer> apiProvider;

    private Provider<DaoHolder> managerProvider;

    public MonthReportPresenterFactory(Provider<App> appProvider, Provider<ApiMangaer> apiProvider,
            Provider<DaoHolder> managerProvider) {
        this.appProvider = appProvider;
        this.apiProvider = apiProvider;
        this.managerProvider = managerProvider;
    }

    public static MonthReportPresenter create() {
        return new MonthReportPresenter();
    }

    /**
     * Calls each provider once per presenter; whether the returned objects are shared across
     * presenters depends on the providers.
     */
    public MonthReportPresenter newPresenter() {
        MonthReportPresenter presenter = new MonthReportPresenter();
        PresenterInjector.setApp(presenter, appProvider.get());
        PresenterInjector.setApiManager(presenter, apiProvider.get());
        PresenterInjector.setDataManager(presenter, managerProvider.get());
        return presenter;
    }

    /**
     * Delegates to newPresenter, so each request yields a separate presenter.
     */
    @Override
    public MonthReportPresenter get() {
        return newPresenter();
    }
}
