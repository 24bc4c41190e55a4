/*
 * Dagger factory that builds a VideoPlaybackPresenter by pulling one value from each of six
 * providers, in constructor-parameter order. The factory only stores the providers, and nothing is
 * resolved until get, createPresenter or the static newInstance is called. Each of those calls
 * yields a new presenter built from a new round of provider get calls.
 */
package com.ixtedex.video.presenter;

import dagger.internal.Factory;

import android.app.Activity;

import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.ixtedex.video.presenter2.VideoPresenter;
import com.ixtedex.video.ui.ScreenController;
import com.ixtedex.video.videoplayers.VideoPlayer;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class VideoPlaybackPresenterFactory implements Factory<VideoPlaybackPresenter> {
  /**
   * Kept unresolved so that each presenter built triggers its own get call on every provider.
   */
  private final Provider<PlaybackEventBus> eventsProvider;
  private final Provider<VideoPresenter> playerProvider;
  private final Provider<ScreenController> screenLockProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<VideoPlayer> analyticsProvider;

  public VideoPlaybackPresenterFactory(Provider<PlaybackEventBus> eventsProvider,
      Provider<VideoPresenter> playerProvider,
      Provider<ScreenController> screenLockProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<Activity> activityProvider,
      Provider<VideoPlayer> analyticsProvider) {
    this.eventsProvider = eventsProvider;
    this.playerProvider = playerProvider;
    this.screenLockProvider = screenLockProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.activityProvider = activityProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Delegates to createPresenter, so every injection request gets a separate presenter.
   */
  @Override
  public VideoPlaybackPresenter get() {
    return createPresenter();
  }

  public VideoPlaybackPresenter createPresenter() {
    return new VideoPlaybackPresenter(
        eventsProvider.get(),
        playerProvider.get(),
        screenLockProvider.get(),
        subscriptionsProvider.get(),
        activityProvider.get(),
        analyticsProvider.get()
        );
  }

  /**
   * Does the same as createPresenter but takes the providers as arguments, so it needs no factory
   * instance; it calls get on each provider exactly once.
   */
  public static VideoPlaybackPresenter newInstance(Provider<PlaybackEventBus> eventsProvider,
      Provider<VideoPresenter> playerProvider,
      Provider<ScreenController> screenLockProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<Activity> activityProvider,
      Provider<VideoPlayer> analyticsProvider) {
    return new VideoPlaybackPresenter(
        eventsProvider.get(),
        playerProvider.get(),
        screenLockProvider.get(),
        subscriptionsProvider.get(),
        activityProvider.get(),
        analyticsProvider.get()
        );
  }

  /**
   * Only wraps the providers; none of them is called until the returned factory's get.
   */
  public static VideoPlaybackPresenterFactory create(Provider<PlaybackEventBus> eventsProvider,
      Provider<VideoPresenter> playerProvider,
      Provider<ScreenController> screenLockProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<Activity> activityProvider,
      Provider<VideoPlayer> analyticsProvider) {
    return new VideoPlaybackPresenterFactory(eventsProvider, playerProvider, screenLockProvider, subscriptionsProvider, activityProvider, analyticsProvider);
  }
}
