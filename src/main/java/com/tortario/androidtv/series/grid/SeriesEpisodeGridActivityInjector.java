/*
 * Writes a SimpleSeriesDetailAnalytics from the series.simple package into the matching field of a
 * SeriesEpisodeGridActivity.
 */
package com.tortario.androidtv.series.grid;

import com.tortario.androidtv.series.simple.SimpleSeriesDetailAnalytics;

public final class SeriesEpisodeGridActivityInjector {
  public static void injectSimpleSeriesDetailAnalytics(SeriesEpisodeGridActivity instance,
      SimpleSeriesDetailAnalytics simpleSeriesDetailAnalytics) {
    instance.simpleSeriesDetailAnalytics = simpleSeriesDetailAnalytics;
  }
}
