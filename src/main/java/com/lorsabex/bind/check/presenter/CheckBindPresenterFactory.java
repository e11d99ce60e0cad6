/*
 * Dagger Factory that builds CheckBindPresenter instances and fills in their App, ApiMangaer and
 * DaoHolder through PresenterInjector. get delegates to createPresenter, so every request yields a
 * new presenter and calls each provider once.
 */
package com.lorsabex.bind.check.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckBindPresenterFactory implements Factory<CheckBindPresenter> {
    private Provider<App> appProvider;
    private Provider<ApiMangaer> apiManagerProvider;
    private Provider<DaoHolder> dataProvider;

    public CheckBindPresenterFactory(Provider<App> appProvider,
            Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> dataProvider) {
        this.appProvider = appProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public CheckBindPresenter get() {
        return createPresenter();
    }

    /**
     * Returns a bare presenter with no app, API manager or data holder set, unlike get; calling
     * checkBind on it would have no apiManager to use.
     */
    public static CheckBindPresenter create() {
        return new CheckBindPresenter();
    }

    /**
     * The three setters run before the presenter is returned, so callers always receive it fully
     * wired.
     */
    public CheckBindPresenter createPresenter() {
        CheckBindPresenter presenter = new CheckBindPresenter();
        PresenterInjector.setApp(presenter, appProvider.get());
        PresenterInjector.setApiManager(presenter, apiManagerProvider.get());
        PresenterInjector.setDataManager(presenter, dataProvider.get());
        return presenter;
    }
}
