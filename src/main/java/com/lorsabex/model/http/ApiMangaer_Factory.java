/*
 * Builds ApiMangaer instances for a Dagger object graph: it holds one javax.inject Provider per
 * API interface and, on each get call, asks every provider for its value and passes the fifteen
 * results to the ApiMangaer constructor. The providers are set once at construction and never
 * replaced. The static create method wraps the constructor and hands the result back typed as the
 * Factory interface. This class caches nothing, so whether repeated get calls share API objects
 * depends entirely on the providers given to it.
 */
package com.lorsabex.model.http;

import com.lorsabex.model.http.api.BandApi;
import com.lorsabex.model.http.api.BindApi;
import com.lorsabex.model.http.api.HistoryDataApi;
import com.lorsabex.model.http.api.IndexApi;
import com.lorsabex.model.http.api.LocationApi;
import com.lorsabex.model.http.api.MemberApi;
import com.lorsabex.model.http.api.PushMsgApi;
import com.lorsabex.model.http.api.RealTimeApi;
import com.lorsabex.model.http.api.ReportApi;
import com.lorsabex.model.http.api.SettingApi;
import com.lorsabex.model.http.api.StoreApi;
import com.lorsabex.model.http.api.WearerApi;
import com.lorsabex.model.http.api.WearerContactsApi;
import com.lorsabex.model.http.api.WearerImgApi;
import com.lorsabex.model.http.api.WearerMedicalHistoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Declared final so its behaviour cannot be changed by subclassing; dagger.internal.Factory
 * extends Provider, so this factory can itself be handed to other factories as a Provider of
 * ApiMangaer.
 */
public final class ApiMangaer_Factory implements Factory<ApiMangaer> {
	/**
	 * Each provider field is final, set once in the constructor and read only inside get.
	 */
	private final Provider<IndexApi> indexApiProvider;
	private final Provider<MemberApi> memberApiProvider;
	private final Provider<WearerApi> wearerApiProvider;
	private final Provider<WearerContactsApi> wearerContactsApiProvider;
	private final Provider<WearerMedicalHistoryApi> wearerMedicalHistoryApiProvider;
	private final Provider<BandApi> bandApiProvider;
	private final Provider<BindApi> bindApiProvider;
	private final Provider<RealTimeApi> realTimeApiProvider;
	private final Provider<PushMsgApi> pushMsgApiProvider;
	private final Provider<WearerImgApi> wearerImgApiProvider;
	private final Provider<HistoryDataApi> historyDataApiProvider;
	private final Provider<SettingApi> settingApiProvider;
	private final Provider<StoreApi> storeApiProvider;
	private final Provider<LocationApi> locationApiProvider;
	private final Provider<ReportApi> reportApiProvider;

	/**
	 * Stores the providers without calling them, so no API object is obtained until get runs; a
	 * null provider is accepted here and fails with a NullPointerException on the first get.
	 */
	public ApiMangaer_Factory(Provider<IndexApi> indexApiProvider,
		Provider<MemberApi> memberApiProvider,
		Provider<WearerApi> wearerApiProvider,
		Provider<WearerContactsApi> wearerContactsApiProvider,
		Provider<WearerMedicalHistoryApi> wearerMedicalHistoryApiProvider,
		Provider<BandApi> bandApiProvider,
		Provider<BindApi> bindApiProvider,
		Provider<RealTimeApi> realTimeApiProvider,
		Provider<PushMsgApi> pushMsgApiProvider,
		Provider<WearerImgApi> wearerImgApiProvider,
		Provider<HistoryDataApi> historyDataApiProvider,
		Provider<SettingApi> settingApiProvider,
		Provider<StoreApi> storeApiProvider,
		Provider<LocationApi> locationApiProvider,
		Provider<ReportApi> reportApiProvider) {
		this.indexApiProvider = indexApiProvider;
		this.memberApiProvider = memberApiProvider;
		this.wearerApiProvider = wearerApiProvider;
		this.wearerContactsApiProvider = wearerContactsApiProvider;
		this.wearerMedicalHistoryApiProvider = wearerMedicalHistoryApiProvider;
		this.bandApiProvider = bandApiProvider;
		this.bindApiProvider = bindApiProvider;
		this.realTimeApiProvider = realTimeApiProvider;
		this.pushMsgApiProvider = pushMsgApiProvider;
		this.wearerImgApiProvider = wearerImgApiProvider;
		this.historyDataApiProvider = historyDataApiProvider;
		this.settingApiProvider = settingApiProvider;
		this.storeApiProvider = storeApiProvider;
		this.locationApiProvider = locationApiProvider;
		this.reportApiProvider = reportApiProvider;
	}

	@Override
	public ApiMangaer get() {
		// Java evaluates the arguments left to right, so the providers are asked in order from
		// indexApi to reportApi on every call, and a new ApiMangaer is returned each time. If one
		// provider throws, the providers after it are not called and no ApiMangaer is built.
		return new ApiMangaer(indexApiProvider.get(), memberApiProvider.get(), wearerApiProvider.get(), wearerContactsApiProvider.get(), wearerMedicalHistoryApiProvider.get(), bandApiProvider.get(), bindApiProvider.get(), realTimeApiProvider.get(), pushMsgApiProvider.get(), wearerImgApiProvider.get(), historyDataApiProvider.get(), settingApiProvider.get(), storeApiProvider.get(), locationApiProvider.get(), reportApiProvider.get());
	}

	/**
	 * Static entry point that returns the factory typed as Factory, so callers depend on the
	 * interface rather than this concrete class.
	 */
	public static Factory<ApiMangaer> create(Provider<IndexApi> indexApiProvider,
		Provider<MemberApi> memberApiProvider,
		Provider<WearerApi> wearerApiProvider,
		Provider<WearerContactsApi> wearerContactsApiProvider,
		Provider<WearerMedicalHistoryApi> wearerMedicalHistoryApiProvider,
		Provider<BandApi> bandApiProvider,
		Provider<BindApi> bindApiProvider,
		Provider<RealTimeApi> realTimeApiProvider,
		Provider<PushMsgApi> pushMsgApiProvider,
		Provider<WearerImgApi> wearerImgApiProvider,
		Provider<HistoryDataApi> historyDataApiProvider,
		Provider<SettingApi> settingApiProvider,
		Provider<StoreApi> storeApiProvider,
		Provider<LocationApi> locationApiProvider,
		Provider<ReportApi> reportApiProvider) { 
		return new ApiMangaer_Factory(indexApiProvider, memberApiProvider, wearerApiProvider, wearerContactsApiProvider, wearerMedicalHistoryApiProvider, bandApiProvider, bindApiProvider, realTimeApiProvider, pushMsgApiProvider, wearerImgApiProvider, historyDataApiProvider, settingApiProvider, storeApiProvider, locationApiProvider, reportApiProvider);
	}

}
