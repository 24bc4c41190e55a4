/*
 * Builds a TvExoplayerAdapter from three providers as a Dagger Factory. get() and provide() both
 * route to the static provideInstance, which fetches the event bus and position tracker at once
 * but hands the video player over as a Lazy. Every get() call builds a new adapter.
 */
package com.tortario.androidtv.video;

import com.ixtedex.video.playback.tracking.PlaybackPositionTracker;
import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.ixtedex.video.videoplayers.VideoPlayer;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvVideoPresenterFactory implements Factory<TvExoplayerAdapter> {
  private final Provider<VideoPlayer> videoPlayerProvider;

  private final Provider<PlaybackEventBus> playbackEventBusProvider;

  private final Provider<PlaybackPositionTracker> positionTrackerProvider;

  @Override
  public TvExoplayerAdapter get() {
    return provide();
  }

  public TvVideoPresenterFactory(Provider<VideoPlayer> videoPlayerProvider,  Provider<PlaybackEventBus> playbackEventBusProvider,  Provider<PlaybackPositionTracker> positionTrackerProvider) {  this.videoPlayerProvider = videoPlayerProvider;
     this.playbackEventBusProvider = playbackEventBusProvider;
     this.positionTrackerProvider = positionTrackerProvider; }

  public TvExoplayerAdapter provide() {
    return provideInstance(videoPlayerProvider, playbackEventBusProvider, positionTrackerProvider);
  }

  public static TvExoplayerAdapter provideInstance(Provider<VideoPlayer> videoPlayerProvider, Provider<PlaybackEventBus> playbackEventBusProvider, Provider<PlaybackPositionTracker> positionTrackerProvider) {
    // DoubleCheck.lazy delays videoPlayerProvider.get() until the adapter first asks for the
    // player, then caches that one value, so no player is created while the adapter is built; the
    // other two providers are called immediately, once per adapter.
    return new TvExoplayerAdapter(DoubleCheck.lazy(videoPlayerProvider), playbackEventBusProvider.get(), positionTrackerProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public static TvVideoPresenterFactory create(Provider<VideoPlayer> videoPlayerProvider, Provider<PlaybackEventBus> playbackEventBusProvider, Provider<PlaybackPositionTracker> positionTrackerProvider) {
    return new TvVideoPresenterFactory(videoPlayerProvider, playbackEventBusProvider, positionTrackerProvider);
  }
}
