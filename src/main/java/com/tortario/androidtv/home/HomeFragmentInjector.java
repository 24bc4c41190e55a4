/*
 * Static helpers that each assign one dependency straight into a HomeFragment field. They cover
 * its HomeDataApi, session manager, premium intent helper, analytics, screen and card
 * configuration, lifecycle publisher, PredictiveAssetBuilder, disposables and
 * DelayBackgroundManager. The methods share no state and can run in any order, and each overwrites
 * whatever its field held before.
 */
package com.tortario.androidtv.home;

import com.ixtedex.common.activity.LifecyclePublisher;
import com.ixtedex.common.images.PredictiveAssetBuilder;
import com.ixtedex.common.session.UserSessionManager;
import com.tortario.androidtv.background.DelayBackgroundManager;
import com.tortario.androidtv.cardpresenter.CardClickedConfig;
import com.tortario.androidtv.cardpresenter.CardPresenterConfig;
import com.tortario.androidtv.premium.PremiumIntentHelper;

public final class HomeFragmentInjector {
  /**
   * The parameter is named presenter, but the value stored is a HomeDataApi, the same type that
   * HomePresenterFactory builds.
   */
  public static void injectHomeDataApi(HomeFragment instance, HomeDataApi presenter) {
    instance.homeDataApi = presenter;
  }

  public static void injectUserSessionManager(HomeFragment instance, UserSessionManager presenter) {
    instance.userSessionManager = presenter;
  }

  public static void injectPremiumIntentHelper(HomeFragment instance, PremiumIntentHelper presenter) {
    instance.premiumIntentHelper = presenter;
  }

  public static void injectHomeAnalytics(HomeFragment instance, HomeAnalytics homeAnalytics) {
    instance.homeAnalytics = homeAnalytics;
  }

  public static void injectHomeScreenConfig(HomeFragment instance, HomeScreenConfig config) {
    instance.homeScreenConfig = config;
  }

  public static void injectCardPresenterConfig(HomeFragment instance, CardPresenterConfig config) {
    instance.cardConfig = config;
  }

  public static void injectCardClickedConfig(HomeFragment instance, CardClickedConfig config) {
    instance.cardClickedConfig = config;
  }

  public static void injectLifecyclePublisher(HomeFragment instance, LifecyclePublisher lifecyclePublisher) {
    instance.lifecyclePublisher = lifecyclePublisher;
  }

  public static void injectPredictiveAssetBuilder(HomeFragment instance, PredictiveAssetBuilder predictiveAssetBuilder) {
    instance.predictiveAssetBuilder = predictiveAssetBuilder;
  }

  /**
   * RxJava's CompositeDisposable lets every subscription added to it be disposed together, so the
   * fragment gets one container for all of them.
   */
  public static void injectDisposables(HomeFragment instance, io.reactivex.disposables.CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectDelayBackgroundManager(HomeFragment instance, DelayBackgroundManager delayBackgroundManager) {
    instance.delayBackgroundManager = delayBackgroundManager;
  }
}
