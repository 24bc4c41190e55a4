/*
 * Builds the list of PlaybackController objects by passing nine dependencies to
 * VideoModule.providePlaybackControllers. get() goes through provide() to the static
 * provideInstance, which fetches eight dependencies eagerly from their providers and wraps the
 * ninth, the VideoEventListener, in a Lazy. The module's list is checked for null before it is
 * returned; its contents and order are decided entirely by the module.
 */
package com.tortario.androidtv.video.di;

import android.app.Activity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.ixtedex.video.components.PlaybackController;
import com.ixtedex.video.components.logging.VideoEventLoggingComponent;
import com.ixtedex.video.components.mediasession.MediaSessionComponent;
import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.tortario.androidtv.video.VideoEventListener;
import com.tortario.androidtv.video.config.TvVideoConfig;
import com.tortario.androidtv.video.player.VideoPresenter;
import com.tortario.androidtv.video.player.VideoSession2;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PlaylistProviderFactory implements Factory<List<PlaybackController>> {
  private final VideoModule module;

  private final Provider<VideoEventLoggingComponent> loggingComponentProvider;

  private final Provider<VideoPresenter> videoPresenterProvider;

  private final Provider<VideoSession2> videoSessionProvider;

  private final Provider<MediaSessionComponent> mediaSessionComponentProvider;

  private final Provider<TvVideoConfig> videoConfigProvider;

  private final Provider<PlaybackEventBus> playbackEventBusProvider;

  /**
   * The SimpleExoPlayer is fetched eagerly, so the player instance exists before any controller
   * receives it.
   */
  private final Provider<SimpleExoPlayer> playerProvider;

  private final Provider<Activity> activityProvider;

  /**
   * Kept as a Provider and only ever turned into a Lazy, so building the controller list creates
   * no VideoEventListener.
   */
  private final Provider<VideoEventListener> videoEventListenerProvider;

  /**
   * Every get() builds a fresh list by calling the module again; this factory caches nothing.
   */
  @Override
  public List<PlaybackController> get() {
    return provide();
  }

  /**
   * Stores the ten references without calling any provider, so constructing the factory creates no
   * player, session or activity.
   */
  public PlaylistProviderFactory(VideoModule module,  Provider<VideoEventLoggingComponent> loggingComponentProvider,  Provider<VideoPresenter> videoPresenterProvider,  Provider<VideoSession2> videoSessionProvider,  Provider<MediaSessionComponent> mediaSessionComponentProvider,  Provider<TvVideoConfig> videoConfigProvider,  Provider<PlaybackEventBus> playbackEventBusProvider,  Provider<SimpleExoPlayer> playerProvider,  Provider<Activity> activityProvider,  Provider<VideoEventListener> videoEventListenerProvider) {  this.module = module;
     this.loggingComponentProvider = loggingComponentProvider;
     this.videoPresenterProvider = videoPresenterProvider;
     this.videoSessionProvider = videoSessionProvider;
     this.mediaSessionComponentProvider = mediaSessionComponentProvider;
     this.videoConfigProvider = videoConfigProvider;
     this.playbackEventBusProvider = playbackEventBusProvider;
     this.playerProvider = playerProvider;
     this.activityProvider = activityProvider;
     this.videoEventListenerProvider = videoEventListenerProvider; }

  public List<PlaybackController> provide() {
    return provideInstance(module, loggingComponentProvider, videoPresenterProvider, videoSessionProvider, mediaSessionComponentProvider, videoConfigProvider, playbackEventBusProvider, playerProvider, activityProvider, videoEventListenerProvider);
  }

  public static List<PlaybackController> provideInstance(VideoModule module, Provider<VideoEventLoggingComponent> loggingComponentProvider, Provider<VideoPresenter> videoPresenterProvider, Provider<VideoSession2> videoSessionProvider, Provider<MediaSessionComponent> mediaSessionComponentProvider, Provider<TvVideoConfig> videoConfigProvider, Provider<PlaybackEventBus> playbackEventBusProvider, Provider<SimpleExoPlayer> playerProvider, Provider<Activity> activityProvider, Provider<VideoEventListener> videoEventListenerProvider) {
    // Calls the eight eager providers in parameter order; if any of them throws, the module is
    // never called. The listener goes through DoubleCheck.lazy. If the provider is
    // VideoControllerFactory, this postpones fetching its player, activity, controls and other
    // inputs until a controller first asks for the listener. That single instance is then cached
    // for this list only, so lists from two get() calls share a listener only if the provider
    // itself is scoped.
    return proxyProvidePlaybackControllers(module, loggingComponentProvider.get(), videoPresenterProvider.get(), videoSessionProvider.get(), mediaSessionComponentProvider.get(), videoConfigProvider.get(), playbackEventBusProvider.get(), playerProvider.get(), activityProvider.get(), DoubleCheck.lazy(videoEventListenerProvider));
  }

  public static PlaylistProviderFactory create(VideoModule module, Provider<VideoEventLoggingComponent> loggingComponentProvider, Provider<VideoPresenter> videoPresenterProvider, Provider<VideoSession2> videoSessionProvider, Provider<MediaSessionComponent> mediaSessionComponentProvider, Provider<TvVideoConfig> videoConfigProvider, Provider<PlaybackEventBus> playbackEventBusProvider, Provider<SimpleExoPlayer> playerProvider, Provider<Activity> activityProvider, Provider<VideoEventListener> videoEventListenerProvider) {
    return new PlaylistProviderFactory(module, loggingComponentProvider, videoPresenterProvider, videoSessionProvider, mediaSessionComponentProvider, videoConfigProvider, playbackEventBusProvider, playerProvider, activityProvider, videoEventListenerProvider);
  }

  /**
   * Static entry point that takes ready values plus the Lazy listener. It throws a
   * NullPointerException with this message if the module returns null, but it checks neither the
   * individual arguments nor the list's elements.
   */
  public static List<PlaybackController> proxyProvidePlaybackControllers(VideoModule module, VideoEventLoggingComponent loggingComponent, VideoPresenter videoPresenter, VideoSession2 videoSession, MediaSessionComponent mediaSessionComponent, TvVideoConfig videoConfig, PlaybackEventBus playbackEventBus, SimpleExoPlayer player, Activity activity, Lazy<VideoEventListener> videoEventListener) {
    return Preconditions.checkNotNull(module.providePlaybackControllers(loggingComponent, videoPresenter, videoSession, mediaSessionComponent, videoConfig, playbackEventBus, player, activity, videoEventListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
