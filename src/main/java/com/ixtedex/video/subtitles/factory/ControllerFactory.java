/*
 * Builds a new ExoPlayerTrackManager for dagger on each get, using four providers. The constructor
 * and create only store them. Both get and provideController route to the static newController,
 * which resolves every provider at build time and passes the track selector, subscriptions,
 * playback event bus and player to the constructor in that order.
 */
package com.ixtedex.video.subtitles.factory;

import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.ixtedex.video.trackselection.IxteDexTrackSelector;
import com.google.android.exoplayer2.SimpleExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class ControllerFactory implements Factory<ExoPlayerTrackManager> {
  /**
   * Supplies the IxteDexTrackSelector, which is the manager's first argument.
   */
  private final Provider<IxteDexTrackSelector> repositoryProvider;

  /**
   * Supplies the CompositeSubscription, the manager's second argument.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * Supplies the PlaybackEventBus, the manager's third argument.
   */
  private final Provider<PlaybackEventBus> settingsProvider;

  /**
   * Supplies the SimpleExoPlayer, passed last.
   */
  private final Provider<SimpleExoPlayer> playerProvider;

  public ControllerFactory(
      Provider<IxteDexTrackSelector> repositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<PlaybackEventBus> settingsProvider,
      Provider<SimpleExoPlayer> playerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.settingsProvider = settingsProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public ExoPlayerTrackManager get() {
    return provideController();
  }

  public ExoPlayerTrackManager provideController() {
    return newController(repositoryProvider, subscriptionsProvider, settingsProvider, playerProvider);
  }

  public static ExoPlayerTrackManager newController(
      Provider<IxteDexTrackSelector> repositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<PlaybackEventBus> settingsProvider,
      Provider<SimpleExoPlayer> playerProvider) {
    // The argument order must match the ExoPlayerTrackManager constructor. The providers are
    // resolved on every call, so repeated gets share instances only if the providers themselves
    // return the same ones.
    return new ExoPlayerTrackManager(
        repositoryProvider.get(),
        subscriptionsProvider.get(),
        settingsProvider.get(),
        playerProvider.get());
  }

  public static ControllerFactory create(
      Provider<IxteDexTrackSelector> repositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<PlaybackEventBus> settingsProvider,
      Provider<SimpleExoPlayer> playerProvider) {
    return new ControllerFactory(
        repositoryProvider, subscriptionsProvider, settingsProvider, playerProvider);
  }
}
