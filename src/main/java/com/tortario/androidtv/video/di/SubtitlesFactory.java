/*
 * Supplies a VideoTrackManager by passing an ExoPlayerTrackManager to
 * TvVideoModule.provideVideoTrackManager; the module's result is returned only if it is not null.
 */
package com.tortario.androidtv.video.di;

import com.ixtedex.video.subtitles.factory.ExoPlayerTrackManager;
import com.ixtedex.video.subtitles.factory.VideoTrackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubtitlesFactory implements Factory<VideoTrackManager> {
  private final TvVideoModule module;

  private final Provider<ExoPlayerTrackManager> trackManagerProvider;

  @Override
  public VideoTrackManager get() {
    return provide();
  }

  public SubtitlesFactory(TvVideoModule module,  Provider<ExoPlayerTrackManager> trackManagerProvider) {  this.module = module;
     this.trackManagerProvider = trackManagerProvider; }

  public VideoTrackManager provide() {
    return provideInstance(module, trackManagerProvider);
  }

  public static VideoTrackManager provideInstance(TvVideoModule module, Provider<ExoPlayerTrackManager> trackManagerProvider) {
    // Fetches the ExoPlayerTrackManager eagerly on every get(), so each call gets a new manager
    // unless its provider is scoped. What is built from it is up to the module.
    return proxyProvideVideoTrackManager(module, trackManagerProvider.get());
  }

  public static SubtitlesFactory create(TvVideoModule module, Provider<ExoPlayerTrackManager> trackManagerProvider) {
    return new SubtitlesFactory(module, trackManagerProvider);
  }

  /**
   * Throws a NullPointerException with this message if the module returns null.
   */
  public static VideoTrackManager proxyProvideVideoTrackManager(TvVideoModule module, ExoPlayerTrackManager trackManager) {
    return Preconditions.checkNotNull(module.provideVideoTrackManager(trackManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
