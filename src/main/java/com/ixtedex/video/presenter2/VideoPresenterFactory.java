/*
 * Creates VideoPresenter objects for Dagger's Factory interface from ten injected providers. get
 * goes through provide to the static provideInstance, which resolves each provider once and calls
 * the presenter's constructor. newInstance only stores the providers in a new factory. The
 * presenter's constructor starts every plugin, sets up the subtitle layout and adds the player
 * view to the controls' container. Each get therefore has those side effects, not just an
 * allocation.
 */
package com.ixtedex.video.presenter2;

import dagger.internal.Factory;

import com.ixtedex.common.api.ApiErrorParser;
import com.ixtedex.video.controls.ControlsView;
import com.ixtedex.video.controller.InfoExtractor;
import com.ixtedex.video.cache.CacheManager;
import com.ixtedex.video.components.PlaybackController;
import com.ixtedex.video.playback.tracking.PlaybackPositionTracker;
import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.ixtedex.video.subtitles.SubtitleLayoutHandler;
import com.ixtedex.video.videoplayers.VideoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import java.util.List;

import javax.inject.Provider;

public final class VideoPresenterFactory implements Factory<VideoPresenter> {
  private final Provider<CacheManager> errorViewProvider;

  private final Provider<InfoExtractor> videoRequestProvider;

  /**
   * Supplies the VideoPlayer whose view the presenter embeds; it is the third constructor
   * argument.
   */
  private final Provider<VideoPlayer> videoInfoProvider;

  private final Provider<PlaybackPositionTracker> mediaSessionProvider;

  /**
   * Supplies the plugin list. The presenter iterates it to start and later stop each plugin, so an
   * empty list simply skips both loops.
   */
  private final Provider<List<PlaybackController>> pluginsProvider;

  private final Provider<PlaybackEventBus> analyticsProvider;

  private final Provider<ApiErrorParser> apiErrorParserProvider;

  /**
   * Supplies the SubtitleLayoutHandler, which the presenter uses only during construction and does
   * not keep.
   */
  private final Provider<SubtitleLayoutHandler> subtitlesProvider;

  private final Provider<ControlsView> controlsProvider;

  /**
   * Supplies the DrmSessionManager. If the provider returns null, a presenter is still built and
   * reports DRM as unsupported on every load.
   */
  private final Provider<DrmSessionManager> drmSessionProvider;

  public VideoPresenterFactory(Provider<CacheManager> errorViewProvider,
      Provider<InfoExtractor> videoRequestProvider, Provider<VideoPlayer> videoInfoProvider,
      Provider<PlaybackPositionTracker> mediaSessionProvider,
      Provider<List<PlaybackController>> pluginsProvider,
      Provider<PlaybackEventBus> analyticsProvider,
      Provider<ApiErrorParser> apiErrorParserProvider,
      Provider<SubtitleLayoutHandler> subtitlesProvider, Provider<ControlsView> controlsProvider,
      Provider<DrmSessionManager> drmSessionProvider) {
    this.errorViewProvider = errorViewProvider;
    this.videoRequestProvider = videoRequestProvider;
    this.videoInfoProvider = videoInfoProvider;
    this.mediaSessionProvider = mediaSessionProvider;
    this.pluginsProvider = pluginsProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiErrorParserProvider = apiErrorParserProvider;
    this.subtitlesProvider = subtitlesProvider;
    this.controlsProvider = controlsProvider;
    this.drmSessionProvider = drmSessionProvider;
  }

  @Override
  public VideoPresenter get() {
    return provide();
  }

  public VideoPresenter provide() {
    return provideInstance(errorViewProvider, videoRequestProvider, videoInfoProvider, mediaSessionProvider, pluginsProvider, analyticsProvider, apiErrorParserProvider, subtitlesProvider, controlsProvider, drmSessionProvider);
  }

  public static VideoPresenter provideInstance(Provider<CacheManager> errorViewProvider,
      Provider<InfoExtractor> videoRequestProvider, Provider<VideoPlayer> videoInfoProvider,
      Provider<PlaybackPositionTracker> mediaSessionProvider,
      Provider<List<PlaybackController>> pluginsProvider,
      Provider<PlaybackEventBus> analyticsProvider,
      Provider<ApiErrorParser> apiErrorParserProvider,
      Provider<SubtitleLayoutHandler> subtitlesProvider, Provider<ControlsView> controlsProvider,
      Provider<DrmSessionManager> drmSessionProvider) {
    // All ten arguments are resolved before the constructor runs, in parameter order. A provider
    // that throws stops the build before any plugin starts.
    return new VideoPresenter(errorViewProvider.get(), videoRequestProvider.get(), videoInfoProvider.get(), mediaSessionProvider.get(), pluginsProvider.get(), analyticsProvider.get(), apiErrorParserProvider.get(), subtitlesProvider.get(), controlsProvider.get(), drmSessionProvider.get());
  }

  public static VideoPresenterFactory newInstance(Provider<CacheManager> errorViewProvider,
      Provider<InfoExtractor> videoRequestProvider, Provider<VideoPlayer> videoInfoProvider,
      Provider<PlaybackPositionTracker> mediaSessionProvider,
      Provider<List<PlaybackController>> pluginsProvider,
      Provider<PlaybackEventBus> analyticsProvider,
      Provider<ApiErrorParser> apiErrorParserProvider,
      Provider<SubtitleLayoutHandler> subtitlesProvider, Provider<ControlsView> controlsProvider,
      Provider<DrmSessionManager> drmSessionProvider) {
    // Only stores the providers; nothing is resolved and no presenter or plugin starts until get
    // or provide is called.
    return new VideoPresenterFactory(errorViewProvider, videoRequestProvider, videoInfoProvider, mediaSessionProvider, pluginsProvider, analyticsProvider, apiErrorParserProvider, subtitlesProvider, controlsProvider, drmSessionProvider);
  }
}
