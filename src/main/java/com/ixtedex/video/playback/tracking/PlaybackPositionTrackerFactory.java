/*
 * Dagger Factory that builds a new PlaybackPositionTracker from the PlaybackEventBus its provider
 * returns.
 */
package com.ixtedex.video.playback.tracking;

import com.ixtedex.video.playbackbus.PlaybackEventBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlaybackPositionTrackerFactory implements Factory<PlaybackPositionTracker>
{
  private final Provider<PlaybackEventBus> eventsProvider;

  @Override
  public PlaybackPositionTracker get()
  {
    return createInstance();
  }

  public PlaybackPositionTrackerFactory(Provider<PlaybackEventBus> eventsProvider)
  {
    this.eventsProvider = eventsProvider;
  }

  public PlaybackPositionTracker createInstance()
  {
    return newInstance(this.eventsProvider);
  }

  public static PlaybackPositionTracker newInstance(Provider<PlaybackEventBus> eventsProvider)
  {
    // The bus is resolved on each call, and the tracker subscribes to it inside its own
    // constructor.
    return new PlaybackPositionTracker(eventsProvider.get());
  }

  public static PlaybackPositionTrackerFactory create(Provider<PlaybackEventBus> eventsProvider)
  {
    return new PlaybackPositionTrackerFactory(eventsProvider);
  }
}
