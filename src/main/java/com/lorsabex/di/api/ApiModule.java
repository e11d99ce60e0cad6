/*
 * Supplies the network objects that DaggerAppComponent wires together: a Retrofit builder, an
 * OkHttp client made from a given builder, one Retrofit from both, and API interfaces created from
 * that Retrofit. SettingApi and LocationApi each build a Retrofit of their own from the builder
 * and client instead. Every method creates new objects on each call, and the component's memoizing
 * decides how often each one runs.
 */
package com.lorsabex.di.api;

import com.lorsabex.App;
import com.lorsabex.AppPaths;
import com.lorsabex.R;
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

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the network stack: one OkHttp client with its cache in AppPaths.NET_CACHE_DIR, and
 * Retrofit on the base URL of the string resource api_base_url, with Gson and RxJava 2.
 */
public class ApiModule {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the response cache may hold on disk.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    /**
     * Applied alike to the connect, read and write timeouts.
     */
    private static final long TIMEOUT_SECONDS = 20;

    public Retrofit.Builder provideRetrofitBuilder() {
        // Reads the base URL through App.getInstance(), so the application must already exist, and
        // Retrofit rejects a base URL that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(App.getInstance().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    public OkHttpClient provideClient(OkHttpClient.Builder builder) {
        // Sets the cache and timeouts on the builder passed in and then builds, so that builder
        // keeps these settings afterwards.
        return builder.cache(new Cache(new File(AppPaths.NET_CACHE_DIR), CACHE_SIZE))
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // client() changes the builder it is given. The component passes this same builder to
        // provideSettingApi and provideLocationApi, which set the same client on it again.
        return builder.client(client).build();
    }

    public IndexApi provideIndexApi(Retrofit retrofit) {
        // create returns a proxy for the interface, and each method call on it becomes an HTTP
        // request on this Retrofit's base URL and client.
        return retrofit.create(IndexApi.class);
    }

    public MemberApi provideMemberApi(Retrofit retrofit) {
        return retrofit.create(MemberApi.class);
    }

    public WearerApi provideWearerApi(Retrofit retrofit) {
        return retrofit.create(WearerApi.class);
    }

    public WearerContactsApi provideWearerContactsApi(Retrofit retrofit) {
        return retrofit.create(WearerContactsApi.class);
    }

    public WearerMedicalHistoryApi provideWearerMedicalHistoryApi(Retrofit retrofit) {
        return retrofit.create(WearerMedicalHistoryApi.class);
    }

    public BandApi provideBandApi(Retrofit retrofit) {
        return retrofit.create(BandApi.class);
    }

    public BindApi provideBindApi(Retrofit retrofit) {
        return retrofit.create(BindApi.class);
    }

    public RealTimeApi provideRealTimeApi(Retrofit retrofit) {
        return retrofit.create(RealTimeApi.class);
    }

    public PushMsgApi providePushMsgApi(Retrofit retrofit) {
        return retrofit.create(PushMsgApi.class);
    }

    public WearerImgApi provideWearerImgApi(Retrofit retrofit) {
        return retrofit.create(WearerImgApi.class);
    }

    public HistoryDataApi provideHistoryDataApi(Retrofit retrofit) {
        return retrofit.create(HistoryDataApi.class);
    }

    public StoreApi provideStoreApi(Retrofit retrofit) {
        return retrofit.create(StoreApi.class);
    }

    public ReportApi provideReportApi(Retrofit retrofit) {
        return retrofit.create(ReportApi.class);
    }

    public SettingApi provideSettingApi(Retrofit.Builder builder, OkHttpClient client) {
        // Builds a separate Retrofit on every call from the builder's base URL, converters and the
        // given client, so this API does not use the instance from provideRetrofit.
        return builder.client(client).build().create(SettingApi.class);
    }

    public LocationApi provideLocationApi(Retrofit.Builder builder, OkHttpClient client) {
        // Works like provideSettingApi: a Retrofit of its own is built from the shared builder and
        // client.
        return builder.client(client).build().create(LocationApi.class);
    }
}
