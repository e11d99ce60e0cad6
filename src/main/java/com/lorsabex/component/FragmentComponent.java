/*
 * Gives each of eight fragment types a new presenter whose App, ApiMangaer and DaoHolder come from
 * a parent AppComponent. Each public inject method forwards to a private helper, which takes a
 * presenter from its factory and fills it through a second helper. Only then is the finished
 * presenter passed to FragmentPresenterInjector.setPresenter. Apart from the AppComponent
 * reference the component holds no state, so every injection queries the parent again; with
 * DaggerAppComponent, presenters share one App but each gets its own ApiMangaer and DaoHolder. The
 * builder must be given an AppComponent before build().
 */
package com.lorsabex.component;

import com.lorsabex.base.fragment.FragmentPresenterInjector;
import com.lorsabex.base.presenter.PresenterInjector;
import com.lorsabex.di.api.FragmentHolder;
import com.lorsabex.main.fragment.presenter.BindPresenter;
import com.lorsabex.main.fragment.presenter.BindPresenterFactory;
import com.lorsabex.main.fragment.presenter.HomePresenter;
import com.lorsabex.main.fragment.presenter.HomePresenterFactory;
import com.lorsabex.main.fragment.presenter.MemberPresenter;
import com.lorsabex.main.fragment.presenter.MemberPresenterFactory;
import com.lorsabex.main.fragment.presenter.PushMsgPresenter;
import com.lorsabex.main.fragment.presenter.PushMsgPresenterFactory;
import com.lorsabex.main.fragment.ui.CenterFragment;
import com.lorsabex.main.fragment.ui.MainFragment;
import com.lorsabex.main.fragment.ui.MessageFragment;
import com.lorsabex.main.fragment.ui.ReportFragment;
import com.lorsabex.report.presenter.DayReportPresenter;
import com.lorsabex.report.presenter.DayReportPresenterFactory;
import com.lorsabex.report.presenter.MonthReportPresenter;
import com.lorsabex.report.presenter.MonthReportPresenterFactory;
import com.lorsabex.report.presenter.ReportPresenterImpl;
import com.lorsabex.report.presenter.ReportPresenterImplFactory;
import com.lorsabex.report.presenter.WeekReportPresenter;
import com.lorsabex.report.presenter.WeekReportPresenterFactory;
import com.lorsabex.report.ui.DayFragment;
import com.lorsabex.report.ui.MonthFragment;
import com.lorsabex.report.ui.WeekFragment;
import com.lorsabex.report.ui.YearFragment;

import dagger.internal.Preconditions;

public final class FragmentComponent implements FragmentInjector{
  /**
   * Set once in initialize from the builder, and build() guarantees it is non-null; every injected
   * value comes from it.
   */
  private AppComponent appComponent;

  private FragmentComponent(FragmentComponentBuilder builder) {
    initialize(builder);
  }

  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(FragmentComponentBuilder builder) {
    // Only copies the reference; no parent method runs until a fragment is injected.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void injectCenter(CenterFragment fragment) {
    // Each public inject method calls its private helper and ignores the return value, which is
    // the same fragment that was passed in.
    injectCenterFragment(fragment);
  }

  @Override
  public void injectMain(MainFragment fragment) {
    injectMainFragment(fragment);
  }

  @Override
  public void injectMessage(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  @Override
  public void injectReport(ReportFragment fragment) {
    injectReportFragment(fragment);
  }

  @Override
  public void injectDay(DayFragment fragment) {
    injectDayFragment(fragment);
  }

  @Override
  public void injectMonth(MonthFragment fragment) {
    injectMonthFragment(fragment);
  }

  @Override
  public void injectWeek(WeekFragment fragment) {
    injectWeekFragment(fragment);
  }

  @Override
  public void injectYear(YearFragment fragment) {
    injectYearFragment(fragment);
  }

  private CenterFragment injectCenterFragment(CenterFragment instance) {
    // CenterFragment is paired with MemberPresenter. The presenter argument is fully evaluated
    // before setPresenter runs, so the fragment never receives a presenter whose fields are still
    // unset.
    FragmentPresenterInjector.setPresenter(instance, injectMainHelper(MemberPresenterFactory.create()));
    return instance;
  }

  private MainFragment injectMainFragment(MainFragment instance) {
    FragmentPresenterInjector.setPresenter(instance, injectMainPresenter(HomePresenterFactory.create()));
    return instance;
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    FragmentPresenterInjector.setPresenter(instance, injectMainAdapter(PushMsgPresenterFactory.create()));
    return instance;
  }

  private ReportFragment injectReportFragment(ReportFragment instance) {
    // ReportFragment receives a BindPresenter, while the report presenters go to DayFragment,
    // WeekFragment, MonthFragment and YearFragment.
    FragmentPresenterInjector.setPresenter(instance, injectMessageHelper(BindPresenterFactory.create()));
    return instance;
  }

  /**
   * Every filler makes three setter calls in the order app, apiManager, dataManager, each on a
   * fresh call to appComponent. Preconditions.checkNotNull throws NullPointerException with the
   * shown message if the parent returns null. A failure at the dataManager step leaves app and
   * apiManager already set on a presenter that is then dropped.
   */
  private MemberPresenter injectMainHelper(MemberPresenter instance) {
    PresenterInjector.setApp(instance, Preconditions.checkNotNull(appComponent.getApp(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(instance, Preconditions.checkNotNull(appComponent.getApiManager(),
        "Cannot return null from a non-@Nullable component method"));
    // Each of this DaoHolder's DAOs has already been given the parent's single Realm.
    PresenterInjector.setDataManager(instance, Preconditions.checkNotNull(appComponent.getConfigManager(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the HomePresenter used for MainFragment, with the same three steps as injectMainHelper.
   */
  private HomePresenter injectMainPresenter(HomePresenter instance) {
    PresenterInjector.setApp(instance, Preconditions.checkNotNull(appComponent.getApp(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(instance, Preconditions.checkNotNull(appComponent.getApiManager(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(instance, Preconditions.checkNotNull(appComponent.getConfigManager(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the PushMsgPresenter used for MessageFragment.
   */
  private PushMsgPresenter injectMainAdapter(PushMsgPresenter instance) {
    PresenterInjector.setApp(instance, Preconditions.checkNotNull(appComponent.getApp(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(instance, Preconditions.checkNotNull(appComponent.getApiManager(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(instance, Preconditions.checkNotNull(appComponent.getConfigManager(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BindPresenter injectMessageHelper(BindPresenter instance) {
    PresenterInjector.setApp(instance, Preconditions.checkNotNull(appComponent.getApp(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(instance, Preconditions.checkNotNull(appComponent.getApiManager(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(instance, Preconditions.checkNotNull(appComponent.getConfigManager(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DayFragment injectDayFragment(DayFragment instance) {
    // Each call builds a new DayReportPresenter, so injecting the same fragment twice creates two
    // presenters.
    FragmentPresenterInjector.setPresenter(instance, injectDayReportPresenter(DayReportPresenterFactory.create()));
    return instance;
  }

  private MonthFragment injectMonthFragment(MonthFragment instance) {
    FragmentPresenterInjector.setPresenter(instance, injectReportAdapter(MonthReportPresenterFactory.create()));
    return instance;
  }

  private WeekFragment injectWeekFragment(WeekFragment instance) {
    FragmentPresenterInjector.setPresenter(instance, injectReportHelper(WeekReportPresenterFactory.create()));
    return instance;
  }

  private YearFragment injectYearFragment(YearFragment instance) {
    // YearFragment is paired with ReportPresenterImpl rather than with a presenter named for its
    // period.
    FragmentPresenterInjector.setPresenter(instance, injectReportView(ReportPresenterImplFactory.create()));
    return instance;
  }

  private DayReportPresenter injectDayReportPresenter(DayReportPresenter instance) {
    PresenterInjector.setApp(instance, Preconditions.checkNotNull(appComponent.getApp(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(instance, Preconditions.checkNotNull(appComponent.getApiManager(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(instance, Preconditions.checkNotNull(appComponent.getConfigManager(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MonthReportPresenter injectReportAdapter(MonthReportPresenter instance) {
    PresenterInjector.setApp(instance, Preconditions.checkNotNull(appComponent.getApp(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(instance, Preconditions.checkNotNull(appComponent.getApiManager(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(instance, Preconditions.checkNotNull(appComponent.getConfigManager(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WeekReportPresenter injectReportHelper(WeekReportPresenter instance) {
    PresenterInjector.setApp(instance, Preconditions.checkNotNull(appComponent.getApp(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setApiManager(instance, Preconditions.checkNotNull(appComponent.getApiManager(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(instance, Preconditions.checkNotNull(appComponent.getConfigManager(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same three steps as the other fillers; the result becomes the YearFragment presenter.
   */
  private ReportPresenterImpl injectReportView(ReportPresenterImpl instance) {
    PresenterInjector.setApp(instance, Preconditions.checkNotNull(appComponent.getApp(),
        "Cannot return null from a non-@Nullable component method"));

    PresenterInjector.setApiManager(instance, Preconditions.checkNotNull(appComponent.getApiManager(),
        "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.setDataManager(instance, Preconditions.checkNotNull(appComponent.getConfigManager(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class FragmentComponentBuilder {
    private AppComponent appComponent;

    private FragmentComponentBuilder() {
    }

    // The module is not used by this component; it is only checked for null.
    @Deprecated
    public FragmentComponentBuilder fragmentHolder(FragmentHolder fragmentHolder) {
      Preconditions.checkNotNull(fragmentHolder);
      return this;
    }

    /**
     * A null argument throws NullPointerException here; if this is never called, build() throws
     * IllegalStateException instead.
     */
    public FragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns the narrower FragmentInjector type, so callers see only the eight inject methods.
     * Separate build() calls over one AppComponent produce separate components that share the
     * parent's singletons.
     */
    public FragmentInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponent(this);
    }
  }
}
