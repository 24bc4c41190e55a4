/*
 * The activities shown call inject(this) at the start of onCreate, right after super and before
 * any of their lateinit fields are read. A screen that needs per-instance data calls a builder
 * method instead and keeps the returned component for its fragments. The getters hand out two
 * kinds of subscription container: getSubscriptions gives an RxJava 1 CompositeSubscription and
 * getEventBus an RxJava 2 CompositeDisposable, so each must be paired with code of the same RxJava
 * version.
 */
package com.tortario.androidtv.injection;

import com.ixtedex.common.activity.LifecyclePublisher;
import com.ixtedex.common.session.UserSessionManager;
import com.tortario.androidtv.account.desktop.DesktopAuthenticationActivity;
import com.tortario.androidtv.account.login.DeviceLoginFragment;
import com.tortario.androidtv.account.login.LoginActivity;
import com.tortario.androidtv.account.login.LoginMethodFragment;
import com.tortario.androidtv.account.register.DeviceRegisterFragment;
import com.tortario.androidtv.account.register.RegisterActivity;
import com.tortario.androidtv.account.register.RegisterMethodFragment;
import com.tortario.androidtv.collections.EditorialCollectionsActivity;
import com.tortario.androidtv.collections.EditorialCollectionsFragment;
import com.tortario.androidtv.collections.load.LoadEditorialCollectionsActivity;
import com.tortario.androidtv.error.ErrorActivity;
import com.tortario.androidtv.error.GetSupportActivity;
import com.tortario.androidtv.forceupgrade.ForceUpgradeActivity;
import com.tortario.androidtv.franchise.FranchiseDetailActivity;
import com.tortario.androidtv.franchise.LoadFranchiseDetailActivity;
import com.tortario.androidtv.launch.LaunchActivity;
import com.tortario.androidtv.premium.PremiumIntentHelper;
import com.tortario.androidtv.search.SearchActivity;
import com.tortario.androidtv.search.SearchFragment;
import com.tortario.androidtv.series.details.SeriesDetailsActivity;
import com.tortario.androidtv.series.details.load.LoadSeriesDetailActivity;
import com.tortario.androidtv.series.grid.SeriesEpisodeGridActivity;
import com.tortario.androidtv.series.simple.SimpleSeriesDetailComponent;
import com.tortario.androidtv.series.simple.SimpleSeriesDetailModule;
import com.tortario.androidtv.series.simple.SimpleSeriesDetailSeasonsActivity;
import com.tortario.androidtv.video.LocalVideoActivity;
import com.tortario.androidtv.video.TvVideoActivity;
import com.tortario.androidtv.video.di.TvVideoModule;
import com.tortario.androidtv.viewall.ViewAllActivity;
import com.tortario.androidtv.viewall.ViewAllFragment;
import com.tortario.common.autoscroll.AutoScrollViewPagerHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * Application-wide entry points. The inject methods fill the fields of a target the caller has
 * already created, so they must run before those fields are used. The getters hand out objects to
 * code that holds only this component.
 */
public interface ActivityComponent {
  /**
   * Each builder call takes the module carrying screen-specific values and returns the component
   * for that screen.
   */
  FranchiseDetailActivity.FranchiseDetailComponent injectFranchiseDetailBuilder(FranchiseDetailActivity.FranchiseModule module);
  /**
   * SeriesDetailsActivity calls this with a module holding its Series and keeps the result. Its
   * SeriesDetailsFragment reaches that result through injector() to receive the Series.
   */
  SeriesDetailsActivity.SeriesDetailsComponent injectSeriesDetailsBuilder(SeriesDetailsActivity.SeriesDetailsModule module);
  SimpleSeriesDetailComponent injectSimpleSeriesBuilder(SimpleSeriesDetailModule module);
  TvVideoActivity.TvVideoActivityComponent injectTvVideoBuilder(TvVideoModule module);

  /**
   * This is an RxJava 1 container, for rx.Subscription values like those TvExoplayerAdapter
   * creates; RxJava 2 disposables belong in the CompositeDisposable from getEventBus.
   */
  CompositeSubscription getSubscriptions();
  /**
   * Targets are matched by parameter type.
   */
  void inject(DesktopAuthenticationActivity target);
  /**
   * Overloads are chosen at compile time from the argument's static type. The call therefore
   * compiles only where the target is seen as its own class, as with this inside the target's
   * onCreate.
   */
  void inject(LoginActivity target);
  void inject(DeviceLoginFragment target);
  void inject(LoginMethodFragment target);
  void inject(RegisterActivity target);
  void inject(DeviceRegisterFragment target);
  void inject(RegisterMethodFragment target);
  void inject(EditorialCollectionsActivity target);
  void inject(EditorialCollectionsFragment target);
  void inject(LoadEditorialCollectionsActivity target);
  void inject(ErrorActivity target);
  void inject(GetSupportActivity target);
  void inject(ForceUpgradeActivity target);
  void inject(FranchiseDetailActivity target);
  void inject(LoadFranchiseDetailActivity target);
  void inject(com.tortario.androidtv.home.HomeActivity target);
  void inject(com.tortario.androidtv.home.HomeFragment target);
  /**
   * LaunchActivity calls this before presenter.bind, since presenter and userSessionManager are
   * lateinit and reading either earlier throws UninitializedPropertyAccessException.
   */
  void inject(LaunchActivity target);
  /**
   * SearchActivity needs its SearchItem filled here before it binds it to the layout.
   */
  void inject(SearchActivity target);
  void inject(SearchFragment target);
  void inject(com.tortario.androidtv.search.searchviewall.SearchViewAllFragment target);
  /**
   * This fills seriesDetailConfig and seriesDetailAnalytics, which SeriesDetailsActivity reads
   * right after this call to report the screen.
   */
  void inject(SeriesDetailsActivity target);
  void inject(LoadSeriesDetailActivity target);
  /**
   * SeriesEpisodeGridFragment has no overload here; it injects itself through the component that
   * SeriesEpisodeGridActivity returns from getSeriesDetailComponent.
   */
  void inject(SeriesEpisodeGridActivity target);
  void inject(SimpleSeriesDetailSeasonsActivity target);
  void inject(LocalVideoActivity target);
  void inject(ViewAllActivity viewAllActivity);
  void inject(ViewAllFragment viewAllFragment);

  /**
   * Go by return types: getEventBus returns a CompositeDisposable, getAnalytics a LifecyclePublisher,
   * getPreferences a PremiumIntentHelper and getNetworkClient an AutoScrollViewPagerHelper.
   */
  io.reactivex.disposables.CompositeDisposable getEventBus();
  LifecyclePublisher getAnalytics();
  UserSessionManager getSession();
  PremiumIntentHelper getPreferences();
  AutoScrollViewPagerHelper getNetworkClient();
}
