/*
 * Builds BpCalPresenterImpl instances for dependency injection. get delegates to newInstance,
 * which creates the presenter and then pushes the App, the API manager and the DaoHolder from
 * their providers into it through PresenterInjector. Each call reads the three providers again.
 */
package com.lorsabex.setting.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BpCalPresenterFactory implements Factory<BpCalPresenterImpl> {
  private Provider<App> appProvider;

  private Provider<ApiMangaer> apiManagerProvider;

  private Provider<DaoHolder> serviceProvider;

  public BpCalPresenterFactory(Provider<App> appProvider, Provider<ApiMangaer> apiManagerProvider,
          Provider<DaoHolder> serviceProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Returns a bare presenter with app, apiManager and dataManager unset, although the presenter's
   * methods use all three.
   */
  public static BpCalPresenterImpl create() {
    return new BpCalPresenterImpl();
  }

  @Override
  public BpCalPresenterImpl get() {
    return newInstance();
  }

  public BpCalPresenterImpl newInstance() {
    BpCalPresenterImpl bpCalPresenterImpl = new BpCalPresenterImpl();
    PresenterInjector.setApp(bpCalPresenterImpl, appProvider.get());
    PresenterInjector.setApiManager(bpCalPresenterImpl, apiManagerProvider.get());
    PresenterInjector.setDataManager(bpCalPresenterImpl, serviceProvider.get());
    return bpCalPresenterImpl;
  }
}
