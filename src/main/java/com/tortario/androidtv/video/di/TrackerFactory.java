/*
 * Supplies a CacheManager by calling TvVideoModule.provideErrorDelegate with no inputs. get(),
 * provide() and provideInstance all lead to proxyProvideErrorDelegate.
 */
package com.tortario.androidtv.video.di;

import com.ixtedex.video.cache.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory implements Factory<CacheManager> {
  private final TvVideoModule module;

  @Override
  public CacheManager get() {
    return provide();
  }

  public TrackerFactory(TvVideoModule module) {
     this.module = module; }

  public CacheManager provide() {
    return provideInstance(module);
  }

  public static CacheManager provideInstance(TvVideoModule module) {
    return proxyProvideErrorDelegate(module);
  }

  public static TrackerFactory create(TvVideoModule module) {
    return new TrackerFactory(module);
  }

  public static CacheManager proxyProvideErrorDelegate(TvVideoModule module) {
    // The module is called on every get(), and a null return throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideErrorDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
