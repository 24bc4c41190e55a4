/*
 * Builds SeriesInfoExtractor objects for Dagger's Factory interface from four injected providers.
 * The instance path runs get, then provide, then the static provideInstance, which reads each
 * provider once per call and passes the results to the extractor's constructor. The static
 * newInstance only wraps the providers in a new factory and builds no extractor.
 */
package com.ixtedex.video.playbackinfo.series;

import dagger.internal.Factory;

import com.ixtedex.video.api.ApiService;
import com.ixtedex.video.api.StreamApiDelegate;
import com.ixtedex.video.playbackbus.PlaybackEventBus;

import javax.inject.Provider;

public final class PlayerComponentFactory implements Factory<SeriesInfoExtractor> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<StreamApiDelegate> clientProvider;

  private final Provider<SeriesInformationMapper> videoInfoProvider;

  private final Provider<PlaybackEventBus> playbackStateProvider;

  public PlayerComponentFactory(Provider<ApiService> serviceProvider,
      Provider<StreamApiDelegate> clientProvider,
      Provider<SeriesInformationMapper> videoInfoProvider,
      Provider<PlaybackEventBus> playbackStateProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
    this.videoInfoProvider = videoInfoProvider;
    this.playbackStateProvider = playbackStateProvider;
  }

  @Override
  public SeriesInfoExtractor get() {
    return provide();
  }

  public SeriesInfoExtractor provide() {
    return provideInstance(serviceProvider, clientProvider, videoInfoProvider, playbackStateProvider);
  }

  public static SeriesInfoExtractor provideInstance(Provider<ApiService> serviceProvider,
      Provider<StreamApiDelegate> clientProvider,
      Provider<SeriesInformationMapper> videoInfoProvider,
      Provider<PlaybackEventBus> playbackStateProvider) {
    // Providers are read in constructor argument order: API service, stream delegate, mapper,
    // event bus. Whether a provider returns a shared object or a new one depends on the binding
    // behind it, not on this method.
    return new SeriesInfoExtractor(serviceProvider.get(), clientProvider.get(), videoInfoProvider.get(), playbackStateProvider.get());
  }

  public static PlayerComponentFactory newInstance(Provider<ApiService> serviceProvider,
      Provider<StreamApiDelegate> clientProvider,
      Provider<SeriesInformationMapper> videoInfoProvider,
      Provider<PlaybackEventBus> playbackStateProvider) {
    // Stores the providers without calling any of them, so no dependency is created until get or
    // provide runs.
    return new PlayerComponentFactory(serviceProvider, clientProvider, videoInfoProvider, playbackStateProvider);
  }
}
