/*
 * A Dagger factory for RegisterPresenter. Each get() builds a new presenter and sets the app, API
 * manager and DaoHolder from the three providers through PresenterInjector.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private Provider<App> appProvider;

  private Provider<ApiMangaer> apiManagerProvider;

  private Provider<DaoHolder> userProvider;

  public RegisterPresenterFactory(Provider<App> appProvider,
          Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> userProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.userProvider = userProvider;
  }

  /**
   * Returns a bare presenter with none of the app, API manager or data manager set.
   */
  public static RegisterPresenter create() {
    return new RegisterPresenter();
  }

  /**
   * Each provider's get() is called once for every instance built, so nothing is cached here.
   */
  public RegisterPresenter provideInstance() {
    RegisterPresenter instance = new RegisterPresenter();
    PresenterInjector.setApp(instance, appProvider.get());
    PresenterInjector.setApiManager(instance, apiManagerProvider.get());
    PresenterInjector.setDataManager(instance, userProvider.get());
    return instance;
  }

  @Override public RegisterPresenter get() {
    return provideInstance();
  }
}
