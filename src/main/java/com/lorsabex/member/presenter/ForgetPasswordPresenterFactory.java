/*
 * Produces ForgetPasswordPresenter instances for Dagger. get returns newInstance, which creates a
 * presenter and sets its app, API manager and data manager through PresenterInjector from the
 * three providers. A new presenter comes back on every call.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPresenterFactory implements Factory<ForgetPasswordPresenter> {
  private Provider<App> appProvider;
  private Provider<ApiMangaer> apiManagerProvider;
  /**
   * Holds the provider of the DaoHolder that newInstance sets with setDataManager.
   */
  private Provider<DaoHolder> accountManagerProvider;

  public ForgetPasswordPresenterFactory(Provider<App> appProvider,
          Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> accountManagerProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  
  /**
   * Creates the presenter but sets none of its collaborators, unlike newInstance.
   */
  public static ForgetPasswordPresenter create() {
    return new ForgetPasswordPresenter();
  }

  
  public ForgetPasswordPresenter newInstance() {
    ForgetPasswordPresenter instance = new ForgetPasswordPresenter();
    PresenterInjector.setApp(instance, appProvider.get());
    PresenterInjector.setApiManager(instance, apiManagerProvider.get());
    PresenterInjector.setDataManager(instance, accountManagerProvider.get());
    return instance;
  }

  @Override
  public ForgetPasswordPresenter get() {
    return newInstance();
  }
}
