/*
 * Static helpers that each write one dependency into a SeriesDetailSeasonsFragment field. They
 * cover the Series, its CollectionData, the season number, detail and card configuration, Api5,
 * the session and premium helpers, and analytics. They share no state and may be called in any
 * order, and each one overwrites the field it targets.
 */
package com.tortario.androidtv.series.simple;

import com.ixtedex.common.api.Api5;
import com.ixtedex.common.session.UserSessionManager;
import com.tortario.androidtv.cardpresenter.CardPresenterConfig;
import com.tortario.androidtv.premium.PremiumIntentHelper;
import com.tortario.common.api.api5.CollectionData;
import com.tortario.common.api.api5.Series;

public final class SeriesDetailSeasonsFragmentInjector {
  public static void injectSeries(SeriesDetailSeasonsFragment instance, Series series) {
    instance.series = series;
  }

  public static void injectCollectionData(SeriesDetailSeasonsFragment instance,
      CollectionData collectionData) {
    instance.collectionData = collectionData;
  }

  /**
   * The season number is a boxed Integer and is stored without a check, so null can land here.
   * SeriesIdFactory, which also yields an Integer, does reject a null from provideSeasonNumber.
   */
  public static void injectSeasonNumber(SeriesDetailSeasonsFragment instance,
      Integer seasonNumber) {
    instance.seasonNumber = seasonNumber;
  }

  public static void injectSeriesDetailConfig(SeriesDetailSeasonsFragment instance,
      SimpleSeriesDetailConfig seriesDetailConfig) {
    instance.seriesDetailConfig = seriesDetailConfig;
  }

  public static void injectCardPresenterConfig(SeriesDetailSeasonsFragment instance,
      CardPresenterConfig cardPresenterConfig) {
    instance.cardPresenterConfig = cardPresenterConfig;
  }

  public static void injectApi5(SeriesDetailSeasonsFragment instance, Api5 api5) {
    instance.api5 = api5;
  }

  public static void injectUserSessionManager(SeriesDetailSeasonsFragment instance,
      UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }

  public static void injectPremiumIntentHelper(SeriesDetailSeasonsFragment instance,
      PremiumIntentHelper premiumIntentHelper) {
    instance.premiumIntentHelper = premiumIntentHelper;
  }

  /**
   * This is the same analytics type that the activity and grid helpers write, taken from this
   * package.
   */
  public static void injectSimpleSeriesDetailAnalytics(SeriesDetailSeasonsFragment instance,
      SimpleSeriesDetailAnalytics simpleSeriesDetailAnalytics) {
    instance.simpleSeriesDetailAnalytics = simpleSeriesDetailAnalytics;
  }
}
