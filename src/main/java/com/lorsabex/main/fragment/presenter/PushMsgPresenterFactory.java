/*
 * Builds PushMsgPresenter objects for injection: get forwards to newInstance, which creates the
 * presenter and hands it the app, API manager and DAO holder through PresenterInjector.
 */
package com.lorsabex.main.fragment.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMsgPresenterFactory implements Factory {
    private Provider<App> appProvider;
    private Provider<ApiMangaer> apiManagerProvider;
    private Provider<DaoHolder> dataManagerProvider;

    public PushMsgPresenterFactory(Provider<App> appProvider,
            Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> dataManagerProvider) {
        this.appProvider = appProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Plain construction with no provider lookups, so nothing is injected into this presenter
     * here.
     */
    public static PushMsgPresenter create() {
        return new PushMsgPresenter();
    }

    public PushMsgPresenter newInstance() {
        PushMsgPresenter presenter = new PushMsgPresenter();
        // Every call to newInstance pulls from each provider anew; the providers' scope decides
        // whether instances are shared.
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
