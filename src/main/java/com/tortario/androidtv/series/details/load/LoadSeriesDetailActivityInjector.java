/*
 * Stores the given LoadSeriesDetailPresenter in the presenter field of a LoadSeriesDetailActivity.
 */
package com.tortario.androidtv.series.details.load;

public final class LoadSeriesDetailActivityInjector {
  public static void injectPresenter(LoadSeriesDetailActivity instance,
      LoadSeriesDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
