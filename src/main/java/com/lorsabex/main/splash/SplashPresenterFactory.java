/*
 * Makes SplashPresenter instances for injection; get delegates to newInstance, which attaches the
 * app, API manager and DAO holder through PresenterInjector.
 */
package com.lorsabex.main.splash;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory {
    private Provider<App> appProvider;
    private Provider<ApiMangaer> apiManagerProvider;
    private Provider<DaoHolder> dataManagerProvider;

    public SplashPresenterFactory(Provider<App> appProvider,
            Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> dataManagerProvider) {
        this.appProvider = appProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Bypasses PresenterInjector entirely, so the result has none of the three injected values
     * from this factory.
     */
    public static SplashPresenter create() {
        return new SplashPresenter();
    }

    public SplashPresenter newInstance() {
        SplashPresenter presenter = new SplashPresenter();
        // The three providers are consulted on each newInstance call; their scoping determines
        // whether presenters end up sharing objects.
        PresenterInjector.setApp(presenter, appProvider.get());
        PresenterInjector.setApiManager(presenter, apiManagerProvider.get());
        PresenterInjector.setDataManager(presenter, dataManagerProvider.get());
        return presenter;
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
