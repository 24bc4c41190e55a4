/*
 * Dagger Factory that creates a new VideoEventLoggingComponent on each get. It resolves four
 * dependencies at that moment: the playback event bus, a VideoEventLogger, a VideoLogger and a
 * VideoSessionProvider. get, createInstance and newInstance all funnel into one constructor call,
 * and create is the static entry point for building the factory itself.
 */
package com.ixtedex.video.components.logging;

import com.ixtedex.video.logging.VideoEventLogger;
import com.ixtedex.video.logging.VideoLogger;
import com.ixtedex.video.logging.session.VideoSessionProvider;
import com.ixtedex.video.playbackbus.PlaybackEventBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlaybackControllerFactory implements Factory<VideoEventLoggingComponent>
{
  /**
   * The field names do not match the types they provide; the constructor assigns them strictly by
   * position, so keep that order when editing.
   */
  private final Provider<PlaybackEventBus> playbackStateProvider;
  private final Provider<VideoEventLogger> loggerProvider;
  private final Provider<VideoLogger> eventLoggerProvider;
  private final Provider<VideoSessionProvider> analyticsProvider;

  @Override
  public VideoEventLoggingComponent get()
  {
    return createInstance();
  }

  public PlaybackControllerFactory(Provider<PlaybackEventBus> playbackStateProvider, Provider<VideoEventLogger> loggerProvider, Provider<VideoLogger> eventLoggerProvider, Provider<VideoSessionProvider> analyticsProvider)
  {
    this.playbackStateProvider = playbackStateProvider;
    this.loggerProvider = loggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public VideoEventLoggingComponent createInstance()
  {
    return newInstance(this.playbackStateProvider, this.loggerProvider, this.eventLoggerProvider, this.analyticsProvider);
  }

  public static VideoEventLoggingComponent newInstance(Provider<PlaybackEventBus> playbackStateProvider, Provider<VideoEventLogger> loggerProvider, Provider<VideoLogger> eventLoggerProvider, Provider<VideoSessionProvider> analyticsProvider)
  {
    // Arguments go to the constructor in the same order as the providers: bus, VideoEventLogger,
    // VideoLogger, session provider. Each provider is queried once per call.
    return new VideoEventLoggingComponent(playbackStateProvider.get(), loggerProvider.get(), eventLoggerProvider.get(), analyticsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static PlaybackControllerFactory create(Provider<PlaybackEventBus> playbackStateProvider, Provider<VideoEventLogger> loggerProvider, Provider<VideoLogger> eventLoggerProvider, Provider<VideoSessionProvider> analyticsProvider)
  {
    return new PlaybackControllerFactory(playbackStateProvider, loggerProvider, eventLoggerProvider, analyticsProvider);
  }
}
