/*
 * Two static helpers that write a SeriesDetailConfig, from the load subpackage, and a
 * SeriesDetailAnalytics into fields of a SeriesDetailsActivity. Each one overwrites its field.
 */
package com.tortario.androidtv.series.details;

import com.tortario.androidtv.series.details.load.SeriesDetailConfig;

public final class SeriesDetailsActivityInjector {
  public static void injectSeriesDetailConfig(SeriesDetailsActivity instance, SeriesDetailConfig seriesDetailConfig) {
    instance.seriesDetailConfig = seriesDetailConfig;
  }

  public static void injectSeriesDetailAnalytics(SeriesDetailsActivity instance, SeriesDetailAnalytics detailAnalytics) {
    instance.seriesDetailAnalytics = detailAnalytics;
  }
}
