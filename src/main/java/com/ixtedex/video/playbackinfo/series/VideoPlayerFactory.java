/*
 * Creates SeriesInformationMapper objects for Dagger's Factory interface from eight injected
 * providers. These cover Android resources, the hosting Activity, an optional mapper delegate and
 * a PlayerController, among others. get delegates to provide, which passes the stored providers to
 * the static provideInstance. That method resolves each provider once and calls the mapper's
 * constructor. newInstance builds only the factory itself.
 */
package com.ixtedex.video.playbackinfo.series;

import dagger.internal.Factory;

import android.app.Activity;
import android.content.res.Resources;

import com.ixtedex.common.images.ImageAssetBuilder;
import com.ixtedex.common.optional.Optional;
import com.ixtedex.video.controller.PlayerController;
import com.ixtedex.video.analytics.VideoEventBuilder;
import com.ixtedex.video.logging.session.VideoSessionProvider;
import com.ixtedex.video.watchnext.WatchNextApi;

import javax.inject.Provider;

public final class VideoPlayerFactory implements Factory<SeriesInformationMapper> {
  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies the WatchNextApi, which is the mapper's second constructor argument.
   */
  private final Provider<WatchNextApi> configProvider;

  /**
   * Supplies the VideoSessionProvider, the third constructor argument.
   */
  private final Provider<VideoSessionProvider> loggerProvider;

  /**
   * Supplies the ImageAssetBuilder, the fourth argument; the next field supplies the
   * VideoEventBuilder, the fifth.
   */
  private final Provider<ImageAssetBuilder> analyticsProvider;

  private final Provider<VideoEventBuilder> settingsProvider;

  private final Provider<Activity> activityProvider;

  /**
   * Supplies an Optional around an AppSeriesInfoMapperDelegate of any type parameter. The Optional
   * itself is handed to the mapper and is not unwrapped here.
   */
  private final Provider<Optional<AppSeriesInfoMapperDelegate<?>>> eventBusProvider;

  /**
   * Supplies the PlayerController, which is the last constructor argument.
   */
  private final Provider<PlayerController> controllerProvider;

  public VideoPlayerFactory(Provider<Resources> resourcesProvider,
      Provider<WatchNextApi> configProvider, Provider<VideoSessionProvider> loggerProvider,
      Provider<ImageAssetBuilder> analyticsProvider, Provider<VideoEventBuilder> settingsProvider,
      Provider<Activity> activityProvider,
      Provider<Optional<AppSeriesInfoMapperDelegate<?>>> eventBusProvider,
      Provider<PlayerController> controllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public SeriesInformationMapper get() {
    return provide();
  }

  public SeriesInformationMapper provide() {
    return provideInstance(resourcesProvider, configProvider, loggerProvider, analyticsProvider, settingsProvider, activityProvider, eventBusProvider, controllerProvider);
  }

  public static SeriesInformationMapper provideInstance(Provider<Resources> resourcesProvider,
      Provider<WatchNextApi> configProvider, Provider<VideoSessionProvider> loggerProvider,
      Provider<ImageAssetBuilder> analyticsProvider, Provider<VideoEventBuilder> settingsProvider,
      Provider<Activity> activityProvider,
      Provider<Optional<AppSeriesInfoMapperDelegate<?>>> eventBusProvider,
      Provider<PlayerController> controllerProvider) {
    // Resolves each provider once per call, in constructor parameter order. Every mapper built
    // here therefore triggers its own call to each provider, including the Activity and Resources
    // providers.
    return new SeriesInformationMapper(resourcesProvider.get(), configProvider.get(), loggerProvider.get(), analyticsProvider.get(), settingsProvider.get(), activityProvider.get(), eventBusProvider.get(), controllerProvider.get());
  }

  public static VideoPlayerFactory newInstance(Provider<Resources> resourcesProvider,
      Provider<WatchNextApi> configProvider, Provider<VideoSessionProvider> loggerProvider,
      Provider<ImageAssetBuilder> analyticsProvider, Provider<VideoEventBuilder> settingsProvider,
      Provider<Activity> activityProvider,
      Provider<Optional<AppSeriesInfoMapperDelegate<?>>> eventBusProvider,
      Provider<PlayerController> controllerProvider) {
    // Stores the eight providers without resolving any of them, so no Activity or Resources lookup
    // happens until get or provide is called.
    return new VideoPlayerFactory(resourcesProvider, configProvider, loggerProvider, analyticsProvider, settingsProvider, activityProvider, eventBusProvider, controllerProvider);
  }
}
