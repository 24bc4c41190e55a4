/*
 * Builds the IxteDexTrackSelector that picks which tracks the player renders, from the
 * Application, a DefaultBandwidthMeter and a VideoScreenSizeHelper. get() delegates to
 * provideInstance, which resolves all three providers in order and passes them to
 * VideoModule.providePlaybackManager. The result is null-checked. The helper's
 * getLargestScreenSize() value is read once, when the selector is constructed.
 */
package com.ixtedex.video.di;

import android.app.Application;

import com.ixtedex.video.util.VideoScreenSizeHelper;
import com.ixtedex.video.trackselection.IxteDexTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for IxteDexTrackSelector. Each get() builds a new selector with a new
 * AdaptiveTrackSelection.Factory.
 */
public final class PlaybackManagerProvider implements Factory<IxteDexTrackSelector> {
  private final VideoModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  /**
   * Queried only for getLargestScreenSize() while the selector is being built.
   */
  private final Provider<VideoScreenSizeHelper> configProvider;

  public PlaybackManagerProvider(VideoModule module, Provider<Application> applicationProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider, Provider<VideoScreenSizeHelper> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public IxteDexTrackSelector get() {
    return provideInstance(module, applicationProvider, bandwidthMeterProvider, configProvider);
  }

  public static IxteDexTrackSelector provideInstance(VideoModule module, Provider<Application> applicationProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider, Provider<VideoScreenSizeHelper> configProvider) {
    // All three providers are resolved on every call, so with BandwidthMeterProvider behind the
    // meter binding each get() also creates a new meter.
    return proxyProvidePlaybackManager(module, applicationProvider.get(), bandwidthMeterProvider.get(), configProvider.get());
  }

  public static PlaybackManagerProvider create(VideoModule module, Provider<Application> applicationProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider, Provider<VideoScreenSizeHelper> configProvider) {
    return new PlaybackManagerProvider(module, applicationProvider, bandwidthMeterProvider, configProvider);
  }

  /**
   * Static form taking resolved arguments. A null selector from the module raises a
   * NullPointerException.
   */
  public static IxteDexTrackSelector proxyProvidePlaybackManager(VideoModule instance, Application application, DefaultBandwidthMeter bandwidthMeter, VideoScreenSizeHelper config) {
    return Preconditions.checkNotNull(instance.providePlaybackManager(application, bandwidthMeter, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
