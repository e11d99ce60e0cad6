/*
 * Builds MsgConfigPresenterImpl instances for dependency injection. get delegates to newInstance,
 * which creates the presenter and then sets its App, API manager and DaoHolder from the three
 * providers through PresenterInjector. Fresh values are read from the providers on every call.
 */
package com.lorsabex.setting.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MsgConfigPresenterFactory implements Factory<MsgConfigPresenterImpl> {
  private Provider<App> appProvider;

  private Provider<ApiMangaer> apiManagerProvider;

  private Provider<DaoHolder> serviceProvider;

  public MsgConfigPresenterFactory(Provider<App> appProvider,
          Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> serviceProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Returns a presenter with no App, API manager or DaoHolder set, although its methods use all
   * three.
   */
  public static MsgConfigPresenterImpl create() {
    return new MsgConfigPresenterImpl();
  }

  @Override
  public MsgConfigPresenterImpl get() {
    return newInstance();
  }

  public MsgConfigPresenterImpl newInstance() {
    MsgConfigPresenterImpl msgConfigPresenterImpl = new MsgConfigPresenterImpl();
    PresenterInjector.setApp(msgConfigPresenterImpl, appProvider.get());
    PresenterInjector.setApiManager(msgConfigPresenterImpl, apiManagerProvider.get());
    PresenterInjector.setDataManager(msgConfigPresenterImpl, serviceProvider.get());
    return msgConfigPresenterImpl;
  }
}
