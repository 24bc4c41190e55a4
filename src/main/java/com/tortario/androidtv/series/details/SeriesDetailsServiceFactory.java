/*
 * Dagger factory that hands out the Series held by a SeriesDetailsModule instead of building one.
 * Every path ends in create, which asks the module for its series. If that series is null, it
 * throws a NullPointerException with the given message.
 */
package com.tortario.androidtv.series.details;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.tortario.common.api.api5.Series;

public final class SeriesDetailsServiceFactory implements Factory<Series> {
  private final SeriesDetailsActivity.SeriesDetailsModule seriesModule;

  public SeriesDetailsServiceFactory(SeriesDetailsActivity.SeriesDetailsModule seriesModule) {
    this.seriesModule = seriesModule;
  }

  @Override
  public Series get() {
    return provideService(seriesModule);
  }

  public static Series provideService(SeriesDetailsActivity.SeriesDetailsModule seriesModule) {
    return create(seriesModule);
  }

  public static Series create(SeriesDetailsActivity.SeriesDetailsModule seriesModule) {
    return Preconditions.checkNotNull(seriesModule.getSeries(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
