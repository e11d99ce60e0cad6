/*
 * Supplies BinderCheckPresenter objects. get() creates one and sets its app, API manager and data
 * holder through PresenterInjector, reading each provider at that call. newBinderCheckPresenter
 * and create return a presenter with nothing injected, so checkMember, which needs app and
 * apiManager, cannot work on such an instance until they are set.
 */
package com.lorsabex.band.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BinderCheckPresenterFactory implements Factory<BinderCheckPresenter> {
    private Provider<App> app;

    private Provider<ApiMangaer> apiManager;

    /**
     * Source of the DaoHolder that get() passes to setDataManager.
     */
    private Provider<DaoHolder> memberDao;

    public BinderCheckPresenterFactory(Provider<App> app, Provider<ApiMangaer> apiManager,
            Provider<DaoHolder> memberDao) {
        this.app = app;
        this.apiManager = apiManager;
        this.memberDao = memberDao;
    }

    @Override
    public BinderCheckPresenter get() {
        BinderCheckPresenter instance = new BinderCheckPresenter();
        PresenterInjector.setApp(instance, app.get());
        PresenterInjector.setApiManager(instance, apiManager.get());
        PresenterInjector.setDataManager(instance, memberDao.get());
        return instance;
    }

    public static BinderCheckPresenter newBinderCheckPresenter() {
        return new BinderCheckPresenter();
    }

    public static BinderCheckPresenter create() {
        return new BinderCheckPresenter();
    }
}
