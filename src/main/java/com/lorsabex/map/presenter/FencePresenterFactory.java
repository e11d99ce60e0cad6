/*
 * Builds FencePresenter instances for the dependency graph. It pulls the app, the API manager and
 * the DaoHolder from the providers given to the constructor and sets each on the presenter through
 * PresenterInjector.
 */
package com.lorsabex.map.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FencePresenterFactory implements Factory {
  private Provider<App> appProvider;

  private Provider<ApiMangaer> apiManagerProvider;

  private Provider<DaoHolder> serviceProvider;

  public FencePresenterFactory(Provider<App> appProvider, Provider<ApiMangaer> apiManagerProvider,
          Provider<DaoHolder> serviceProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Returns a bare presenter with none of the three dependencies set; createPresenter, or get, is
   * the path that wires them.
   */
  public static FencePresenter create() {
    return new FencePresenter();
  }

  /**
   * Injects app, API manager and data manager from the providers given to the constructor.
   */
  public FencePresenter createPresenter() {
    FencePresenter result = new FencePresenter();
    PresenterInjector.setApp(result, appProvider.get());
    PresenterInjector.setApiManager(result, apiManagerProvider.get());
    PresenterInjector.setDataManager(result, serviceProvider.get());
    return result;
  }

  @Override
  public Object get() {
    // Each call builds a new presenter and queries all three providers again.
    return createPresenter();
  }
}
