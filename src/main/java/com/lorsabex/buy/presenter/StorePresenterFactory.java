/*
 * Produces StorePresenter instances for dependency injection. The app, API manager and DAO holder
 * come from providers given at construction. get calls newInstance, which creates a presenter and
 * injects each dependency through PresenterInjector, so every request gets a fresh, wired
 * presenter.
 */
package com.lorsabex.buy.presenter;

import com.lorsabex.App;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class StorePresenterFactory implements Factory<StorePresenter> {
    @SuppressWarnings("NullableProblems")
    private Provider<App> appProvider;
    @SuppressWarnings("NullableProblems")
    private Provider<ApiMangaer> apiManagerProvider;
    /**
     * Despite its name, this provider yields the DaoHolder that is set as the presenter's
     * dataManager.
     */
    @SuppressWarnings("NullableProblems")
    private Provider<DaoHolder> userManagerProvider;

    public StorePresenterFactory(Provider<App> appProvider, Provider<ApiMangaer> apiManagerProvider,
            Provider<DaoHolder> userManagerProvider) {
        this.appProvider = appProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.userManagerProvider = userManagerProvider;
    }

    /**
     * create returns a presenter with no dependencies set, unlike get.
     */
    public static StorePresenter create() {
        return new StorePresenter();
    }

    @SuppressWarnings("ConstantConditions")
    public StorePresenter newInstance() {
        // The providers are consulted on each call, so instances follow the providers' own
        // scoping.
        StorePresenter instance = new StorePresenter();
        PresenterInjector.setApp(instance, appProvider.get());
        PresenterInjector.setApiManager(instance, apiManagerProvider.get());
        PresenterInjector.setDataManager(instance, userManagerProvider.get());
        return instance;
    }

    @Override
    public StorePresenter get() {
        return newInstance();
    }


}
