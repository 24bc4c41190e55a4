/*
 * Supplies a VideoPlayer by passing a VideoPlayerPresenter, fetched from its provider on every
 * get(), to TvVideoModule.provideVideoPlayer, and rejects a null result.
 */
package com.tortario.androidtv.video.di;

import com.ixtedex.video.videoplayers.VideoPlayer;
import com.ixtedex.video.videoplayers.VideoPlayerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressFactory implements Factory<VideoPlayer> {
  private final TvVideoModule module;

  private final Provider<VideoPlayerPresenter> videoPlayerPresenterProvider;

  @Override
  public VideoPlayer get() {
    return provide();
  }

  public ProgressFactory(TvVideoModule module,  Provider<VideoPlayerPresenter> videoPlayerPresenterProvider) {  this.module = module;
     this.videoPlayerPresenterProvider = videoPlayerPresenterProvider; }

  public VideoPlayer provide() {
    return provideInstance(module, videoPlayerPresenterProvider);
  }

  public static VideoPlayer provideInstance(TvVideoModule module, Provider<VideoPlayerPresenter> videoPlayerPresenterProvider) {
    // The presenter is fetched eagerly, before the module runs. If this factory backs the
    // VideoPlayer provider that TvVideoPresenterFactory wraps in a Lazy, this whole chain,
    // presenter included, runs only on that Lazy's first get().
    return proxyProvideVideoPlayer(module, videoPlayerPresenterProvider.get());
  }

  public static ProgressFactory create(TvVideoModule module, Provider<VideoPlayerPresenter> videoPlayerPresenterProvider) {
    return new ProgressFactory(module, videoPlayerPresenterProvider);
  }

  /**
   * A null VideoPlayer from the module becomes a NullPointerException carrying this message.
   */
  public static VideoPlayer proxyProvideVideoPlayer(TvVideoModule module, VideoPlayerPresenter videoPlayerPresenter) {
    return Preconditions.checkNotNull(module.provideVideoPlayer(videoPlayerPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
