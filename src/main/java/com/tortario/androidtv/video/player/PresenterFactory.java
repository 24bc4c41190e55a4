/*
 * Builds a VideoPresenter on every get from seven providers. Six are resolved at once, in
 * constructor order. The VideoDataSource provider is wrapped with Dagger's DoubleCheck.lazy
 * instead, so the presenter receives a Lazy that calls the provider only when first asked and then
 * keeps that one value. The static create and createPresenter methods let callers either hold a
 * factory or build a presenter directly; neither resolves anything ahead of time.
 */
package com.tortario.androidtv.video.player;

import android.app.Activity;
import com.ixtedex.common.models.premium.PremiumInformation;
import com.ixtedex.common.optional.Optional;
import com.ixtedex.video.data.VideoDataSource;
import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.ixtedex.video.playbackinfo.series.SeriesInfoExtractor;
import com.ixtedex.video.watchnext.WatchNextLoadHelper;
import com.tortario.androidtv.premium.PremiumIntentHelper;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<VideoPresenter> {
  private final Provider<Activity> activityProvider;

  /**
   * Never resolved by this class itself; each presenter gets its own Lazy over it, so two
   * presenters do not share one Lazy's cached value.
   */
  private final Provider<VideoDataSource> videoDataProvider;

  /**
   * Supplies the SeriesInfoExtractor, the third constructor argument; routerProvider supplies the
   * WatchNextLoadHelper and settingsProvider the PremiumIntentHelper, so match fields to arguments
   * by type.
   */
  private final Provider<SeriesInfoExtractor> controllerProvider;

  private final Provider<WatchNextLoadHelper> routerProvider;

  private final Provider<PlaybackEventBus> sessionProvider;

  /**
   * Yields an Optional wrapper that is handed to the presenter as is, without being unwrapped
   * here.
   */
  private final Provider<Optional<PremiumInformation>> premiumProvider;

  private final Provider<PremiumIntentHelper> settingsProvider;

  public PresenterFactory(Provider<Activity> activityProvider,
      Provider<VideoDataSource> videoDataProvider, Provider<SeriesInfoExtractor> controllerProvider,
      Provider<WatchNextLoadHelper> routerProvider, Provider<PlaybackEventBus> sessionProvider,
      Provider<Optional<PremiumInformation>> premiumProvider,
      Provider<PremiumIntentHelper> settingsProvider) {
    this.activityProvider = activityProvider;
    this.videoDataProvider = videoDataProvider;
    this.controllerProvider = controllerProvider;
    this.routerProvider = routerProvider;
    this.sessionProvider = sessionProvider;
    this.premiumProvider = premiumProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VideoPresenter get() {
    return createPresenter(activityProvider, videoDataProvider, controllerProvider, routerProvider, sessionProvider, premiumProvider, settingsProvider);
  }

  public static VideoPresenter createPresenter(Provider<Activity> activityProvider,
      Provider<VideoDataSource> videoDataProvider, Provider<SeriesInfoExtractor> controllerProvider,
      Provider<WatchNextLoadHelper> routerProvider, Provider<PlaybackEventBus> sessionProvider,
      Provider<Optional<PremiumInformation>> premiumProvider,
      Provider<PremiumIntentHelper> settingsProvider) {
    // The argument order must match the VideoPresenter constructor. Wrapping the data source in
    // DoubleCheck.lazy does not call its provider, so only the other six providers run here, left
    // to right.
    return new VideoPresenter(activityProvider.get(), DoubleCheck.lazy(videoDataProvider), controllerProvider.get(), routerProvider.get(), sessionProvider.get(), premiumProvider.get(), settingsProvider.get());
  }

  public static PresenterFactory create(Provider<Activity> activityProvider,
      Provider<VideoDataSource> videoDataProvider, Provider<SeriesInfoExtractor> controllerProvider,
      Provider<WatchNextLoadHelper> routerProvider, Provider<PlaybackEventBus> sessionProvider,
      Provider<Optional<PremiumInformation>> premiumProvider,
      Provider<PremiumIntentHelper> settingsProvider) {
    return new PresenterFactory(activityProvider, videoDataProvider, controllerProvider, routerProvider, sessionProvider, premiumProvider, settingsProvider);
  }
}
