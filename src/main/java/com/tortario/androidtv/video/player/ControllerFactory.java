/*
 * Builds a new VideoSession2 on every get by resolving three providers and passing the
 * PlaybackEventBus, PlaybackPositionTracker and PlaybackSettings to the constructor in that order.
 * The constructor and create only store the providers, so none of them is touched until get runs.
 */
package com.tortario.androidtv.video.player;

import com.ixtedex.video.playback.tracking.PlaybackPositionTracker;
import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.tortario.androidtv.di.PlaybackSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<VideoSession2> {
  /**
   * Yields the PlaybackEventBus, which becomes the first constructor argument.
   */
  private final Provider<PlaybackEventBus> sessionProvider;

  private final Provider<PlaybackPositionTracker> dataProvider;

  private final Provider<PlaybackSettings> settingsProvider;

  public ControllerFactory(Provider<PlaybackEventBus> sessionProvider,
      Provider<PlaybackPositionTracker> dataProvider, Provider<PlaybackSettings> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VideoSession2 get() {
    return createController(sessionProvider, dataProvider, settingsProvider);
  }

  public static VideoSession2 createController(Provider<PlaybackEventBus> sessionProvider,
      Provider<PlaybackPositionTracker> dataProvider, Provider<PlaybackSettings> settingsProvider) {
    // Java evaluates these arguments left to right, so the bus is fetched before the tracker and
    // the settings; a provider that throws stops the build before any session exists.
    return new VideoSession2(sessionProvider.get(), dataProvider.get(), settingsProvider.get());
  }

  public static ControllerFactory create(Provider<PlaybackEventBus> sessionProvider,
      Provider<PlaybackPositionTracker> dataProvider, Provider<PlaybackSettings> settingsProvider) {
    return new ControllerFactory(sessionProvider, dataProvider, settingsProvider);
  }
}
