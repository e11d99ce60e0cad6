/*
 * Makes LoginPresenter instances for Dagger. get forwards to newInstance, which constructs a
 * presenter and sets its app, API manager and data manager through PresenterInjector from the
 * providers. Each call returns a new presenter.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private Provider<App> appProvider;
  private Provider<ApiMangaer> apiManagerProvider;
  /**
   * Yields the DaoHolder that newInstance installs as the data manager.
   */
  private Provider<DaoHolder> accountManagerProvider;

  public LoginPresenterFactory(Provider<App> appProvider, Provider<ApiMangaer> apiManagerProvider,
          Provider<DaoHolder> accountManagerProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  
  /**
   * Builds the presenter with none of the three collaborators set by this method.
   */
  public static LoginPresenter create() {
    return new LoginPresenter();
  }

  
  public LoginPresenter newInstance() {
    LoginPresenter instance = new LoginPresenter();
    PresenterInjector.setApp(instance, appProvider.get());
    PresenterInjector.setApiManager(instance, apiManagerProvider.get());
    PresenterInjector.setDataManager(instance, accountManagerProvider.get());
    return instance;
  }

  @Override
  public LoginPresenter get() {
    return newInstance();
  }
}
