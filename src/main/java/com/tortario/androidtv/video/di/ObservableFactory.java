/*
 * Supplies an Optional<AppSeriesInfoMapperDelegate<?>> from VideoModule with no other inputs.
 * get() passes through provide() and provideInstance to proxyProvideSeriesInfoMapperDelegate,
 * which asks the module again on every call.
 */
package com.tortario.androidtv.video.di;

import com.ixtedex.common.optional.Optional;
import com.ixtedex.video.playbackinfo.series.AppSeriesInfoMapperDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObservableFactory implements Factory<Optional<AppSeriesInfoMapperDelegate<?>>> {
  private final VideoModule module;

  @Override
  public Optional<AppSeriesInfoMapperDelegate<?>> get() {
    return provide();
  }

  public ObservableFactory(VideoModule module) {
     this.module = module; }

  public Optional<AppSeriesInfoMapperDelegate<?>> provide() {
    return provideInstance(module);
  }

  public static Optional<AppSeriesInfoMapperDelegate<?>> provideInstance(VideoModule module) {
    return proxyProvideSeriesInfoMapperDelegate(module);
  }

  public static ObservableFactory create(VideoModule module) {
    return new ObservableFactory(module);
  }

  /**
   * The null check covers only the Optional wrapper. The module must return an Optional, which may
   * be empty; a null Optional throws a NullPointerException with this message.
   */
  public static Optional<AppSeriesInfoMapperDelegate<?>> proxyProvideSeriesInfoMapperDelegate(VideoModule module) {
    return Preconditions.checkNotNull(module.provideSeriesInfoMapperDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
