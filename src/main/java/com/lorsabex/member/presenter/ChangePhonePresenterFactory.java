/*
 * Supplies ChangePhonePresenter instances for Dagger. get defers to newInstance, which creates a
 * presenter and fills in its app, API manager and data manager through PresenterInjector from the
 * providers. Each call yields a separate presenter.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhonePresenterFactory implements Factory<ChangePhonePresenter> {
  private Provider<App> appProvider;
  private Provider<ApiMangaer> apiManagerProvider;
  /**
   * Provides the DaoHolder that is handed to setDataManager.
   */
  private Provider<DaoHolder> accountManagerProvider;

  public ChangePhonePresenterFactory(Provider<App> appProvider,
          Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> accountManagerProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  
  /**
   * Constructs the presenter without setting any of the three collaborators.
   */
  public static ChangePhonePresenter create() {
    return new ChangePhonePresenter();
  }

  
  public ChangePhonePresenter newInstance() {
    ChangePhonePresenter instance = new ChangePhonePresenter();
    PresenterInjector.setApp(instance, appProvider.get());
    PresenterInjector.setApiManager(instance, apiManagerProvider.get());
    PresenterInjector.setDataManager(instance, accountManagerProvider.get());
    return instance;
  }

  @Override
  public ChangePhonePresenter get() {
    return newInstance();
  }
}
