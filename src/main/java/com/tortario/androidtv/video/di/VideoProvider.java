/*
 * Produces a ProgressListener by first fetching a StubYouboraPlugin from the injected provider and
 * then passing it to the module's provideYouboraPluginDelegate. Both steps run again on every get
 * call. A null from the module is turned into a NullPointerException with the message below.
 */
package com.tortario.androidtv.video.di;

import com.ixtedex.video.analytics.ProgressListener;
import com.ixtedex.video.analytics.StubYouboraPlugin;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoProvider implements Factory<ProgressListener> {
  private final TvVideoModule module;

  /**
   * Resolved once per get call, never at construction.
   */
  private final Provider<StubYouboraPlugin> videoProvider;

  public VideoProvider(TvVideoModule module, Provider<StubYouboraPlugin> videoProvider) {
    this.module = module;
    this.videoProvider = videoProvider;
  }

  @Override
  public ProgressListener get() {
    return provideVideo(module, videoProvider.get());
  }

  public static ProgressListener provideVideo(TvVideoModule module, Provider<StubYouboraPlugin> videoProvider) {
    // The argument here is a StubYouboraPlugin, so this call picks the overload below rather than
    // calling itself.
    return provideVideo(module, videoProvider.get());
  }

  public static VideoProvider create(TvVideoModule module, Provider<StubYouboraPlugin> videoProvider) {
    return new VideoProvider(module, videoProvider);
  }

  public static ProgressListener provideVideo(TvVideoModule instance, StubYouboraPlugin videoProvider) {
    return Preconditions.checkNotNull(instance.provideYouboraPluginDelegate(videoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
