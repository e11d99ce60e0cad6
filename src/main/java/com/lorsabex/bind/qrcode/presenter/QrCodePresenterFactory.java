/*
 * Supplies QrCodePresenter instances, filling each one with the app, API manager and DAO holder
 * taken from its providers.
 */
package com.lorsabex.bind.qrcode.presenter;

import com.lorsabex.App;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QrCodePresenterFactory implements Factory<QrCodePresenter> {
  private Provider<App> appProvider;

  private Provider<ApiMangaer> apiManagerProvider;

  private Provider<DaoHolder> daoHolderProvider;

  public QrCodePresenterFactory(Provider<App> appProvider, Provider<ApiMangaer> apiManagerProvider,
          Provider<DaoHolder> daoHolderProvider) {
    this.appProvider = appProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.daoHolderProvider = daoHolderProvider;
  }

  /**
   * Returns a bare presenter with none of the three dependencies set; newInstance is the path that
   * injects them.
   */
  public static QrCodePresenter create() {
    return new QrCodePresenter();
  }

  public QrCodePresenter newInstance() {
    QrCodePresenter presenter = new QrCodePresenter();
    // Each provider is read on every call, so each presenter gets whatever its provider yields at
    // that moment.
    PresenterInjector.setApp(presenter, appProvider.get());
    PresenterInjector.setApiManager(presenter, apiManagerProvider.get());
    PresenterInjector.setDataManager(presenter, daoHolderProvider.get());
    return presenter;
  }

    @Override
    public QrCodePresenter get() {
        // No caching: every get builds a new presenter.
        return newInstance();
    }
}
