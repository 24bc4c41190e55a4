/*
 * Stores the given SeriesDetailsPresenter in the presenter field of a SeriesDetailsFragment.
 */
package com.tortario.androidtv.series.details;

public final class SeriesDetailsFragmentInjector {
  public static void injectPresenter(SeriesDetailsFragment instance, SeriesDetailsPresenter detailsPresenter) {
    instance.presenter = detailsPresenter;
  }
}
