/*
 * Builds a VideoEventListener from seven providers, using the same Factory shape: get() delegates
 * to provide(), which passes the stored providers to the static provideInstance. All seven
 * dependencies are fetched eagerly, in constructor order, and every get() makes a new listener.
 * Whether the tracker, bus, player or disposable container is shared between listeners depends
 * only on how their providers are scoped.
 */
package com.tortario.androidtv.video;

import android.app.Activity;

import com.ixtedex.video.playback.tracking.PlaybackPositionTracker;
import com.ixtedex.video.controls.PlayerControls;
import com.ixtedex.video.intro.SkipVideoAutoPlayHelper;
import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.ixtedex.video.videoplayers.VideoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoControllerFactory implements Factory<VideoEventListener> {
  private final Provider<PlaybackPositionTracker> positionTrackerProvider;

  private final Provider<PlaybackEventBus> playbackEventBusProvider;

  private final Provider<VideoPlayer> videoPlayerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<PlayerControls> playerControlsProvider;

  private final Provider<SkipVideoAutoPlayHelper> skipAutoPlayHelperProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  @Override
  public VideoEventListener get() {
    return provide();
  }

  /**
   * Only stores the providers, so building the factory never causes the player, the activity or
   * the controls to be created.
   */
  public VideoControllerFactory(Provider<PlaybackPositionTracker> positionTrackerProvider,  Provider<PlaybackEventBus> playbackEventBusProvider,  Provider<VideoPlayer> videoPlayerProvider,  Provider<Activity> activityProvider,  Provider<PlayerControls> playerControlsProvider,  Provider<SkipVideoAutoPlayHelper> skipAutoPlayHelperProvider,  Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {  this.positionTrackerProvider = positionTrackerProvider;
     this.playbackEventBusProvider = playbackEventBusProvider;
     this.videoPlayerProvider = videoPlayerProvider;
     this.activityProvider = activityProvider;
     this.playerControlsProvider = playerControlsProvider;
     this.skipAutoPlayHelperProvider = skipAutoPlayHelperProvider;
     this.disposablesProvider = disposablesProvider; }

  public VideoEventListener provide() {
    return provideInstance(positionTrackerProvider, playbackEventBusProvider, videoPlayerProvider, activityProvider, playerControlsProvider, skipAutoPlayHelperProvider, disposablesProvider);
  }

  /**
   * Calls each provider's get() exactly once, in argument order, and passes the results straight
   * to the VideoEventListener constructor. An exception from any provider aborts the build before
   * the listener exists, and null values are passed through unchecked.
   */
  public static VideoEventListener provideInstance(Provider<PlaybackPositionTracker> positionTrackerProvider, Provider<PlaybackEventBus> playbackEventBusProvider, Provider<VideoPlayer> videoPlayerProvider, Provider<Activity> activityProvider, Provider<PlayerControls> playerControlsProvider, Provider<SkipVideoAutoPlayHelper> skipAutoPlayHelperProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new VideoEventListener(positionTrackerProvider.get(), playbackEventBusProvider.get(), videoPlayerProvider.get(), activityProvider.get(), playerControlsProvider.get(), skipAutoPlayHelperProvider.get(), disposablesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; like it, it fetches no dependency.
   */
  public static VideoControllerFactory create(Provider<PlaybackPositionTracker> positionTrackerProvider, Provider<PlaybackEventBus> playbackEventBusProvider, Provider<VideoPlayer> videoPlayerProvider, Provider<Activity> activityProvider, Provider<PlayerControls> playerControlsProvider, Provider<SkipVideoAutoPlayHelper> skipAutoPlayHelperProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new VideoControllerFactory(positionTrackerProvider, playbackEventBusProvider, videoPlayerProvider, activityProvider, playerControlsProvider, skipAutoPlayHelperProvider, disposablesProvider);
  }
}
