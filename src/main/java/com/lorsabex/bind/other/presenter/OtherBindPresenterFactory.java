/*
 * Builds OtherBindPresenter instances for dependency injection. get creates a fresh presenter on
 * every call and fills in the app, the API manager and the DAO holder, taken from the providers at
 * that moment, through PresenterInjector.
 */
package com.lorsabex.bind.other.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

public final class OtherBindPresenterFactory implements dagger.internal.Factory<OtherBindPresenter> {
  private javax.inject.Provider<App> appProvider;

  private javax.inject.Provider<ApiMangaer> apiManagerProvider;

  private javax.inject.Provider<DaoHolder> daoHolderProvider;

  public OtherBindPresenterFactory(javax.inject.Provider<App> appProvider,
          javax.inject.Provider<ApiMangaer> apiManagerProvider,
          javax.inject.Provider<DaoHolder> daoHolderProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.daoHolderProvider = daoHolderProvider;
  }

  @Override
  public OtherBindPresenter get() {
    OtherBindPresenter instance = new OtherBindPresenter();
    // Each provider is queried on every call, so their scoping decides whether presenters share
    // these objects.
    PresenterInjector.setApp(instance, appProvider.get());
    PresenterInjector.setApiManager(instance, apiManagerProvider.get());
    PresenterInjector.setDataManager(instance, daoHolderProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with none of those dependencies set; create below does the same.
   */
  public static OtherBindPresenter newInstance() {
    return new OtherBindPresenter();
  }

  public static OtherBindPresenter create() {
    return new OtherBindPresenter();
  }
}
