/*
 * Builds UpgradePresenterImpl instances for dependency injection. get delegates to newInstance,
 * which creates the presenter and then sets its App, API manager and DaoHolder from the three
 * providers through PresenterInjector. The providers are read again on every call.
 */
package com.lorsabex.setting.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpgradePresenterFactory implements Factory<UpgradePresenterImpl> {
  private Provider<App> appProvider;

  private Provider<ApiMangaer> apiManagerProvider;

  private Provider<DaoHolder> serviceProvider;

  public UpgradePresenterFactory(Provider<App> appProvider, Provider<ApiMangaer> apiManagerProvider,
          Provider<DaoHolder> serviceProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Returns a presenter with none of the App, API manager or DaoHolder set, unlike newInstance.
   */
  public static UpgradePresenterImpl create() {
    return new UpgradePresenterImpl();
  }

  @Override
  public UpgradePresenterImpl get() {
    return newInstance();
  }

  public UpgradePresenterImpl newInstance() {
    UpgradePresenterImpl upgradePresenterImpl = new UpgradePresenterImpl();
    PresenterInjector.setApp(upgradePresenterImpl, appProvider.get());
    PresenterInjector.setApiManager(upgradePresenterImpl, apiManagerProvider.get());
    PresenterInjector.setDataManager(upgradePresenterImpl, serviceProvider.get());
    return upgradePresenterImpl;
  }
}
