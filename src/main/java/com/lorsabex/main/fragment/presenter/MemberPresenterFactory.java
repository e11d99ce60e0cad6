/*
 * Produces MemberPresenter objects for dependency injection; get calls newInstance, which wires in
 * the app, API manager and DAO holder with PresenterInjector before returning.
 */
package com.lorsabex.main.fragment.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberPresenterFactory implements Factory {
    private Provider<App> appProvider;
    private Provider<ApiMangaer> apiManagerProvider;
    private Provider<DaoHolder> dataManagerProvider;

    public MemberPresenterFactory(Provider<App> appProvider,
            Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> dataManagerProvider) {
        this.appProvider = appProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Returns a presenter built without PresenterInjector, leaving the three dependencies unset by
     * this factory.
     */
    public static MemberPresenter create() {
        return new MemberPresenter();
    }

    public MemberPresenter newInstance() {
        MemberPresenter presenter = new MemberPresenter();
        // All three providers are read afresh per presenter; whether the same objects come back is
        // up to the providers.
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
