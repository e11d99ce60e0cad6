/*
 * Builds SettingPresenterImpl instances for dependency injection. get delegates to newInstance,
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

public final class SettingPresenterFactory implements Factory<SettingPresenterImpl> {
  private Provider<App> appProvider;

  private Provider<ApiMangaer> apiManagerProvider;

  private Provider<DaoHolder> serviceProvider;

  public SettingPresenterFactory(Provider<App> appProvider, Provider<ApiMangaer> apiManagerProvider,
          Provider<DaoHolder> serviceProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Returns a presenter with none of the App, API manager or DaoHolder set, unlike newInstance.
   */
  public static SettingPresenterImpl create() {
    return new SettingPresenterImpl();
  }

  @Override
  public SettingPresenterImpl get() {
    return newInstance();
  }

  public SettingPresenterImpl newInstance() {
    SettingPresenterImpl settingPresenterImpl = new SettingPresenterImpl();
    PresenterInjector.setApp(settingPresenterImpl, appProvider.get());
    PresenterInjector.setApiManager(settingPresenterImpl, apiManagerProvider.get());
    PresenterInjector.setDataManager(settingPresenterImpl, serviceProvider.get());
    return settingPresenterImpl;
  }
}
