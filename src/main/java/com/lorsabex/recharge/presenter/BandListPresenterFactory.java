/*
 * Builds BandListPresenter instances in two ways. create and newBandListPresenter return a bare
 * presenter. get, through newInstance, builds one and sets its app, API manager and data manager
 * from the three providers held since construction.
 */
package com.lorsabex.recharge.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BandListPresenterFactory implements Factory<com.lorsabex.recharge.presenter.BandListPresenter> {

    public static com.lorsabex.recharge.presenter.BandListPresenter newBandListPresenter() {
        return new com.lorsabex.recharge.presenter.BandListPresenter();
    }

    /**
     * Returns a presenter with nothing injected, as the activity injector expects.
     */
    public static com.lorsabex.recharge.presenter.BandListPresenter create() {
        return newBandListPresenter();
    }

  /**
   * The providers are not read until newInstance runs, so nothing is resolved when the factory is
   * constructed.
   */
  private Provider<App> appProvider;

  private Provider<ApiMangaer> apiManagerProvider;

  private Provider<DaoHolder> daoHolderProvider;

  public BandListPresenterFactory(Provider<App> appProvider,
          Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> daoHolderProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.daoHolderProvider = daoHolderProvider;
  }


    /**
     * Each call pulls values from the providers and sets them through PresenterInjector before
     * returning, so loadBands can read app.getToken() and apiManager.storeApi.
     */
    public com.lorsabex.recharge.presenter.BandListPresenter newInstance() {
        com.lorsabex.recharge.presenter.BandListPresenter result = new com.lorsabex.recharge.presenter.BandListPresenter();
        PresenterInjector.setApp(result, this.appProvider.get());
        PresenterInjector.setApiManager(result, this.apiManagerProvider.get());
        PresenterInjector.setDataManager(result, this.daoHolderProvider.get());
        return result;
    }

    @Override
    public com.lorsabex.recharge.presenter.BandListPresenter get() {
        return newInstance();
    }
}
