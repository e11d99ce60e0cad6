/*
 * Dagger factory for FallHistoryPresenter. get() calls createPresenter(), which makes a new
 * presenter each time and fills in its App, ApiMangaer and DaoHolder through PresenterInjector,
 * one get() per provider. The static create() and newInstance() skip all three setters and return
 * a bare presenter.
 */
package com.lorsabex.history.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FallHistoryPresenterFactory implements Factory<FallHistoryPresenter> {
    private Provider<App> appProvider;
    /**
     * Despite the field name, the DaoHolder this provider supplies is passed to setDataManager.
     */
    private Provider<DaoHolder> sessionProvider;
    private Provider<ApiMangaer> apiManagerProvider;

    @Override
    public FallHistoryPresenter get() {
        return createPresenter();
    }

    public FallHistoryPresenterFactory(Provider<App> appProvider,
            Provider<DaoHolder> sessionProvider, Provider<ApiMangaer> apiManagerProvider) {
        this.appProvider = appProvider;
        this.sessionProvider = sessionProvider;
        this.apiManagerProvider = apiManagerProvider;
    }

    /** Creates a new instance of {@link FallHistoryPresenter}. */
    public static FallHistoryPresenter newInstance() {
        return new FallHistoryPresenter();
    }

    /** Returns a presenter with nothing injected, as the activity injector expects. */
    public static FallHistoryPresenter create() {
        return newInstance();
    }

    /**
     * No instance is cached, so two get() calls yield two separate presenters.
     */
    public FallHistoryPresenter createPresenter() {
        FallHistoryPresenter presenter = new FallHistoryPresenter();
        PresenterInjector.setApp(presenter, appProvider.get());
        PresenterInjector.setApiManager(presenter, apiManagerProvider.get());
        PresenterInjector.setDataManager(presenter, sessionProvider.get());
        return presenter;
    }
}
