/*
 * Writes the given SimpleSeriesDetailAnalytics into the matching field of a
 * SimpleSeriesDetailSeasonsActivity, replacing any earlier value.
 */
package com.tortario.androidtv.series.simple;

public final class SimpleSeriesDetailSeasonsActivityInjector {
  public static void injectSimpleSeriesDetailAnalytics(SimpleSeriesDetailSeasonsActivity instance,
      SimpleSeriesDetailAnalytics simpleSeriesDetailAnalytics) {
    instance.simpleSeriesDetailAnalytics = simpleSeriesDetailAnalytics;
  }
}
