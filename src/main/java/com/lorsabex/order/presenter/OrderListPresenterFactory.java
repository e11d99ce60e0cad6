/*
 * Builds OrderListPresenter instances behind Dagger's Factory interface. get delegates to
 * createPresenter, which makes a new presenter on every call. It then pushes the current App,
 * ApiMangaer and DaoHolder provider values into that presenter through PresenterInjector. The
 * static create returns a presenter with none of these set, so app and apiManager must be injected
 * before any request method runs.
 */
package com.lorsabex.order.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link OrderListPresenter}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  private Provider<App> appProvider;

  private Provider<ApiMangaer> apiManagerProvider;

  private Provider<DaoHolder> commonProvider;

  public OrderListPresenterFactory(Provider<App> appProvider,
          Provider<ApiMangaer> apiManagerProvider, Provider<DaoHolder> commonProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public OrderListPresenter get() {
    return createPresenter();
  }

  // Each provider is queried once per presenter, so the providers' scoping decides whether
  // presenters share instances.
  public OrderListPresenter createPresenter() {
    OrderListPresenter presenter = new OrderListPresenter();
    PresenterInjector.setApp(presenter, appProvider.get());
    PresenterInjector.setApiManager(presenter, apiManagerProvider.get());
    PresenterInjector.setDataManager(presenter, commonProvider.get());
    return presenter;
  }

  public static OrderListPresenter create() {
    return new OrderListPresenter();
  }
}
