/*
 * Creates ProfileEmailPresenter instances for Dagger. get calls newInstance, which constructs a
 * presenter and sets its app, API manager and data manager through PresenterInjector from the
 * providers. Each get returns a new presenter.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEmailPresenterFactory implements Factory<ProfileEmailPresenter> {
  private Provider<App> appProvider;
  private Provider<ApiMangaer> apiManagerProvider;
  /**
   * The DaoHolder it supplies is passed to setDataManager.
   */
  private Provider<DaoHolder> accountManagerProvider;

  public ProfileEmailPresenterFactory(Provider<App> appProvider,
          Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> accountManagerProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  
  /**
   * Returns a presenter on which this method sets none of the injected collaborators.
   */
  public static ProfileEmailPresenter create() {
    return new ProfileEmailPresenter();
  }

  
  public ProfileEmailPresenter newInstance() {
    ProfileEmailPresenter instance = new ProfileEmailPresenter();
    PresenterInjector.setApp(instance, appProvider.get());
    PresenterInjector.setApiManager(instance, apiManagerProvider.get());
    PresenterInjector.setDataManager(instance, accountManagerProvider.get());
    return instance;
  }

  @Override
  public ProfileEmailPresenter get() {
    return newInstance();
  }
}
