/*
 * Builds a new VideoPlayerPresenter for dagger on each get, using eleven providers. The
 * constructor and create only store them. Both get and providePresenter route to the static
 * newPresenter, which resolves ten providers immediately and wraps the logger provider in a lazy
 * handle. The field comments name the constructor argument each provider feeds.
 */
package com.ixtedex.video.videoplayers;

import android.app.Activity;

import com.ixtedex.video.aspectratio.AspectRatioController;
import com.ixtedex.video.cache.CacheManager;
import com.ixtedex.video.controls.ControlsView;
import com.ixtedex.video.injection.MediaDataSourceFactory;
import com.ixtedex.video.logging.VideoEventLogger;
import com.ixtedex.video.playback.tracking.PlaybackPositionTracker;
import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerPresenterFactory implements Factory<VideoPlayerPresenter> {
  /**
   * Supplies the SimpleExoPlayer, which the presenter registers itself on as a listener.
   */
  private final Provider<SimpleExoPlayer> playerProvider;

  private final Provider<com.google.android.exoplayer2.ui.PlayerView> playerViewProvider;

  private final Provider<MediaDataSourceFactory> mediaSourceBuilderProvider;

  /**
   * Supplies the PlaybackEventBus, the fourth constructor argument.
   */
  private final Provider<PlaybackEventBus> analyticsProvider;

  /**
   * Supplies the CacheManager, the fifth argument.
   */
  private final Provider<CacheManager> eventSourceProvider;

  /**
   * Supplies the PlaybackPositionTracker, the sixth argument.
   */
  private final Provider<PlaybackPositionTracker> progressSourceProvider;

  /**
   * Supplies the VideoEventLogger. It is never resolved here, only wrapped lazily in newPresenter.
   */
  private final Provider<VideoEventLogger> loggerProvider;

  /**
   * Supplies the AspectRatioController, which the presenter uses only in its constructor to attach
   * the video surface.
   */
  private final Provider<AspectRatioController> rendererProvider;

  private final Provider<ControlsView> controlsProvider;

  private final Provider<Activity> activityProvider;

  /**
   * Supplies the FrameworkMediaDrm. The presenter checks it for null before releasing it.
   */
  private final Provider<FrameworkMediaDrm> sessionLockProvider;

  public PlayerPresenterFactory(
      Provider<SimpleExoPlayer> playerProvider,
      Provider<com.google.android.exoplayer2.ui.PlayerView> playerViewProvider,
      Provider<MediaDataSourceFactory> mediaSourceBuilderProvider,
      Provider<PlaybackEventBus> analyticsProvider,
      Provider<CacheManager> eventSourceProvider,
      Provider<PlaybackPositionTracker> progressSourceProvider,
      Provider<VideoEventLogger> loggerProvider,
      Provider<AspectRatioController> rendererProvider,
      Provider<ControlsView> controlsProvider,
      Provider<Activity> activityProvider,
      Provider<FrameworkMediaDrm> sessionLockProvider) {
    this.playerProvider = playerProvider;
    this.playerViewProvider = playerViewProvider;
    this.mediaSourceBuilderProvider = mediaSourceBuilderProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.progressSourceProvider = progressSourceProvider;
    this.loggerProvider = loggerProvider;
    this.rendererProvider = rendererProvider;
    this.controlsProvider = controlsProvider;
    this.activityProvider = activityProvider;
    this.sessionLockProvider = sessionLockProvider;
  }

  @Override
  public VideoPlayerPresenter get() {
    return providePresenter();
  }

  public VideoPlayerPresenter providePresenter() {
    return newPresenter(
        playerProvider,
        playerViewProvider,
        mediaSourceBuilderProvider,
        analyticsProvider,
        eventSourceProvider,
        progressSourceProvider,
        loggerProvider,
        rendererProvider,
        controlsProvider,
        activityProvider,
        sessionLockProvider);
  }

  public static VideoPlayerPresenter newPresenter(
      Provider<SimpleExoPlayer> playerProvider,
      Provider<com.google.android.exoplayer2.ui.PlayerView> playerViewProvider,
      Provider<MediaDataSourceFactory> mediaSourceBuilderProvider,
      Provider<PlaybackEventBus> analyticsProvider,
      Provider<CacheManager> eventSourceProvider,
      Provider<PlaybackPositionTracker> progressSourceProvider,
      Provider<VideoEventLogger> loggerProvider,
      Provider<AspectRatioController> rendererProvider,
      Provider<ControlsView> controlsProvider,
      Provider<Activity> activityProvider,
      Provider<FrameworkMediaDrm> sessionLockProvider) {
    // DoubleCheck.lazy defers creating the VideoEventLogger until the presenter first calls get on
    // it, and returns that same instance afterwards. Every other provider is resolved now. The
    // presenter constructor adds itself as a listener, so each build attaches another listener to
    // whatever player the provider returns.
    return new VideoPlayerPresenter(
        playerProvider.get(),
        playerViewProvider.get(),
        mediaSourceBuilderProvider.get(),
        analyticsProvider.get(),
        eventSourceProvider.get(),
        progressSourceProvider.get(),
        DoubleCheck.lazy(loggerProvider),
        rendererProvider.get(),
        controlsProvider.get(),
        activityProvider.get(),
        sessionLockProvider.get());
  }

  /**
   * Stores the providers without resolving any, so creating the factory builds nothing.
   */
  public static PlayerPresenterFactory create(
      Provider<SimpleExoPlayer> playerProvider,
      Provider<com.google.android.exoplayer2.ui.PlayerView> playerViewProvider,
      Provider<MediaDataSourceFactory> mediaSourceBuilderProvider,
      Provider<PlaybackEventBus> analyticsProvider,
      Provider<CacheManager> eventSourceProvider,
      Provider<PlaybackPositionTracker> progressSourceProvider,
      Provider<VideoEventLogger> loggerProvider,
      Provider<AspectRatioController> rendererProvider,
      Provider<ControlsView> controlsProvider,
      Provider<Activity> activityProvider,
      Provider<FrameworkMediaDrm> sessionLockProvider) {
    return new PlayerPresenterFactory(
        playerProvider,
        playerViewProvider,
        mediaSourceBuilderProvider,
        analyticsProvider,
        eventSourceProvider,
        progressSourceProvider,
        loggerProvider,
        rendererProvider,
        controlsProvider,
        activityProvider,
        sessionLockProvider);
  }
}
