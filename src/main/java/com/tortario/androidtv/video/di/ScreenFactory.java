/*
 * Supplies an InfoExtractor by passing a SeriesInfoExtractor to
 * TvVideoModule.provideInfoExtractor. get(), provide() and provideInstance all lead to
 * proxyProvideInfoExtractor.
 */
package com.tortario.androidtv.video.di;

import com.ixtedex.video.controller.InfoExtractor;
import com.ixtedex.video.playbackinfo.series.SeriesInfoExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenFactory implements Factory<InfoExtractor> {
  private final TvVideoModule module;

  private final Provider<SeriesInfoExtractor> seriesInfoExtractorProvider;

  @Override
  public InfoExtractor get() {
    return provide();
  }

  public ScreenFactory(TvVideoModule module,  Provider<SeriesInfoExtractor> seriesInfoExtractorProvider) {  this.module = module;
     this.seriesInfoExtractorProvider = seriesInfoExtractorProvider; }

  public InfoExtractor provide() {
    return provideInstance(module, seriesInfoExtractorProvider);
  }

  public static InfoExtractor provideInstance(TvVideoModule module, Provider<SeriesInfoExtractor> seriesInfoExtractorProvider) {
    // The SeriesInfoExtractor is fetched eagerly, once per get() and before the module runs, so an
    // exception from that provider surfaces here and the module is not called.
    return proxyProvideInfoExtractor(module, seriesInfoExtractorProvider.get());
  }

  public static ScreenFactory create(TvVideoModule module, Provider<SeriesInfoExtractor> seriesInfoExtractorProvider) {
    return new ScreenFactory(module, seriesInfoExtractorProvider);
  }

  /**
   * A null InfoExtractor from the module becomes a NullPointerException carrying this message
   * instead of a null return.
   */
  public static InfoExtractor proxyProvideInfoExtractor(TvVideoModule module, SeriesInfoExtractor seriesInfoExtractor) {
    return Preconditions.checkNotNull(module.provideInfoExtractor(seriesInfoExtractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
