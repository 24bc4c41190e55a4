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
public interface ApplicationComponent {
  /**
   * Each builder call takes the module carrying screen-specific values and returns the component
   * for that screen.
   */
  FranchiseDetailActivity.FranchiseDetailComponent injectFranchiseDetailBuilder(FranchiseDetailActivity.FranchiseModule module);
  SeriesDetailsActivity.SeriesDetailsComponent injectSeriesDetailsBuilder(SeriesDetailsActivity.SeriesDetailsModule module);
  SimpleSeriesDetailComponent injectSimpleSeriesBuilder(SimpleSeriesDetailModule module);
  TvVideoActivity.TvVideoActivityComponent injectTvVideoBuilder(TvVideoModule module);

  CompositeSubscription getSubscriptions();
  /**
   * Targets are matched by parameter type. injectLoginPresenter and injectRegisterPresenter take
   * fragments, not presenters.
   */
  void injectDesktopAuthentication(DesktopAuthenticationActivity target);
  void injectLoginActivity(LoginActivity target);
  void injectLoginPresenter(DeviceLoginFragment target);
  void injectLoginFragment(LoginMethodFragment target);
  void injectRegisterActivity(RegisterActivity target);
  void injectRegisterPresenter(DeviceRegisterFragment target);
  void injectRegisterFragment(RegisterMethodFragment target);
  void injectEditorialCollections(EditorialCollectionsActivity target);
  void injectCollectionsPresenter(EditorialCollectionsFragment target);
  void injectLoadEditorialCollections(LoadEditorialCollectionsActivity target);
  void injectErrorActivity(ErrorActivity target);
  void injectGetSupportActivity(GetSupportActivity target);
  void injectForceUpgrade(ForceUpgradeActivity target);
  void injectFranchiseDetail(FranchiseDetailActivity target);
  void injectLoadFranchiseDetail(LoadFranchiseDetailActivity target);
  void injectHome(com.tortario.androidtv.home.HomeActivity target);
  void injectHomeFragment(com.tortario.androidtv.home.HomeFragment target);
  void injectLaunch(LaunchActivity target);
  void injectSearch(SearchActivity target);
  void injectSearchFragment(SearchFragment target);
  void injectSearchViewAll(com.tortario.androidtv.search.searchviewall.SearchViewAllFragment target);
  void injectSeriesDetails(SeriesDetailsActivity target);
  void injectLoadSeriesDetail(LoadSeriesDetailActivity target);
  void injectSeriesEpisodeGrid(SeriesEpisodeGridActivity target);
  void injectSimpleSeriesDetailSeasons(SimpleSeriesDetailSeasonsActivity target);
  void injectLocalVideo(LocalVideoActivity target);
  void injectViewAll(ViewAllActivity viewAllActivity);
  void injectViewAllFragment(ViewAllFragment viewAllFragment);

  /**
   * Go by return types: getEventBus returns c.b.b.a_2, getAnalytics a LifecyclePublisher,
   * getPreferences a PremiumIntentHelper and getNetworkClient an AutoScrollViewPagerHelper.
   */
  c.b.b.a_2 getEventBus();
  LifecyclePublisher getAnalytics();
  UserSessionManager getSession();
  PremiumIntentHelper getPreferences();
  AutoScrollViewPagerHelper getNetworkClient();
}
