/*
 * Builds RechargePresenter instances. The static create and newRechargePresenter give a presenter
 * with no fields set. get delegates to newInstance, which also sets the app, API manager and data
 * manager taken from the providers passed to the constructor.
 */
package com.lorsabex.recharge.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargePresenterFactory implements Factory<com.lorsabex.recharge.presenter.RechargePresenter> {

    public static com.lorsabex.recharge.presenter.RechargePresenter newRechargePresenter() {
        return new com.lorsabex.recharge.presenter.RechargePresenter();
    }

    /**
     * Returns a presenter with nothing injected, as the activity injector expects.
     */
    public static com.lorsabex.recharge.presenter.RechargePresenter create() {
        return newRechargePresenter();
    }

  /**
   * Held without being read until newInstance runs.
   */
  private Provider<App> appProvider;

  private Provider<ApiMangaer> apiManagerProvider;

  private Provider<DaoHolder> daoHolderProvider;

  public RechargePresenterFactory(Provider<App> appProvider,
          Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> daoHolderProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.daoHolderProvider = daoHolderProvider;
  }


    /**
     * Values are read from the providers on every call and set through PresenterInjector, giving
     * recharge and checkOrder access to app.getToken() and apiManager.storeApi.
     */
    public com.lorsabex.recharge.presenter.RechargePresenter newInstance() {
        com.lorsabex.recharge.presenter.RechargePresenter result = new com.lorsabex.recharge.presenter.RechargePresenter();
        PresenterInjector.setApp(result, this.appProvider.get());
        PresenterInjector.setApiManager(result, this.apiManagerProvider.get());
        PresenterInjector.setDataManager(result, this.daoHolderProvider.get());
        return result;
    }

    @Override
    public com.lorsabex.recharge.presenter.RechargePresenter get() {
        return newInstance();
    }
}
