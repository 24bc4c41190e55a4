/*
 * Supplies a SkipVideoAutoPlayHelper straight from VideoModule.provideSkipVideoAutoPlayHelper,
 * which takes no arguments; this factory holds only the module.
 */
package com.tortario.androidtv.video.di;

import com.ixtedex.video.intro.SkipVideoAutoPlayHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventListenerFactory implements Factory<SkipVideoAutoPlayHelper> {
  private final VideoModule module;

  @Override
  public SkipVideoAutoPlayHelper get() {
    return provide();
  }

  public EventListenerFactory(VideoModule module) {
     this.module = module; }

  public SkipVideoAutoPlayHelper provide() {
    return provideInstance(module);
  }

  public static SkipVideoAutoPlayHelper provideInstance(VideoModule module) {
    return proxyProvideSkipVideoAutoPlayHelper(module);
  }

  public static EventListenerFactory create(VideoModule module) {
    return new EventListenerFactory(module);
  }

  /**
   * Throws a NullPointerException rather than returning null when the module yields no helper.
   * Every get() calls the module again, so any caching is up to the module.
   */
  public static SkipVideoAutoPlayHelper proxyProvideSkipVideoAutoPlayHelper(VideoModule module) {
    return Preconditions.checkNotNull(module.provideSkipVideoAutoPlayHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
