/*
 * Creates BindWearerPresenter instances: get() builds a new presenter and injects the App,
 * ApiMangaer and DaoHolder obtained from the providers handed to the constructor.
 */
package com.lorsabex.bind.first.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindWearerPresenterFactory implements Factory<BindWearerPresenter> {
	private Provider<DaoHolder> userProvider;

	private Provider<App> appProvider;

	private Provider<ApiMangaer> apiManagerProvider;

	public BindWearerPresenterFactory(Provider<DaoHolder> userProvider, Provider<App> appProvider,
			Provider<ApiMangaer> apiManagerProvider) {
		this.userProvider = userProvider;
		this.appProvider = appProvider;
		this.apiManagerProvider = apiManagerProvider;
	}

	/**
	 * Every call fetches from all three providers and returns a distinct presenter, ready for
	 * bindWearer to use app, apiManager and dataManager.
	 */
	public BindWearerPresenter createPresenter() {
		BindWearerPresenter presenter=create();
		PresenterInjector.setApp(presenter, appProvider.get());
		PresenterInjector.setApiManager(presenter, apiManagerProvider.get());
		PresenterInjector.setDataManager(presenter, userProvider.get());
		return presenter;
	}

	/**
	 * Returns an uninjected presenter; its dependencies are still unset.
	 */
	public static BindWearerPresenter create() {
		return new BindWearerPresenter();
	}

	@Override
	public BindWearerPresenter get() {
		return createPresenter();
	}
}
