/*
 * Builds SleepPresenter instances for dependency injection. createPresenter makes a bare presenter
 * and then sets its app, API manager and data holder from the three providers through
 * PresenterInjector, so each get call yields a new presenter with all three set. create and
 * newInstance return a presenter with none of them set.
 */
package com.lorsabex.history.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepPresenterFactory implements Factory {
    private Provider<App> appProvider;

    private Provider<ApiMangaer> apiManagerProvider;

    private Provider<DaoHolder> userManagerProvider;

    public SleepPresenterFactory(Provider<App> appProvider, Provider<ApiMangaer> apiManagerProvider,
            Provider<DaoHolder> userManagerProvider) {
        this.appProvider = appProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static SleepPresenter newInstance() {
        return new SleepPresenter();
    }

    /** Returns a presenter with nothing injected, as the activity injector expects. */
    public static SleepPresenter create() {
        return newInstance();
    }

    /**
     * Field order does not matter here, but all three must be set before loadSleep runs, since it
     * reads app and apiManager.
     */
    public SleepPresenter createPresenter() {
        SleepPresenter instance = newInstance();
        PresenterInjector.setApp(instance, appProvider.get());
        PresenterInjector.setApiManager(instance, apiManagerProvider.get());
        PresenterInjector.setDataManager(instance, userManagerProvider.get());
        return instance;
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
