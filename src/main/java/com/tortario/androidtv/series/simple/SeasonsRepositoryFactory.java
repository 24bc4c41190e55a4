/*
 * Dagger factory whose product is the CollectionData held by a SimpleSeriesDetailModule, not a
 * repository. get and provideRepository both end in create, which returns
 * module.provideCollectionData(). If that value is null, create throws a NullPointerException
 * carrying the given message.
 */
package com.tortario.androidtv.series.simple;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.tortario.common.api.api5.CollectionData;

public final class SeasonsRepositoryFactory implements Factory<CollectionData> {
  private final SimpleSeriesDetailModule module;

  public SeasonsRepositoryFactory(SimpleSeriesDetailModule module) {
    this.module = module;
  }

  @Override
  public CollectionData get() {
    return provideRepository(module);
  }

  public static CollectionData provideRepository(SimpleSeriesDetailModule module) {
    return create(module);
  }

  public static CollectionData create(SimpleSeriesDetailModule module) {
    return Preconditions.checkNotNull(module.provideCollectionData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
