/*
 * Dagger factory that returns the Series supplied by a SimpleSeriesDetailModule. get and
 * provideApi both defer to create, which rejects a null series with a NullPointerException and
 * asks the module again on every call.
 */
package com.tortario.androidtv.series.simple;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.tortario.common.api.api5.Series;

public final class SeriesApiFactory implements Factory<Series> {
  private final SimpleSeriesDetailModule module;

  public SeriesApiFactory(SimpleSeriesDetailModule module) {
    this.module = module;
  }

  @Override
  public Series get() {
    return provideApi(module);
  }

  public static Series provideApi(SimpleSeriesDetailModule module) {
    return create(module);
  }

  public static Series create(SimpleSeriesDetailModule module) {
    return Preconditions.checkNotNull(module.provideSeries(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
