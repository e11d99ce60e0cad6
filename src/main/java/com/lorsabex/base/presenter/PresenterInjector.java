/*
 * Fills the public dataManager, apiManager and app fields of a BasePresenter from outside, using
 * one static setter per field. Each setter simply overwrites the current value, including with
 * null.
 */
package com.lorsabex.base.presenter;

import com.lorsabex.App;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

public final class PresenterInjector<T> {
    public static <T> void setDataManager(BasePresenter<T> instance, DaoHolder dataManager) {
        instance.dataManager = dataManager;
    }
    public static <T> void setApiManager(BasePresenter<T> instance, ApiMangaer apiManager) {
        instance.apiManager = apiManager;
    }
    public static <T> void setApp(BasePresenter<T> instance, App app) {
        instance.app = app;
    }
}
