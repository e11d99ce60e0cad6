/*
 * Creates MedicalHistoryAddPresenterImpl objects for dependency injection: createPresenter builds
 * one and sets its app, API manager and DaoHolder through PresenterInjector, and the raw Factory
 * get() delegates to it.
 */
package com.lorsabex.wearer.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * 添加病史
 */
public final class MedicalHistoryAddPresenterFactory implements Factory {

    private Provider<App> app;
    private Provider<ApiMangaer> apiManager;
    /**
     * Supplies the DaoHolder that createPresenter hands to PresenterInjector.setDataManager.
     */
    private Provider<DaoHolder> accountManager;

    public MedicalHistoryAddPresenterFactory(Provider<App> app, Provider<ApiMangaer> apiManager,
            Provider<DaoHolder> accountManager) {
        this.app = app;
        this.apiManager = apiManager;
        this.accountManager = accountManager;
    }

    /**
     * Skips PresenterInjector, so the returned presenter gets none of the three values;
     * createPresenter is the injecting path.
     */
    public static MedicalHistoryAddPresenterImpl create() {
        return new MedicalHistoryAddPresenterImpl();
    }

    public MedicalHistoryAddPresenterImpl createPresenter() {
        MedicalHistoryAddPresenterImpl presenter = new MedicalHistoryAddPresenterImpl();
        PresenterInjector.setApp(presenter, app.get());
        PresenterInjector.setApiManager(presenter, apiManager.get());
        PresenterInjector.setDataManager(presenter, accountManager.get());
        return presenter;
    }

    /**
     * Calls createPresenter, so each get() yields a new presenter and reads every provider again.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
