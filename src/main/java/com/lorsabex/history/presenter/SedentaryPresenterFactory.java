/*
 * Dagger factory for SedentaryPresenter. get() returns createPresenter(), which constructs a new
 * presenter each time and sets its App, ApiMangaer and DaoHolder through PresenterInjector.
 * create() and newInstance() return a presenter with none of these set by this class.
 */
package com.lorsabex.history.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SedentaryPresenterFactory implements Factory<SedentaryPresenter> {
    private Provider<App> appProvider;
    /**
     * This provider's DaoHolder becomes the presenter's data manager through setDataManager.
     */
    private Provider<DaoHolder> sessionProvider;
    private Provider<ApiMangaer> apiManagerProvider;

    @Override
    public SedentaryPresenter get() {
        return createPresenter();
    }

    public SedentaryPresenterFactory(Provider<App> appProvider,
            Provider<DaoHolder> sessionProvider, Provider<ApiMangaer> apiManagerProvider) {
        this.appProvider = appProvider;
        this.sessionProvider = sessionProvider;
        this.apiManagerProvider = apiManagerProvider;
    }

    /** Creates a new instance of {@link SedentaryPresenter}. */
    public static SedentaryPresenter newInstance() {
        return new SedentaryPresenter();
    }

    /** Returns a presenter with nothing injected, as the activity injector expects. */
    public static SedentaryPresenter create() {
        return newInstance();
    }

    /**
     * Every call yields a distinct presenter; each provider's get() is called once per presenter.
     */
    public SedentaryPresenter createPresenter() {
        SedentaryPresenter presenter = new SedentaryPresenter();
        PresenterInjector.setApp(presenter, appProvider.get());
        PresenterInjector.setApiManager(presenter, apiManagerProvider.get());
        PresenterInjector.setDataManager(presenter, sessionProvider.get());
        return presenter;
    }
}
