/*
 * Dagger factory that yields the module's season number. create calls provideSeasonNumber on the
 * SimpleSeriesDetailModule and throws a NullPointerException with the given message if the result
 * is null.
 */
package com.tortario.androidtv.series.simple;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SeriesIdFactory implements Factory<Integer> {
  private final SimpleSeriesDetailModule module;

  public SeriesIdFactory(SimpleSeriesDetailModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideId(module);
  }

  public static Integer provideId(SimpleSeriesDetailModule module) {
    return create(module);
  }

  public static Integer create(SimpleSeriesDetailModule module) {
    return Preconditions.checkNotNull(module.provideSeasonNumber(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
