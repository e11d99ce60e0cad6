/*
 * Builds SelectWearerPresenter instances for dependency injection. It pulls the app, the API
 * manager and the DAO holder from its providers. get delegates to newInstance, which creates a
 * presenter and pushes each dependency into it through PresenterInjector, so every call yields a
 * fresh, wired presenter.
 */
package com.lorsabex.bind.select.presenter;

import com.lorsabex.App;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SelectWearerPresenterFactory implements Factory<SelectWearerPresenter> {
    @SuppressWarnings("NullableProblems")
    private Provider<App> appProvider;
    @SuppressWarnings("NullableProblems")
    private Provider<ApiMangaer> apiManagerProvider;
    /**
     * Despite its name, this provider supplies the DaoHolder, which becomes the presenter's
     * dataManager.
     */
    @SuppressWarnings("NullableProblems")
    private Provider<DaoHolder> userManagerProvider;

    public SelectWearerPresenterFactory(Provider<App> appProvider,
            Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> userManagerProvider) {
        this.appProvider = appProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.userManagerProvider = userManagerProvider;
    }

    /**
     * create returns a bare presenter with none of the three dependencies injected.
     */
    public static SelectWearerPresenter create() {
        return new SelectWearerPresenter();
    }

    @SuppressWarnings("ConstantConditions")
    public SelectWearerPresenter newInstance() {
        // The providers are queried on every call, so each presenter receives whatever instances
        // the providers yield at that moment.
        SelectWearerPresenter instance = new SelectWearerPresenter();
        PresenterInjector.setApp(instance, appProvider.get());
        PresenterInjector.setApiManager(instance, apiManagerProvider.get());
        PresenterInjector.setDataManager(instance, userManagerProvider.get());
        return instance;
    }

    @Override
    public SelectWearerPresenter get() {
        return newInstance();
    }



}
