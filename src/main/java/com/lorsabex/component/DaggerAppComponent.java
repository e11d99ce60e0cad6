/*
 * Builds the app-wide set of shared objects: an App, an OkHttp and Retrofit stack, fifteen HTTP
 * API interfaces and one Realm, each held in a provider that creates it on the first get() and
 * returns that same instance afterwards. The nested builder collects an AppModule and an
 * ApiModule, and initialize wires every provider from them in dependency order. getApiManager and
 * getConfigManager then assemble a new ApiMangaer or DaoHolder on each call out of those shared
 * instances; for the DaoHolder, the Realm is first handed to every DAO. FragmentComponent calls
 * getApp, getApiManager and getConfigManager once for each presenter it fills.
 */
package com.lorsabex.component;

import com.lorsabex.App;
import com.lorsabex.config.BannerDao;
import com.lorsabex.config.BannerDao_Factory;
import com.lorsabex.config.BannerDao_MembersInjector;
import com.lorsabex.config.BpHistoryDao;
import com.lorsabex.config.BpHistoryDao_Factory;
import com.lorsabex.config.BpHistoryDao_MembersInjector;
import com.lorsabex.config.BpMonthAbNormalDao;
import com.lorsabex.config.BpMonthAbNormalDao_Factory;
import com.lorsabex.config.BpMonthAbNormalDao_MembersInjector;
import com.lorsabex.config.ConfigDaoInjector;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.config.FunctionItemDao;
import com.lorsabex.config.FunctionItemDao_Factory;
import com.lorsabex.config.FunctionItemDao_MembersInjector;
import com.lorsabex.config.HrHistoryDao;
import com.lorsabex.config.HrHistoryDao_Factory;
import com.lorsabex.config.HrHistoryDao_MembersInjector;
import com.lorsabex.config.HrMonthAbNormalDao;
import com.lorsabex.config.HrMonthAbNormalDao_Factory;
import com.lorsabex.config.HrMonthAbNormalDao_MembersInjector;
import com.lorsabex.config.MapTypeDao;
import com.lorsabex.config.MapTypeDao_Factory;
import com.lorsabex.config.MapTypeDao_MembersInjector;
import com.lorsabex.config.MemberDao;
import com.lorsabex.config.MemberDaoFactory;
import com.lorsabex.config.MemberWearRefDao;
import com.lorsabex.config.MemberWearRefDao_Factory;
import com.lorsabex.config.MemberWearRefDao_MembersInjector;
import com.lorsabex.config.SelMemberWearRefDao;
import com.lorsabex.config.SelMemberWearRefDao_Factory;
import com.lorsabex.config.SelMemberWearRefDao_MembersInjector;
import com.lorsabex.di.api.ApiModule;
import com.lorsabex.di.api.AppFactory;
import com.lorsabex.di.api.AppModule;
import com.lorsabex.di.api.BandApiFactory;
import com.lorsabex.di.api.BindApiFactory;
import com.lorsabex.di.api.HistoryDataApiFactory;
import com.lorsabex.di.api.IndexApiFactory;
import com.lorsabex.di.api.LocationApiFactory;
import com.lorsabex.di.api.MemberApiFactory;
import com.lorsabex.di.api.OkHttpBuilderFactory;
import com.lorsabex.di.api.OkHttpClientFactory;
import com.lorsabex.di.api.PushMsgApiFactory;
import com.lorsabex.di.api.RealTimeApiFactory;
import com.lorsabex.di.api.RealmFactory;
import com.lorsabex.di.api.ReportApiFactory;
import com.lorsabex.di.api.RetrofitBuilderFactory;
import com.lorsabex.di.api.RetrofitFactory;
import com.lorsabex.di.api.SettingApiFactory;
import com.lorsabex.di.api.StoreApiFactory;
import com.lorsabex.di.api.WearerApiFactory;
import com.lorsabex.di.api.WearerContactsApiFactory;
import com.lorsabex.di.api.WearerImgApiFactory;
import com.lorsabex.di.api.WearerMedicalHistoryApiFactory;
import com.lorsabex.model.http.ApiMangaer;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field is assigned once in initialize and wrapped by DoubleCheck, so within one
   * component each type is created at most once. A component from a second build() call has its
   * own separate set.
   */
  private Provider<App> app;

  private Provider<Retrofit.Builder> retrofitBuilder;

  private Provider<OkHttpClient.Builder> okHttpClientBuilder;

  /**
   * Built from okHttpClientBuilder and shared by the retrofit, settingApi and locationApi
   * providers.
   */
  private Provider<OkHttpClient> okHttpClient;

  /**
   * The single Retrofit passed to every API provider except settingApi and locationApi, which take
   * the builder and client instead.
   */
  private Provider<Retrofit> retrofit;

  private Provider<IndexApi> indexApi;

  private Provider<MemberApi> memberApi;

  private Provider<WearerApi> wearerApi;

  private Provider<WearerContactsApi> wearerContactsApi;

  private Provider<WearerMedicalHistoryApi> wearerMedicalHistoryApi;

  private Provider<BandApi> bandApi;

  private Provider<BindApi> bindApi;

  private Provider<RealTimeApi> realTimeApi;

  private Provider<PushMsgApi> pushMsgApi;

  private Provider<WearerImgApi> wearerImgApi;

  private Provider<HistoryDataApi> historyDataApi;

  private Provider<SettingApi> settingApi;

  private Provider<StoreApi> storeApi;

  private Provider<LocationApi> locationApi;

  private Provider<ReportApi> reportApi;

  /**
   * One Realm per component, handed to every DAO in getConfigManager; its factory reads only the
   * AppModule.
   */
  private Provider<Realm> realm;

  /**
   * Private, so instances come only from AppComponentBuilder.build(). That method has already
   * checked appModule and filled apiModule, which lets initialize read both without null checks.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {

    // DoubleCheck.provider memoizes the factory: the first get() runs it, and later calls from any
    // thread return that first result. Nothing is constructed during initialize itself.
    this.app = DoubleCheck.provider(AppFactory.create(builder.appModule));

    this.retrofitBuilder = DoubleCheck.provider(RetrofitBuilderFactory.create(builder.apiModule));

    this.okHttpClientBuilder = DoubleCheck.provider(OkHttpBuilderFactory.create(builder.apiModule));

    // Reads okHttpClientBuilder, so it must stay below that assignment. A field read above its own
    // assignment is still null when it is passed to a factory.
    this.okHttpClient =
        DoubleCheck.provider(OkHttpClientFactory.create(builder.apiModule, okHttpClientBuilder));

    // Needs both retrofitBuilder and okHttpClient, and every API provider below reads this field,
    // so these assignments must keep their order.
    this.retrofit =
        DoubleCheck.provider(
            RetrofitFactory.create(
                builder.apiModule, retrofitBuilder, okHttpClient));

    // Each API provider here gets the module and the shared retrofit provider. Because that
    // provider is memoized, all of them work from one Retrofit instance.
    this.indexApi = DoubleCheck.provider(IndexApiFactory.create(builder.apiModule, retrofit));

    this.memberApi = DoubleCheck.provider(MemberApiFactory.create(builder.apiModule, retrofit));

    this.wearerApi = DoubleCheck.provider(WearerApiFactory.create(builder.apiModule, retrofit));

    this.wearerContactsApi =
        DoubleCheck.provider(WearerContactsApiFactory.create(builder.apiModule, retrofit));

    this.wearerMedicalHistoryApi =
        DoubleCheck.provider(WearerMedicalHistoryApiFactory.create(builder.apiModule, retrofit));

    this.bandApi = DoubleCheck.provider(BandApiFactory.create(builder.apiModule, retrofit));

    this.bindApi = DoubleCheck.provider(BindApiFactory.create(builder.apiModule, retrofit));

    this.realTimeApi = DoubleCheck.provider(RealTimeApiFactory.create(builder.apiModule, retrofit));

    this.pushMsgApi = DoubleCheck.provider(PushMsgApiFactory.create(builder.apiModule, retrofit));

    this.wearerImgApi = DoubleCheck.provider(WearerImgApiFactory.create(builder.apiModule, retrofit));

    this.historyDataApi = DoubleCheck.provider(HistoryDataApiFactory.create(builder.apiModule, retrofit));

    // settingApi receives retrofitBuilder and okHttpClient rather than the shared retrofit;
    // locationApi below is wired the same way.
    this.settingApi =
        DoubleCheck.provider(
            SettingApiFactory.create(
                builder.apiModule, retrofitBuilder, okHttpClient));

    this.storeApi = DoubleCheck.provider(StoreApiFactory.create(builder.apiModule, retrofit));

    this.locationApi =
        DoubleCheck.provider(
            LocationApiFactory.create(
                builder.apiModule, retrofitBuilder, okHttpClient));

    this.reportApi = DoubleCheck.provider(ReportApiFactory.create(builder.apiModule, retrofit));

    // Drawn from appModule rather than apiModule; realm.get() is called only from the DAO helpers
    // used by getConfigManager.
    this.realm = DoubleCheck.provider(RealmFactory.create(builder.appModule));
  }

  @Override
  public App getApp() {
    // Returns the same App on every call; AppFactory runs only for the first call.
    return app.get();
  }

  /**
   * Each call creates a new ApiMangaer, but all fifteen arguments are memoized instances, so two
   * managers hold the same API objects. FragmentComponent calls this once per presenter.
   */
  @Override
  public ApiMangaer getApiManager() {
    return new ApiMangaer(
        indexApi.get(),
        memberApi.get(),
        wearerApi.get(),
        wearerContactsApi.get(),
        wearerMedicalHistoryApi.get(),
        bandApi.get(),
        bindApi.get(),
        realTimeApi.get(),
        pushMsgApi.get(),
        wearerImgApi.get(),
        historyDataApi.get(),
        settingApi.get(),
        storeApi.get(),
        locationApi.get(),
        reportApi.get());
  }

  /**
   * Each call returns a new DaoHolder holding ten DAOs, each taken from its factory's create() and
   * given the component's Realm before the constructor runs. Arguments are evaluated left to
   * right, so on the first call the MemberDao helper is the one whose realm.get() creates the
   * Realm.
   */
  @Override
  public DaoHolder getConfigManager() {
    return new DaoHolder(
        injectWorker_Repository(MemberDaoFactory.create()),
        injectAdapter_Repository(FunctionItemDao_Factory.create()),
        injectDialog_Repository(MemberWearRefDao_Factory.create()),
        injectGuard_Repository(SelMemberWearRefDao_Factory.create()),
        injectDaoContext_Repository(BannerDao_Factory.create()),
        injectMonitor_Repository(MapTypeDao_Factory.create()),
        injectJob_Repository(HrMonthAbNormalDao_Factory.create()),
        injectPresenter_Repository(BpMonthAbNormalDao_Factory.create()),
        injectSession_Repository(HrHistoryDao_Factory.create()),
        injectView_Repository(BpHistoryDao_Factory.create()));
  }

  /**
   * Each helper sets the Realm through the members injector for its parameter type, then returns
   * the same object so the call can sit inline in the DaoHolder argument list. The parameter type,
   * here BannerDao, shows which DAO a helper handles.
   */
  private BannerDao injectDaoContext_Repository(BannerDao instance) {
    BannerDao_MembersInjector.injectRealm(instance, realm.get());
    return instance;
  }

  private FunctionItemDao injectAdapter_Repository(FunctionItemDao instance) {
    FunctionItemDao_MembersInjector.injectRealm(instance, realm.get());
    return instance;
  }

  private MemberWearRefDao injectDialog_Repository(MemberWearRefDao instance) {
    MemberWearRefDao_MembersInjector.injectRealm(instance, realm.get());
    return instance;
  }

  private SelMemberWearRefDao injectGuard_Repository(SelMemberWearRefDao instance) {
    SelMemberWearRefDao_MembersInjector.injectRealm(instance, realm.get());
    return instance;
  }

  private HrMonthAbNormalDao injectJob_Repository(HrMonthAbNormalDao instance) {
    HrMonthAbNormalDao_MembersInjector.injectRealm(instance, realm.get());
    return instance;
  }

  private MapTypeDao injectMonitor_Repository(MapTypeDao instance) {
    MapTypeDao_MembersInjector.injectRealm(instance, realm.get());
    return instance;
  }

  private BpMonthAbNormalDao injectPresenter_Repository(BpMonthAbNormalDao instance) {
    BpMonthAbNormalDao_MembersInjector.injectRealm(instance, realm.get());
    return instance;
  }

  private HrHistoryDao injectSession_Repository(HrHistoryDao instance) {
    HrHistoryDao_MembersInjector.injectRealm(instance, realm.get());
    return instance;
  }

  private BpHistoryDao injectView_Repository(BpHistoryDao instance) {
    BpHistoryDao_MembersInjector.injectRealm(instance, realm.get());
    return instance;
  }

  /**
   * MemberDao gets its Realm through ConfigDaoInjector instead of a type-specific members
   * injector.
   */
  private MemberDao injectWorker_Repository(MemberDao instance) {
    ConfigDaoInjector.injectRealm(instance, realm.get());
    return instance;
  }

  /**
   * Collects the modules for build(): appModule is mandatory and apiModule is optional.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;

    private ApiModule apiModule;

    private AppComponentBuilder() {}

    /**
     * For example, builder().appModule(m).build() succeeds with a default ApiModule, while
     * builder().build() throws IllegalStateException naming AppModule. A second build() from the
     * same builder creates another component with its own singletons.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        // The default is stored in the builder field, so any later build() from this builder
        // reuses this same ApiModule.
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException immediately, so a null module fails
     * here rather than in build(). Calling this again replaces the earlier module.
     */
    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; build() supplies new ApiModule() when this was never called. A null argument is
     * rejected at once.
     */
    public AppComponentBuilder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
