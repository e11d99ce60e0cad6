/*
 * Creates a presenter for each activity screen and attaches it, together with the app object, from
 * one AppComponent supplied through the Builder. Each public inject method passes its activity to
 * an injectActivity overload, which Java picks from the activity's static type. That overload
 * gives the activity the app object, asks a presenter factory for a presenter, and fills the
 * presenter through the matching checkNotNull overload with the app, the API manager and the
 * config manager. Only then does it set the presenter on the activity. The AppComponent held in
 * module is the only state, and it is read again for every dependency on every injection. The
 * Builder must receive a non-null module through setModule before build, or build throws.
 */
package com.lorsabex.di.component;

import com.lorsabex.band.presenter.BandPresenter;
import com.lorsabex.band.presenter.BandPresenterFactory;
import com.lorsabex.band.presenter.BinderCheckPresenter;
import com.lorsabex.band.presenter.BinderCheckPresenterFactory;
import com.lorsabex.band.presenter.BinderPresenterFactory;
import com.lorsabex.band.presenter.BinderPresenterImpl;
import com.lorsabex.band.presenter.ContactsPresenter;
import com.lorsabex.band.presenter.ContactsPresenterFactory;
import com.lorsabex.band.presenter.CountdownBindPresenter;
import com.lorsabex.band.presenter.CountdownBindPresenterFactory;
import com.lorsabex.band.presenter.MemberWearPresenter;
import com.lorsabex.band.presenter.MemberWearPresenterFactory;
import com.lorsabex.band.presenter.UnbindPresenter;
import com.lorsabex.band.presenter.UnbindPresenterFactory;
import com.lorsabex.band.ui.AddBinderActivity;
import com.lorsabex.band.ui.AddLinkMainActivity;
import com.lorsabex.band.ui.BandInfoActivity;
import com.lorsabex.band.ui.BandListActivty;
import com.lorsabex.band.ui.CheckBinderActivity;
import com.lorsabex.band.ui.RegBinderActivity;
import com.lorsabex.band.ui.UnBindActivity;
import com.lorsabex.base.activity.BaseMvpActivityInjector;
import com.lorsabex.base.activity.SampleActivityInjector;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.bind.check.presenter.CheckBindPresenter;
import com.lorsabex.bind.check.presenter.CheckBindPresenterFactory;
import com.lorsabex.bind.check.ui.CheckBandActivity;
import com.lorsabex.bind.first.presenter.BindDetailPresenter;
import com.lorsabex.bind.first.presenter.BindDetailPresenterFactory;
import com.lorsabex.bind.first.presenter.BindSettingPresenter;
import com.lorsabex.bind.first.presenter.BindSettingPresenterFactory;
import com.lorsabex.bind.first.presenter.BindWearerPresenter;
import com.lorsabex.bind.first.presenter.BindWearerPresenterFactory;
import com.lorsabex.bind.first.presenter.ImageUploadPresenter;
import com.lorsabex.bind.first.presenter.ImageUploadPresenterFactory;
import com.lorsabex.bind.first.presenter.MoreWearersPresenter;
import com.lorsabex.bind.first.presenter.MoreWearersPresenterFactory;
import com.lorsabex.bind.first.ui.AddMoreActivity;
import com.lorsabex.bind.first.ui.AddMoreImgActivity;
import com.lorsabex.bind.first.ui.AddMoreMedicalHistoryActivity;
import com.lorsabex.bind.first.ui.AddMoreMedicalHistoryEditActivity;
import com.lorsabex.bind.first.ui.FirstBindActivity;
import com.lorsabex.bind.other.presenter.OtherBindPresenter;
import com.lorsabex.bind.other.presenter.OtherBindPresenterFactory;
import com.lorsabex.bind.other.ui.OtherBindActivity;
import com.lorsabex.bind.qrcode.presenter.QrCodePresenter;
import com.lorsabex.bind.qrcode.presenter.QrCodePresenterFactory;
import com.lorsabex.bind.qrcode.ui.QrCodeActivity;
import com.lorsabex.bind.select.presenter.SelectWearerPresenter;
import com.lorsabex.bind.select.presenter.SelectWearerPresenterFactory;
import com.lorsabex.bind.select.ui.SelectWearerActivity;
import com.lorsabex.buy.presenter.OrderPayStatusPresenter;
import com.lorsabex.buy.presenter.OrderPayStatusPresenterFactory;
import com.lorsabex.buy.presenter.StorePresenter;
import com.lorsabex.buy.presenter.StorePresenterFactory;
import com.lorsabex.buy.ui.BuyThreeActivity;
import com.lorsabex.buy.ui.BuyTwoActivity;
import com.lorsabex.component.ActivityInjector;
import com.lorsabex.component.AppComponent;
import com.lorsabex.di.api.ActivityHolder;
import com.lorsabex.history.presenter.BpHistoryPresenter;
import com.lorsabex.history.presenter.BpHistoryPresenterFactory;
import com.lorsabex.history.presenter.FallHistoryPresenter;
import com.lorsabex.history.presenter.FallHistoryPresenterFactory;
import com.lorsabex.history.presenter.HrHistoryPresenter;
import com.lorsabex.history.presenter.HrHistoryPresenterFactory;
import com.lorsabex.history.presenter.SedentaryPresenter;
import com.lorsabex.history.presenter.SedentaryPresenterFactory;
import com.lorsabex.history.presenter.SleepPresenter;
import com.lorsabex.history.presenter.SleepPresenterFactory;
import com.lorsabex.history.presenter.SportPresenter;
import com.lorsabex.history.presenter.SportPresenterFactory;
import com.lorsabex.history.ui.AFallHistoryActivity;
import com.lorsabex.history.ui.BpHistoryActivity;
import com.lorsabex.history.ui.GFallHistoryActivity;
import com.lorsabex.history.ui.HrHistoryActivity;
import com.lorsabex.history.ui.SedentaryHistoryActivity;
import com.lorsabex.history.ui.SleepHistoryActivity;
import com.lorsabex.history.ui.SportHistoryActivity;
import com.lorsabex.history.ui.TFallHistoryActivity;
import com.lorsabex.jpush.presenter.PushPresenterImpl;
import com.lorsabex.jpush.presenter.PushPresenterImpl_Factory;
import com.lorsabex.jpush.ui.PushMsgActivity;
import com.lorsabex.main.activity.SplashActivity;
import com.lorsabex.main.splash.SplashPresenter;
import com.lorsabex.main.splash.SplashPresenterFactory;
import com.lorsabex.map.presenter.FencePresenter;
import com.lorsabex.map.presenter.FencePresenterFactory;
import com.lorsabex.map.presenter.HistoryPresenter;
import com.lorsabex.map.presenter.HistoryPresenterFactory;
import com.lorsabex.map.presenter.LocationPresenter;
import com.lorsabex.map.presenter.LocationPresenterFactory;
import com.lorsabex.map.ui.amap.AFenceActivity;
import com.lorsabex.map.ui.amap.APositionActivity;
import com.lorsabex.map.ui.amap.APositionHistoryActivity;
import com.lorsabex.map.ui.gmap.GFenceActivity;
import com.lorsabex.map.ui.gmap.GPositionActivity;
import com.lorsabex.map.ui.gmap.GPositionHistoryActivity;
import com.lorsabex.map.ui.tmap.TFenceActivity;
import com.lorsabex.map.ui.tmap.TPositionActivity;
import com.lorsabex.map.ui.tmap.TPositionHistoryActivity;
import com.lorsabex.member.presenter.AvatarPresenter;
import com.lorsabex.member.presenter.AvatarPresenterFactory;
import com.lorsabex.member.presenter.ChangePasswordPresenter;
import com.lorsabex.member.presenter.ChangePasswordPresenterFactory;
import com.lorsabex.member.presenter.ChangePhonePresenter;
import com.lorsabex.member.presenter.ChangePhonePresenterFactory;
import com.lorsabex.member.presenter.ForgetPasswordPresenter;
import com.lorsabex.member.presenter.ForgetPasswordPresenterFactory;
import com.lorsabex.member.presenter.LoginPresenter;
import com.lorsabex.member.presenter.LoginPresenterFactory;
import com.lorsabex.member.presenter.NicknamePresenter;
import com.lorsabex.member.presenter.NicknamePresenterFactory;
import com.lorsabex.member.presenter.ProfileEmailPresenter;
import com.lorsabex.member.presenter.ProfileEmailPresenterFactory;
import com.lorsabex.member.presenter.RegisterPresenter;
import com.lorsabex.member.presenter.RegisterPresenterFactory;
import com.lorsabex.member.presenter.ResetPasswordPresenter;
import com.lorsabex.member.presenter.ResetPasswordPresenterFactory;
import com.lorsabex.member.presenter.SmsCodePresenter;
import com.lorsabex.member.presenter.SmsCodePresenterFactory;
import com.lorsabex.member.ui.ForgetActivity;
import com.lorsabex.member.ui.ForgetPasswordActivity;
import com.lorsabex.member.ui.LoginActivity;
import com.lorsabex.member.ui.MemberEmailActivity;
import com.lorsabex.member.ui.MemberInfoActivity;
import com.lorsabex.member.ui.MemberNameActivity;
import com.lorsabex.member.ui.MemberPasswordActivity;
import com.lorsabex.member.ui.MemberPhoneActivity;
import com.lorsabex.member.ui.RegActivity;
import com.lorsabex.member.ui.RegPasswordActivity;
import com.lorsabex.order.presenter.OrderDetailPresenter;
import com.lorsabex.order.presenter.OrderDetailPresenterFactory;
import com.lorsabex.order.presenter.OrderListPresenter;
import com.lorsabex.order.presenter.OrderListPresenterFactory;
import com.lorsabex.order.ui.OrderListActivity;
import com.lorsabex.order.ui.ProductDetailActivity;
import com.lorsabex.order.ui.ServiceDetailActivity;
import com.lorsabex.recharge.presenter.BandListPresenter;
import com.lorsabex.recharge.presenter.BandListPresenterFactory;
import com.lorsabex.recharge.presenter.RechargePresenter;
import com.lorsabex.recharge.presenter.RechargePresenterFactory;
import com.lorsabex.recharge.ui.BandListSaveActivity;
import com.lorsabex.recharge.ui.ServiceFeeActivity;
import com.lorsabex.report.presenter.AbNormalPresenter;
import com.lorsabex.report.presenter.AbNormalPresenterFactory;
import com.lorsabex.report.ui.AbNormalBpActivity;
import com.lorsabex.report.ui.AbNormalHrActivity;
import com.lorsabex.setting.presenter.BpCalPresenterFactory;
import com.lorsabex.setting.presenter.BpCalPresenterImpl;
import com.lorsabex.setting.presenter.MsgConfigPresenterFactory;
import com.lorsabex.setting.presenter.MsgConfigPresenterImpl;
import com.lorsabex.setting.presenter.SettingPresenterFactory;
import com.lorsabex.setting.presenter.SettingPresenterImpl;
import com.lorsabex.setting.presenter.UpgradePresenterFactory;
import com.lorsabex.setting.presenter.UpgradePresenterImpl;
import com.lorsabex.setting.ui.BPCalActivity;
import com.lorsabex.setting.ui.CheckUpdateActivity;
import com.lorsabex.setting.ui.HotLineActivity;
import com.lorsabex.setting.ui.SettingActivity;
import com.lorsabex.setting.ui.bpcal.StepThreeActivity;
import com.lorsabex.wearer.presenter.MedicalHistoryAddPresenterFactory;
import com.lorsabex.wearer.presenter.MedicalHistoryAddPresenterImpl;
import com.lorsabex.wearer.presenter.MedicalHistoryEditPresenterFactory;
import com.lorsabex.wearer.presenter.MedicalHistoryEditPresenterImpl;
import com.lorsabex.wearer.presenter.WearImagesPresenterFactory;
import com.lorsabex.wearer.presenter.WearImagesPresenterImpl;
import com.lorsabex.wearer.presenter.WearerInfoPresenterFactory;
import com.lorsabex.wearer.presenter.WearerInfoPresenterImpl;
import com.lorsabex.wearer.presenter.WearerListPresenterFactory;
import com.lorsabex.wearer.presenter.WearerListPresenterImpl;
import com.lorsabex.wearer.ui.WearerActivity;
import com.lorsabex.wearer.ui.WearerImgActivity;
import com.lorsabex.wearer.ui.WearerInfoActivity;
import com.lorsabex.wearer.ui.WearerMedicalHistoryAddActivity;
import com.lorsabex.wearer.ui.WearerMedicalHistoryEditActivity;
import dagger.internal.Preconditions;

/**
 * Dagger component that creates a presenter for each activity, fills it with the app-wide
 * dependencies of {@link AppComponent} and hands both the app and the presenter to the activity.
 */
public final class DaggerActivityInjector implements ActivityInjector {

  /**
   * The component every dependency is read from. initialize assigns it once during construction
   * and nothing reassigns it, so every injection made by one instance draws on the same component.
   */
  private AppComponent module;

  /**
   * Private, so instances come only from Builder.build, which has already refused a missing
   * module; the constructor therefore never runs with a null component.
   */
  private DaggerActivityInjector(Builder builder) {
    // Copies the module reference out of the builder. The builder itself is not kept, so calling
    // setModule on it again after build does not change this instance.
    initialize(builder);
  }

  /**
   * Despite its name, this overload fills the presenter rather than only checking it. It sets the
   * app, the API manager and the config manager on the AvatarPresenter and returns the same
   * object, which the MemberInfoActivity injection then puts on the activity. Each getter result
   * is null-checked first; a null raises NullPointerException with the given message, and any
   * setter that already ran stays applied.
   */
  private AvatarPresenter checkNotNull(AvatarPresenter instance) {
    // The app goes in first. If getApp returns null, the exception is thrown before anything has
    // been set on the presenter.
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    // Runs only after setApp succeeded. A null API manager aborts here and leaves the presenter
    // with its app set but with neither manager.
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The value from getConfigManager is passed to setDataManager. Every overload in this class
    // uses this same pairing, so changing the getter or the setter means changing all of them.
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Returning the argument lets the call sit inside setPresenter, so a presenter reaches its
    // activity only after all three setters have run.
    return instance;
  }

  /**
   * Same three-step fill for the BandPresenter given to BandInfoActivity. Java picks the overload
   * at compile time from the declared return type of BandPresenterFactory.create(). If that type
   * changed to one with no overload here, the call in injectActivity would no longer compile.
   */
  private BandPresenter checkNotNull(BandPresenter instance) {
    // As in every overload, getApp is called here even though injectActivity already called it for
    // the activity. Each injection therefore reads the app from the component twice.
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Hands back the same BandPresenter it received; no copy or wrapper is made here.
    return instance;
  }

  /**
   * Fills the BinderCheckPresenter used only by CheckBinderActivity, in the fixed order app, API
   * manager, config manager.
   */
  private BinderCheckPresenter checkNotNull(BinderCheckPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the BinderPresenterImpl that AddBinderActivity receives. The overload is matched against
   * the declared return type of BinderPresenterFactory.create(), so that type must be this class
   * or a subclass of it.
   */
  private BinderPresenterImpl checkNotNull(BinderPresenterImpl instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the CheckBindPresenter used only by CheckBandActivity. Although the name is close to
   * CheckBinderActivity's, that activity uses BinderCheckPresenter through the overload above, not
   * this one.
   */
  private CheckBindPresenter checkNotNull(CheckBindPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the ContactsPresenter for AddLinkMainActivity. A null from any of the three getters
   * stops the fill at that step and the activity never gets this presenter.
   */
  private ContactsPresenter checkNotNull(ContactsPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the CountdownBindPresenter that RegBinderActivity receives.
   */
  private CountdownBindPresenter checkNotNull(CountdownBindPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the MemberWearPresenter; its only user in this class is BandListActivty.
   */
  private MemberWearPresenter checkNotNull(MemberWearPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the UnbindPresenter for UnBindActivity, setting the app before both managers.
   */
  private UnbindPresenter checkNotNull(UnbindPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the BindDetailPresenter. In this class it goes only to AddMoreMedicalHistoryActivity.
   */
  private BindDetailPresenter checkNotNull(BindDetailPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the BindSettingPresenter. In this class it goes only to
   * AddMoreMedicalHistoryEditActivity.
   */
  private BindSettingPresenter checkNotNull(BindSettingPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the BindWearerPresenter given to FirstBindActivity.
   */
  private BindWearerPresenter checkNotNull(BindWearerPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the ImageUploadPresenter given to AddMoreImgActivity.
   */
  private ImageUploadPresenter checkNotNull(ImageUploadPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the MoreWearersPresenter given to AddMoreActivity.
   */
  private MoreWearersPresenter checkNotNull(MoreWearersPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the OtherBindPresenter for OtherBindActivity.
   */
  private OtherBindPresenter checkNotNull(OtherBindPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the QrCodePresenter for QrCodeActivity. The three setter calls are the same as in every
   * other overload; only the parameter type differs.
   */
  private QrCodePresenter checkNotNull(QrCodePresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the SelectWearerPresenter for SelectWearerActivity.
   */
  private SelectWearerPresenter checkNotNull(SelectWearerPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the OrderPayStatusPresenter given to BuyThreeActivity.
   */
  private OrderPayStatusPresenter checkNotNull(OrderPayStatusPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the StorePresenter given to BuyTwoActivity.
   */
  private StorePresenter checkNotNull(StorePresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Starting point for building the component. The returned Builder has no module, so callers must
   * call setModule with a non-null AppComponent before build.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Fills the BpHistoryPresenter given to BpHistoryActivity.
   */
  private BpHistoryPresenter checkNotNull(BpHistoryPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the FallHistoryPresenter, which serves three activities: AFallHistoryActivity,
   * GFallHistoryActivity and TFallHistoryActivity. Each of those injections calls
   * FallHistoryPresenterFactory.create() once and runs this fill on what it returns.
   */
  private FallHistoryPresenter checkNotNull(FallHistoryPresenter instance) {
    // Reads the app from the component at fill time, so a presenter filled for any of the three
    // fall-history screens gets whatever getApp returns at that moment.
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the HrHistoryPresenter given to HrHistoryActivity.
   */
  private HrHistoryPresenter checkNotNull(HrHistoryPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the SedentaryPresenter given to SedentaryHistoryActivity.
   */
  private SedentaryPresenter checkNotNull(SedentaryPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the SleepPresenter given to SleepHistoryActivity.
   */
  private SleepPresenter checkNotNull(SleepPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the SportPresenter given to SportHistoryActivity.
   */
  private SportPresenter checkNotNull(SportPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the PushPresenterImpl for PushMsgActivity. Its instance comes from
   * PushPresenterImpl_Factory rather than from a factory named in the ...PresenterFactory form
   * used elsewhere in this class.
   */
  private PushPresenterImpl checkNotNull(PushPresenterImpl instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the SplashPresenter. Its activity receives both app and presenter through
   * SampleActivityInjector, yet the presenter side uses the same PresenterInjector setters as
   * every other presenter.
   */
  private SplashPresenter checkNotNull(SplashPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the FencePresenter, which AFenceActivity, GFenceActivity and TFenceActivity share. Each
   * of those three injections makes its own create() call and fill.
   */
  private FencePresenter checkNotNull(FencePresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the HistoryPresenter behind the three position-history screens:
   * APositionHistoryActivity, GPositionHistoryActivity and TPositionHistoryActivity.
   */
  private HistoryPresenter checkNotNull(HistoryPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the LocationPresenter behind APositionActivity, GPositionActivity and TPositionActivity.
   */
  private LocationPresenter checkNotNull(LocationPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the ResetPasswordPresenter. In this class it goes to ForgetPasswordActivity, while
   * ForgetActivity receives the ForgetPasswordPresenter below.
   */
  private ResetPasswordPresenter checkNotNull(ResetPasswordPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the ForgetPasswordPresenter, which in this class goes only to ForgetActivity.
   */
  private ForgetPasswordPresenter checkNotNull(ForgetPasswordPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the LoginPresenter given to LoginActivity.
   */
  private LoginPresenter checkNotNull(LoginPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the ProfileEmailPresenter given to MemberEmailActivity.
   */
  private ProfileEmailPresenter checkNotNull(ProfileEmailPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the NicknamePresenter given to MemberNameActivity.
   */
  private NicknamePresenter checkNotNull(NicknamePresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the ChangePasswordPresenter given to MemberPasswordActivity.
   */
  private ChangePasswordPresenter checkNotNull(ChangePasswordPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the ChangePhonePresenter given to MemberPhoneActivity.
   */
  private ChangePhonePresenter checkNotNull(ChangePhonePresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the RegisterPresenter. In this class it goes to RegPasswordActivity, while RegActivity
   * gets the SmsCodePresenter below.
   */
  private RegisterPresenter checkNotNull(RegisterPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the SmsCodePresenter, which in this class goes only to RegActivity.
   */
  private SmsCodePresenter checkNotNull(SmsCodePresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the OrderDetailPresenter shared by ProductDetailActivity and ServiceDetailActivity, with
   * one create() call and one fill per injection.
   */
  private OrderDetailPresenter checkNotNull(OrderDetailPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the OrderListPresenter given to OrderListActivity.
   */
  private OrderListPresenter checkNotNull(OrderListPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the BandListPresenter given to BandListSaveActivity. That is a different presenter type
   * from the MemberWearPresenter used by BandListActivty.
   */
  private BandListPresenter checkNotNull(BandListPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the RechargePresenter given to ServiceFeeActivity.
   */
  private RechargePresenter checkNotNull(RechargePresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the AbNormalPresenter shared by AbNormalBpActivity and AbNormalHrActivity.
   */
  private AbNormalPresenter checkNotNull(AbNormalPresenter instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the BpCalPresenterImpl used by two screens, BPCalActivity and StepThreeActivity, each
   * through its own create() call.
   */
  private BpCalPresenterImpl checkNotNull(BpCalPresenterImpl instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the UpgradePresenterImpl given to CheckUpdateActivity.
   */
  private UpgradePresenterImpl checkNotNull(UpgradePresenterImpl instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the SettingPresenterImpl. In this class it goes to HotLineActivity, while
   * SettingActivity receives MsgConfigPresenterImpl.
   */
  private SettingPresenterImpl checkNotNull(SettingPresenterImpl instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the MsgConfigPresenterImpl, which in this class goes only to SettingActivity.
   */
  private MsgConfigPresenterImpl checkNotNull(MsgConfigPresenterImpl instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the WearImagesPresenterImpl given to WearerImgActivity.
   */
  private WearImagesPresenterImpl checkNotNull(WearImagesPresenterImpl instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the WearerInfoPresenterImpl given to WearerInfoActivity.
   */
  private WearerInfoPresenterImpl checkNotNull(WearerInfoPresenterImpl instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the MedicalHistoryAddPresenterImpl given to WearerMedicalHistoryAddActivity. Its
   * neighbour AddMoreMedicalHistoryActivity uses BindDetailPresenter instead.
   */
  private MedicalHistoryAddPresenterImpl checkNotNull(
      MedicalHistoryAddPresenterImpl instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the MedicalHistoryEditPresenterImpl given to WearerMedicalHistoryEditActivity.
   */
  private MedicalHistoryEditPresenterImpl checkNotNull(
      MedicalHistoryEditPresenterImpl instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the WearerListPresenterImpl given to WearerActivity; it is the last of the fill
   * overloads.
   */
  private WearerListPresenterImpl checkNotNull(WearerListPresenterImpl instance) {
    PresenterInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(
        instance,
        Preconditions.checkNotNull(
            module.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(
        instance,
        Preconditions.checkNotNull(
            module.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Like every fill overload, it returns the argument unchanged so the caller can pass it
    // straight to setPresenter.
    return instance;
  }

  /**
   * Runs once from the constructor. It is the only place module is assigned.
   */
  private void initialize(final Builder builder) {

    // The builder has already ensured this is non-null, so later getter calls on module cannot
    // fail because module itself is missing, only because a getter returns null.
    this.module = builder.module;
  }

  /**
   * Injects AddBinderActivity in two steps: the app first, then a BinderPresenterImpl from
   * BinderPresenterFactory, filled and set. Every injectActivity overload follows this shape and
   * differs only in activity type and factory.
   */
  private AddBinderActivity injectActivity(AddBinderActivity instance) {
    // Sets the app before any presenter is created. If getApp returns null, the exception comes
    // before the factory is called, and the activity ends up with nothing set by this call.
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    // Inner to outer: the factory creates the presenter, checkNotNull fills it, and setPresenter
    // attaches it. If the fill throws, the activity keeps the app from the step above but gets no
    // presenter.
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(BinderPresenterFactory.create()));
    // The public caller discards this value; returning it only allows the call to be chained.
    return instance;
  }

  /**
   * AddLinkMainActivity receives a ContactsPresenter. Each call of this overload asks
   * ContactsPresenterFactory for a presenter again.
   */
  private AddLinkMainActivity injectActivity(AddLinkMainActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(ContactsPresenterFactory.create()));
    return instance;
  }

  /**
   * BandInfoActivity receives a BandPresenter through the same app-then-presenter order.
   */
  private BandInfoActivity injectActivity(BandInfoActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(BandPresenterFactory.create()));
    return instance;
  }

  /**
   * BandListActivty receives a MemberWearPresenter from MemberWearPresenterFactory.
   */
  private BandListActivty injectActivity(BandListActivty instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(MemberWearPresenterFactory.create()));
    return instance;
  }

  /**
   * CheckBinderActivity receives a BinderCheckPresenter.
   */
  private CheckBinderActivity injectActivity(CheckBinderActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(BinderCheckPresenterFactory.create()));
    return instance;
  }

  /**
   * RegBinderActivity receives a CountdownBindPresenter.
   */
  private RegBinderActivity injectActivity(RegBinderActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(CountdownBindPresenterFactory.create()));
    return instance;
  }

  /**
   * UnBindActivity receives an UnbindPresenter.
   */
  private UnBindActivity injectActivity(UnBindActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(UnbindPresenterFactory.create()));
    return instance;
  }

  /**
   * CheckBandActivity receives a CheckBindPresenter from CheckBindPresenterFactory.
   */
  private CheckBandActivity injectActivity(CheckBandActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(CheckBindPresenterFactory.create()));
    return instance;
  }

  /**
   * AddMoreActivity receives a MoreWearersPresenter.
   */
  private AddMoreActivity injectActivity(AddMoreActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(MoreWearersPresenterFactory.create()));
    return instance;
  }

  /**
   * AddMoreImgActivity receives an ImageUploadPresenter.
   */
  private AddMoreImgActivity injectActivity(AddMoreImgActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(ImageUploadPresenterFactory.create()));
    return instance;
  }

  /**
   * AddMoreMedicalHistoryActivity receives a BindDetailPresenter from BindDetailPresenterFactory.
   */
  private AddMoreMedicalHistoryActivity injectActivity(AddMoreMedicalHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(BindDetailPresenterFactory.create()));
    return instance;
  }

  /**
   * AddMoreMedicalHistoryEditActivity receives a BindSettingPresenter from
   * BindSettingPresenterFactory.
   */
  private AddMoreMedicalHistoryEditActivity injectActivity(
      AddMoreMedicalHistoryEditActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(BindSettingPresenterFactory.create()));
    return instance;
  }

  /**
   * FirstBindActivity receives a BindWearerPresenter.
   */
  private FirstBindActivity injectActivity(FirstBindActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(BindWearerPresenterFactory.create()));
    return instance;
  }

  /**
   * OtherBindActivity receives an OtherBindPresenter.
   */
  private OtherBindActivity injectActivity(OtherBindActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(OtherBindPresenterFactory.create()));
    return instance;
  }

  /**
   * QrCodeActivity receives a QrCodePresenter.
   */
  private QrCodeActivity injectActivity(QrCodeActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(QrCodePresenterFactory.create()));
    return instance;
  }

  /**
   * SelectWearerActivity receives a SelectWearerPresenter.
   */
  private SelectWearerActivity injectActivity(SelectWearerActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(SelectWearerPresenterFactory.create()));
    return instance;
  }

  /**
   * BuyThreeActivity receives an OrderPayStatusPresenter.
   */
  private BuyThreeActivity injectActivity(BuyThreeActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(OrderPayStatusPresenterFactory.create()));
    return instance;
  }

  /**
   * BuyTwoActivity receives a StorePresenter.
   */
  private BuyTwoActivity injectActivity(BuyTwoActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(StorePresenterFactory.create()));
    return instance;
  }

  /**
   * AFallHistoryActivity receives a FallHistoryPresenter. The G and T fall-history overloads below
   * run the same steps with the same factory.
   */
  private AFallHistoryActivity injectActivity(AFallHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    // For example, the three fall-history screens together make three
    // FallHistoryPresenterFactory.create() calls and three fills, one per injection. Each fill
    // runs the three setters once, so each of those presenters gets its app and managers set
    // exactly once per injection.
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(FallHistoryPresenterFactory.create()));
    return instance;
  }

  /**
   * BpHistoryActivity receives a BpHistoryPresenter.
   */
  private BpHistoryActivity injectActivity(BpHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(BpHistoryPresenterFactory.create()));
    return instance;
  }

  /**
   * GFallHistoryActivity receives a FallHistoryPresenter from the same factory as the A and T
   * variants.
   */
  private GFallHistoryActivity injectActivity(GFallHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(FallHistoryPresenterFactory.create()));
    return instance;
  }

  /**
   * HrHistoryActivity receives an HrHistoryPresenter.
   */
  private HrHistoryActivity injectActivity(HrHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(HrHistoryPresenterFactory.create()));
    return instance;
  }

  /**
   * SedentaryHistoryActivity receives a SedentaryPresenter.
   */
  private SedentaryHistoryActivity injectActivity(SedentaryHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(SedentaryPresenterFactory.create()));
    return instance;
  }

  /**
   * SleepHistoryActivity receives a SleepPresenter.
   */
  private SleepHistoryActivity injectActivity(SleepHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(SleepPresenterFactory.create()));
    return instance;
  }

  /**
   * SportHistoryActivity receives a SportPresenter.
   */
  private SportHistoryActivity injectActivity(SportHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(SportPresenterFactory.create()));
    return instance;
  }

  /**
   * TFallHistoryActivity receives a FallHistoryPresenter, matching the A and G variants.
   */
  private TFallHistoryActivity injectActivity(TFallHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(FallHistoryPresenterFactory.create()));
    return instance;
  }

  /**
   * PushMsgActivity receives a PushPresenterImpl created by PushPresenterImpl_Factory.
   */
  private PushMsgActivity injectActivity(PushMsgActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(PushPresenterImpl_Factory.create()));
    return instance;
  }

  /**
   * SplashActivity is the only activity in this class whose app and presenter go through
   * SampleActivityInjector rather than BaseMvpActivityInjector. The order is the same: the app
   * first, then the filled SplashPresenter.
   */
  private SplashActivity injectActivity(SplashActivity instance) {
    // A null app stops here, before SplashPresenterFactory is called.
    SampleActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    // The presenter is still filled by the same checkNotNull pattern, so it gets the same app, API
    // manager and config manager as every other presenter.
    SampleActivityInjector.setPresenter(instance, checkNotNull(SplashPresenterFactory.create()));
    return instance;
  }

  /**
   * AFenceActivity receives a FencePresenter, like GFenceActivity and TFenceActivity below.
   */
  private AFenceActivity injectActivity(AFenceActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(FencePresenterFactory.create()));
    return instance;
  }

  /**
   * APositionActivity receives a LocationPresenter, like the G and T position screens.
   */
  private APositionActivity injectActivity(APositionActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(LocationPresenterFactory.create()));
    return instance;
  }

  /**
   * APositionHistoryActivity receives a HistoryPresenter, like the G and T position-history
   * screens.
   */
  private APositionHistoryActivity injectActivity(APositionHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(HistoryPresenterFactory.create()));
    return instance;
  }

  /**
   * GFenceActivity receives a FencePresenter from FencePresenterFactory.
   */
  private GFenceActivity injectActivity(GFenceActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(FencePresenterFactory.create()));
    return instance;
  }

  /**
   * GPositionActivity receives a LocationPresenter from LocationPresenterFactory.
   */
  private GPositionActivity injectActivity(GPositionActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(LocationPresenterFactory.create()));
    return instance;
  }

  /**
   * GPositionHistoryActivity receives a HistoryPresenter from HistoryPresenterFactory.
   */
  private GPositionHistoryActivity injectActivity(GPositionHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(HistoryPresenterFactory.create()));
    return instance;
  }

  /**
   * TFenceActivity receives a FencePresenter, the third of the fence screens.
   */
  private TFenceActivity injectActivity(TFenceActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(FencePresenterFactory.create()));
    return instance;
  }

  /**
   * TPositionActivity receives a LocationPresenter, the third of the position screens.
   */
  private TPositionActivity injectActivity(TPositionActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(LocationPresenterFactory.create()));
    return instance;
  }

  /**
   * TPositionHistoryActivity receives a HistoryPresenter, the third of the position-history
   * screens.
   */
  private TPositionHistoryActivity injectActivity(TPositionHistoryActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(HistoryPresenterFactory.create()));
    return instance;
  }

  /**
   * ForgetActivity receives a ForgetPasswordPresenter.
   */
  private ForgetActivity injectActivity(ForgetActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(ForgetPasswordPresenterFactory.create()));
    return instance;
  }

  /**
   * ForgetPasswordActivity receives a ResetPasswordPresenter, not the ForgetPasswordPresenter that
   * ForgetActivity gets.
   */
  private ForgetPasswordActivity injectActivity(ForgetPasswordActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(ResetPasswordPresenterFactory.create()));
    return instance;
  }

  /**
   * LoginActivity receives a LoginPresenter.
   */
  private LoginActivity injectActivity(LoginActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(LoginPresenterFactory.create()));
    return instance;
  }

  /**
   * MemberEmailActivity receives a ProfileEmailPresenter.
   */
  private MemberEmailActivity injectActivity(MemberEmailActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(ProfileEmailPresenterFactory.create()));
    return instance;
  }

  /**
   * MemberInfoActivity receives an AvatarPresenter from AvatarPresenterFactory.
   */
  private MemberInfoActivity injectActivity(MemberInfoActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(AvatarPresenterFactory.create()));
    return instance;
  }

  /**
   * MemberNameActivity receives a NicknamePresenter.
   */
  private MemberNameActivity injectActivity(MemberNameActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(NicknamePresenterFactory.create()));
    return instance;
  }

  /**
   * MemberPasswordActivity receives a ChangePasswordPresenter.
   */
  private MemberPasswordActivity injectActivity(MemberPasswordActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(ChangePasswordPresenterFactory.create()));
    return instance;
  }

  /**
   * MemberPhoneActivity receives a ChangePhonePresenter.
   */
  private MemberPhoneActivity injectActivity(MemberPhoneActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(ChangePhonePresenterFactory.create()));
    return instance;
  }

  /**
   * RegActivity receives a SmsCodePresenter.
   */
  private RegActivity injectActivity(RegActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(SmsCodePresenterFactory.create()));
    return instance;
  }

  /**
   * RegPasswordActivity receives a RegisterPresenter.
   */
  private RegPasswordActivity injectActivity(RegPasswordActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(RegisterPresenterFactory.create()));
    return instance;
  }

  /**
   * OrderListActivity receives an OrderListPresenter.
   */
  private OrderListActivity injectActivity(OrderListActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(OrderListPresenterFactory.create()));
    return instance;
  }

  /**
   * ProductDetailActivity receives an OrderDetailPresenter, the same presenter type as
   * ServiceDetailActivity.
   */
  private ProductDetailActivity injectActivity(ProductDetailActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(OrderDetailPresenterFactory.create()));
    return instance;
  }

  /**
   * ServiceDetailActivity receives an OrderDetailPresenter through its own create() call.
   */
  private ServiceDetailActivity injectActivity(ServiceDetailActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(OrderDetailPresenterFactory.create()));
    return instance;
  }

  /**
   * BandListSaveActivity receives a BandListPresenter.
   */
  private BandListSaveActivity injectActivity(BandListSaveActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(BandListPresenterFactory.create()));
    return instance;
  }

  /**
   * ServiceFeeActivity receives a RechargePresenter.
   */
  private ServiceFeeActivity injectActivity(ServiceFeeActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(RechargePresenterFactory.create()));
    return instance;
  }

  /**
   * AbNormalBpActivity receives an AbNormalPresenter, as does AbNormalHrActivity below.
   */
  private AbNormalBpActivity injectActivity(AbNormalBpActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(AbNormalPresenterFactory.create()));
    return instance;
  }

  /**
   * AbNormalHrActivity receives an AbNormalPresenter through its own factory call and fill.
   */
  private AbNormalHrActivity injectActivity(AbNormalHrActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(AbNormalPresenterFactory.create()));
    return instance;
  }

  /**
   * BPCalActivity receives a BpCalPresenterImpl, the same type StepThreeActivity gets.
   */
  private BPCalActivity injectActivity(BPCalActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(BpCalPresenterFactory.create()));
    return instance;
  }

  /**
   * CheckUpdateActivity receives an UpgradePresenterImpl.
   */
  private CheckUpdateActivity injectActivity(CheckUpdateActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(UpgradePresenterFactory.create()));
    return instance;
  }

  /**
   * HotLineActivity receives a SettingPresenterImpl from SettingPresenterFactory.
   */
  private HotLineActivity injectActivity(HotLineActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(SettingPresenterFactory.create()));
    return instance;
  }

  /**
   * SettingActivity receives a MsgConfigPresenterImpl from MsgConfigPresenterFactory, not the
   * SettingPresenterImpl.
   */
  private SettingActivity injectActivity(SettingActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(MsgConfigPresenterFactory.create()));
    return instance;
  }

  /**
   * StepThreeActivity receives a BpCalPresenterImpl, the same type as BPCalActivity.
   */
  private StepThreeActivity injectActivity(StepThreeActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(BpCalPresenterFactory.create()));
    return instance;
  }

  /**
   * WearerActivity receives a WearerListPresenterImpl.
   */
  private WearerActivity injectActivity(WearerActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(WearerListPresenterFactory.create()));
    return instance;
  }

  /**
   * WearerImgActivity receives a WearImagesPresenterImpl.
   */
  private WearerImgActivity injectActivity(WearerImgActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(WearImagesPresenterFactory.create()));
    return instance;
  }

  /**
   * WearerInfoActivity receives a WearerInfoPresenterImpl.
   */
  private WearerInfoActivity injectActivity(WearerInfoActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(WearerInfoPresenterFactory.create()));
    return instance;
  }

  /**
   * WearerMedicalHistoryAddActivity receives a MedicalHistoryAddPresenterImpl.
   */
  private WearerMedicalHistoryAddActivity injectActivity(WearerMedicalHistoryAddActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(MedicalHistoryAddPresenterFactory.create()));
    return instance;
  }

  /**
   * WearerMedicalHistoryEditActivity receives a MedicalHistoryEditPresenterImpl; it is the last
   * injectActivity overload.
   */
  private WearerMedicalHistoryEditActivity injectActivity(
      WearerMedicalHistoryEditActivity instance) {
    BaseMvpActivityInjector.setApp(
        instance,
        Preconditions.checkNotNull(
            module.getApp(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpActivityInjector.setPresenter(instance, checkNotNull(MedicalHistoryEditPresenterFactory.create()));
    return instance;
  }

  /**
   * Implements the ActivityInjector entry for AddBinderActivity. The parameter's static type makes
   * Java pick the AddBinderActivity overload of injectActivity, so the activity ends up with the
   * app and a filled BinderPresenterImpl.
   */
  @Override
  public void injectAddBinder(AddBinderActivity instance) {
    // The returned activity is discarded; all effects are the setter calls made on the instance
    // passed in.
    injectActivity(instance);
  }

  /**
   * Entry for AddLinkMainActivity; it leads to a ContactsPresenter being set.
   */
  @Override
  public void injectAddLinkMain(AddLinkMainActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for BandInfoActivity; it leads to a BandPresenter being set.
   */
  @Override
  public void injectBandInfo(BandInfoActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for BandListActivty; it leads to a MemberWearPresenter being set.
   */
  @Override
  public void injectBandList(BandListActivty instance) {
    injectActivity(instance);
  }

  /**
   * Entry for CheckBinderActivity; it leads to a BinderCheckPresenter being set.
   */
  @Override
  public void injectCheckBinder(CheckBinderActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for RegBinderActivity; it leads to a CountdownBindPresenter being set.
   */
  @Override
  public void injectRegBinder(RegBinderActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for UnBindActivity; it leads to an UnbindPresenter being set.
   */
  @Override
  public void injectUnBind(UnBindActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for CheckBandActivity; it leads to a CheckBindPresenter being set.
   */
  @Override
  public void injectCheckBand(CheckBandActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for AddMoreActivity; it leads to a MoreWearersPresenter being set.
   */
  @Override
  public void injectAddMore(AddMoreActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for AddMoreImgActivity; it leads to an ImageUploadPresenter being set.
   */
  @Override
  public void injectAddMoreImg(AddMoreImgActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for AddMoreMedicalHistoryActivity; it leads to a BindDetailPresenter being set.
   */
  @Override
  public void injectAddMoreMedicalHistory(AddMoreMedicalHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for AddMoreMedicalHistoryEditActivity; it leads to a BindSettingPresenter being set.
   */
  @Override
  public void injectAddMoreMedicalHistoryEdit(AddMoreMedicalHistoryEditActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for FirstBindActivity; it leads to a BindWearerPresenter being set.
   */
  @Override
  public void injectFirstBind(FirstBindActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for OtherBindActivity; it leads to an OtherBindPresenter being set.
   */
  @Override
  public void injectOtherBind(OtherBindActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for QrCodeActivity; it leads to a QrCodePresenter being set.
   */
  @Override
  public void injectQrCode(QrCodeActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for SelectWearerActivity; it leads to a SelectWearerPresenter being set.
   */
  @Override
  public void injectSelectWearer(SelectWearerActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for BuyThreeActivity; it leads to an OrderPayStatusPresenter being set.
   */
  @Override
  public void injectBuyThree(BuyThreeActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for BuyTwoActivity; it leads to a StorePresenter being set.
   */
  @Override
  public void injectBuyTwo(BuyTwoActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for AFallHistoryActivity; it shares the FallHistoryPresenter type with the G and T
   * entries.
   */
  @Override
  public void injectAFallHistory(AFallHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for BpHistoryActivity; it leads to a BpHistoryPresenter being set.
   */
  @Override
  public void injectBpHistory(BpHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for GFallHistoryActivity; it leads to a FallHistoryPresenter being set.
   */
  @Override
  public void injectGFallHistory(GFallHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for HrHistoryActivity; it leads to an HrHistoryPresenter being set.
   */
  @Override
  public void injectHrHistory(HrHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for SedentaryHistoryActivity; it leads to a SedentaryPresenter being set.
   */
  @Override
  public void injectSedentaryHistory(SedentaryHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for SleepHistoryActivity; it leads to a SleepPresenter being set.
   */
  @Override
  public void injectSleepHistory(SleepHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for SportHistoryActivity; it leads to a SportPresenter being set.
   */
  @Override
  public void injectSportHistory(SportHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for TFallHistoryActivity; it leads to a FallHistoryPresenter being set.
   */
  @Override
  public void injectTFallHistory(TFallHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for PushMsgActivity; it leads to a PushPresenterImpl being set.
   */
  @Override
  public void injectPushMsg(PushMsgActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for SplashActivity; unlike every other entry here, the work below it goes through
   * SampleActivityInjector.
   */
  @Override
  public void injectSplash(SplashActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for AFenceActivity; it leads to a FencePresenter being set.
   */
  @Override
  public void injectAFence(AFenceActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for APositionActivity; it leads to a LocationPresenter being set.
   */
  @Override
  public void injectAPosition(APositionActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for APositionHistoryActivity; it leads to a HistoryPresenter being set.
   */
  @Override
  public void injectAPositionHistory(APositionHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for GFenceActivity; it leads to a FencePresenter being set.
   */
  @Override
  public void injectGFence(GFenceActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for GPositionActivity; it leads to a LocationPresenter being set.
   */
  @Override
  public void injectGPosition(GPositionActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for GPositionHistoryActivity; it leads to a HistoryPresenter being set.
   */
  @Override
  public void injectGPositionHistory(GPositionHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for TFenceActivity; it leads to a FencePresenter being set.
   */
  @Override
  public void injectTFence(TFenceActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for TPositionActivity; it leads to a LocationPresenter being set.
   */
  @Override
  public void injectTPosition(TPositionActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for TPositionHistoryActivity; it leads to a HistoryPresenter being set.
   */
  @Override
  public void injectTPositionHistory(TPositionHistoryActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for ForgetActivity; it leads to a ForgetPasswordPresenter being set.
   */
  @Override
  public void injectForget(ForgetActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for ForgetPasswordActivity; it leads to a ResetPasswordPresenter being set.
   */
  @Override
  public void injectForgetPassword(ForgetPasswordActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for LoginActivity. For example, one call makes four getter calls on module: getApp
   * twice, then getApiManager and getConfigManager once each, before the LoginPresenter is set.
   */
  @Override
  public void injectLogin(LoginActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for MemberEmailActivity; it leads to a ProfileEmailPresenter being set.
   */
  @Override
  public void injectMemberEmail(MemberEmailActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for MemberInfoActivity; it leads to an AvatarPresenter being set.
   */
  @Override
  public void injectMemberInfo(MemberInfoActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for MemberNameActivity; it leads to a NicknamePresenter being set.
   */
  @Override
  public void injectMemberName(MemberNameActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for MemberPasswordActivity; it leads to a ChangePasswordPresenter being set.
   */
  @Override
  public void injectMemberPassword(MemberPasswordActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for MemberPhoneActivity; it leads to a ChangePhonePresenter being set.
   */
  @Override
  public void injectMemberPhone(MemberPhoneActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for RegActivity; it leads to a SmsCodePresenter being set.
   */
  @Override
  public void injectReg(RegActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for RegPasswordActivity; it leads to a RegisterPresenter being set.
   */
  @Override
  public void injectRegPassword(RegPasswordActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for OrderListActivity; it leads to an OrderListPresenter being set.
   */
  @Override
  public void injectOrderList(OrderListActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for ProductDetailActivity; it leads to an OrderDetailPresenter being set.
   */
  @Override
  public void injectProductDetail(ProductDetailActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for ServiceDetailActivity; it leads to an OrderDetailPresenter being set.
   */
  @Override
  public void injectServiceDetail(ServiceDetailActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for BandListSaveActivity; it leads to a BandListPresenter being set.
   */
  @Override
  public void injectBandListSave(BandListSaveActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for ServiceFeeActivity; it leads to a RechargePresenter being set.
   */
  @Override
  public void injectServiceFee(ServiceFeeActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for AbNormalBpActivity; it leads to an AbNormalPresenter being set.
   */
  @Override
  public void injectAbNormalBp(AbNormalBpActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for AbNormalHrActivity; it leads to an AbNormalPresenter being set.
   */
  @Override
  public void injectAbNormalHr(AbNormalHrActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for BPCalActivity; it leads to a BpCalPresenterImpl being set.
   */
  @Override
  public void injectBPCal(BPCalActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for CheckUpdateActivity; it leads to an UpgradePresenterImpl being set.
   */
  @Override
  public void injectCheckUpdate(CheckUpdateActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for HotLineActivity; it leads to a SettingPresenterImpl being set.
   */
  @Override
  public void injectHotLine(HotLineActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for SettingActivity; it leads to a MsgConfigPresenterImpl being set.
   */
  @Override
  public void injectSetting(SettingActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for StepThreeActivity; it leads to a BpCalPresenterImpl being set.
   */
  @Override
  public void injectStepThree(StepThreeActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for WearerActivity; it leads to a WearerListPresenterImpl being set.
   */
  @Override
  public void injectWearer(WearerActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for WearerImgActivity; it leads to a WearImagesPresenterImpl being set.
   */
  @Override
  public void injectWearerImg(WearerImgActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for WearerInfoActivity; it leads to a WearerInfoPresenterImpl being set.
   */
  @Override
  public void injectWearerInfo(WearerInfoActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for WearerMedicalHistoryAddActivity; it leads to a MedicalHistoryAddPresenterImpl being
   * set.
   */
  @Override
  public void injectWearerMedicalHistoryAdd(WearerMedicalHistoryAddActivity instance) {
    injectActivity(instance);
  }

  /**
   * Entry for WearerMedicalHistoryEditActivity; it leads to a MedicalHistoryEditPresenterImpl
   * being set.
   */
  @Override
  public void injectWearerMedicalHistoryEdit(WearerMedicalHistoryEditActivity instance) {
    injectActivity(instance);
  }

  /**
   * Collects the AppComponent before the component exists. Use newBuilder, then setModule with a
   * non-null value, then build; skipping setModule makes build throw.
   */
  public static final class Builder {
    /**
     * Stays null until setModule succeeds; build reads it to decide whether construction may go
     * ahead.
     */
    private AppComponent module;

    /**
     * Private, so the only way to get a builder is newBuilder.
     */
    private Builder() {
    }

    /**
     * Returns the component typed as ActivityInjector. The same builder can call build more than
     * once, and each call makes a separate component holding the current module.
     */
    public ActivityInjector build() {
      // This check is the only guard before construction; the component's own code assumes module
      // is set.
      if (module == null) {
        // The message is the canonical name of AppComponent followed by the text; with the import
        // above it reads "com.lorsabex.component.AppComponent must be set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize copies module out of it during construction.
      return new DaggerActivityInjector(this);
    }

    /**
     * Stores the component the finished injector will read from. A second call replaces the
     * earlier value for any later build.
     */
    public Builder setModule(AppComponent module) {
      // A null argument throws NullPointerException here, so an invalid value is rejected at the
      // point it is passed, not later in build.
      this.module = Preconditions.checkNotNull(module);
      // Returns this builder so setModule and build can be chained.
      return this;
    }

    /**
     * @deprecated The module instance is not used by this component; it is only checked for null.
     */
    @Deprecated
    public Builder setDependency(ActivityHolder activityHolder) {
      // Still throws NullPointerException for a null holder even though the value is dropped, so
      // callers of this method must pass a non-null one.
      Preconditions.checkNotNull(activityHolder);
      // Returns the builder unchanged; a call here has no effect on what build produces.
      return this;
    }
  }
}
