/*
 * Static helpers that each write one dependency into a SeriesEpisodeGridFragment field. They cover
 * the Series and its CollectionData, detail and card configuration, the Api5 client, the screen
 * size, the session and premium helpers, and analytics. No helper depends on another, so they may
 * run in any order, and each one replaces what its field held.
 */
package com.tortario.androidtv.series.grid;

import android.graphics.Point;

import com.ixtedex.common.api.Api5;
import com.ixtedex.common.session.UserSessionManager;
import com.tortario.androidtv.cardpresenter.CardPresenterConfig;
import com.tortario.androidtv.premium.PremiumIntentHelper;
import com.tortario.androidtv.series.simple.SimpleSeriesDetailConfig;
import com.tortario.androidtv.series.simple.SimpleSeriesDetailAnalytics;
import com.tortario.common.api.api5.CollectionData;
import com.tortario.common.api.api5.Series;

public final class SeriesEpisodeGridFragmentInjector {
  public static void injectSeries(SeriesEpisodeGridFragment instance, Series series) {
    instance.series = series;
  }

  public static void injectCollectionData(SeriesEpisodeGridFragment instance,
      CollectionData collectionData) {
    instance.collectionData = collectionData;
  }

  /**
   * The config type is SimpleSeriesDetailConfig from series.simple, even though the field and the
   * method are named seriesDetailConfig.
   */
  public static void injectSeriesDetailConfig(SeriesEpisodeGridFragment instance,
      SimpleSeriesDetailConfig seriesDetailConfig) {
    instance.seriesDetailConfig = seriesDetailConfig;
  }

  public static void injectCardPresenterConfig(SeriesEpisodeGridFragment instance,
      CardPresenterConfig cardPresenterConfig) {
    instance.cardPresenterConfig = cardPresenterConfig;
  }

  public static void injectApi5(SeriesEpisodeGridFragment instance, Api5 api5) {
    instance.api5 = api5;
  }

  /**
   * The Point is stored by reference, not copied, so the fragment shares the caller's object and
   * sees any later change made to it.
   */
  public static void injectScreenSize(SeriesEpisodeGridFragment instance, Point screenSize) {
    instance.screenSize = screenSize;
  }

  public static void injectUserSessionManager(SeriesEpisodeGridFragment instance,
      UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }

  public static void injectPremiumIntentHelper(SeriesEpisodeGridFragment instance,
      PremiumIntentHelper premiumIntentHelper) {
    instance.premiumIntentHelper = premiumIntentHelper;
  }

  public static void injectSimpleSeriesDetailAnalytics(SeriesEpisodeGridFragment instance,
      SimpleSeriesDetailAnalytics simpleSeriesDetailAnalytics) {
    instance.simpleSeriesDetailAnalytics = simpleSeriesDetailAnalytics;
  }
}
