/*
 * A Dagger factory for SmsCodePresenter. Each get() builds a new presenter and injects the app,
 * API manager and DaoHolder from the three providers through PresenterInjector.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsCodePresenterFactory implements Factory<SmsCodePresenter> {
  private Provider<App> appProvider;

  private Provider<ApiMangaer> apiManagerProvider;

  private Provider<DaoHolder> userProvider;

  public SmsCodePresenterFactory(Provider<App> appProvider, Provider<ApiMangaer> apiManagerProvider,
          Provider<DaoHolder> userProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.userProvider = userProvider;
  }

  /**
   * Returns a presenter with no dependencies injected, unlike provideInstance.
   */
  public static SmsCodePresenter create() {
    return new SmsCodePresenter();
  }

  /**
   * Each call gets fresh values from the providers and returns a new instance.
   */
  public SmsCodePresenter provideInstance() {
    SmsCodePresenter instance = new SmsCodePresenter();
    PresenterInjector.setApp(instance, appProvider.get());
    PresenterInjector.setApiManager(instance, apiManagerProvider.get());
    PresenterInjector.setDataManager(instance, userProvider.get());
    return instance;
  }

  @Override public SmsCodePresenter get() {
    return provideInstance();
  }
}
