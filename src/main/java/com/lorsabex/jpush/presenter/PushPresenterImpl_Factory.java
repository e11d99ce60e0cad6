/*
 * Builds PushPresenterImpl instances and fills in their App, ApiMangaer and DaoHolder values from
 * the three providers passed to the constructor. get() delegates to createPresenter(), which
 * constructs the presenter and then hands each provider's value to PresenterInjector. The static
 * create() returns a bare presenter with none of those values set.
 */
package com.lorsabex.jpush.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushPresenterImpl_Factory implements Factory {
    private Provider< App > appProvider;
    private Provider< ApiMangaer > apiManagerProvider;
    private Provider< DaoHolder > dataManagerProvider;

    public PushPresenterImpl_Factory(Provider< App > appProvider,
            Provider< ApiMangaer > apiManagerProvider, Provider< DaoHolder > dataManagerProvider) {
        this.appProvider = appProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public PushPresenterImpl createPresenter() {
        final PushPresenterImpl presenter = new PushPresenterImpl();
        // Each provider is asked again on every call, so two presenters from this factory each
        // receive whatever their provider returns at that moment.
        PresenterInjector.setApp(presenter, appProvider.get());
        PresenterInjector.setApiManager(presenter, apiManagerProvider.get());
        PresenterInjector.setDataManager(presenter, dataManagerProvider.get());
        return presenter;
    }

    /**
     * Unlike createPresenter, this skips PresenterInjector entirely, so the returned presenter has
     * no app, API manager or data manager assigned.
     */
    public static PushPresenterImpl create() {
        return new PushPresenterImpl();
    }

}
