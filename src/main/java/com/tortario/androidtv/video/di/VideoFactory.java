/*
 * Supplies a TvPlaybackFragment from TvVideoModule.provideTvVideoPlaybackFragment, which takes no
 * arguments; the factory holds only the module.
 */
package com.tortario.androidtv.video.di;

import com.tortario.androidtv.video.TvPlaybackFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoFactory implements Factory<TvPlaybackFragment> {
  private final TvVideoModule module;

  @Override
  public TvPlaybackFragment get() {
    return provide();
  }

  public VideoFactory(TvVideoModule module) {
     this.module = module; }

  public TvPlaybackFragment provide() {
    return provideInstance(module);
  }

  public static TvPlaybackFragment provideInstance(TvVideoModule module) {
    return proxyGetTvVideoFragment(module);
  }

  public static VideoFactory create(TvVideoModule module) {
    return new VideoFactory(module);
  }

  public static TvPlaybackFragment proxyGetTvVideoFragment(TvVideoModule module) {
    // Every get() asks the module again, so whether callers share one fragment depends on the
    // module. A null fragment throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideTvVideoPlaybackFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
