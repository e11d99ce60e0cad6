package com.lorsabex.bind.other.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

/**
 * get builds a new presenter on each call and injects the app, the API manager and the DAO holder.
 * newInstance returns a presenter with none of them set.
 */
public final class OtherBindPresenterFactory implements dagger.internal.b<OtherBindPresenter> {
  private javax.a.a_2<App> appProvider;

  private javax.a.a_2<ApiMangaer> apiManagerProvider;

  private javax.a.a_2<DaoHolder> daoHolderProvider;

  @Override
  public OtherBindPresenter get() {
    OtherBindPresenter instance = new OtherBindPresenter();
    PresenterInjector.setApp(instance, appProvider.get());
    PresenterInjector.setApiManager(instance, apiManagerProvider.get());
    PresenterInjector.setDataManager(instance, daoHolderProvider.get());
    return instance;
  }

  public static OtherBindPresenter newInstance() {
    return new OtherBindPresenter();
  }
}
