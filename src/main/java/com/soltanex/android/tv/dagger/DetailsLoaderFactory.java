/*
 * Yields a SeriesDetailConfig by passing a CardPresenterConfig from its provider to
 * BoomTvModule.provideSeriesDetailConfig and rejecting a null result. There is no static create(),
 * so the factory is built through its public constructor.
 */
package com.soltanex.android.tv.dagger;

import com.tortario.androidtv.cardpresenter.CardPresenterConfig;
import com.tortario.androidtv.series.details.load.SeriesDetailConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailsLoaderFactory implements Factory<SeriesDetailConfig> {
  private final BoomTvModule module;
  private final Provider<CardPresenterConfig> loaderProvider;

  public DetailsLoaderFactory(BoomTvModule module, Provider<CardPresenterConfig> loaderProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
  }


  @Override
  public SeriesDetailConfig get() {
    return createInstance();
  }

  public SeriesDetailConfig createInstance() {
    return DetailsLoaderFactory.provideDetailsLoader(module, loaderProvider);
  }

  public static SeriesDetailConfig provideDetailsLoader(
      BoomTvModule module,
      Provider<CardPresenterConfig> loaderProvider) {
    // The card config is fetched on every call, so each SeriesDetailConfig gets whatever instance
    // the provider returns at that time.
    return DetailsLoaderFactory.provideDetailsLoaderChecked(module, loaderProvider.get());
  }

  public static SeriesDetailConfig provideDetailsLoaderChecked(
      BoomTvModule instance,
      CardPresenterConfig cardPresenterConfig) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSeriesDetailConfig(cardPresenterConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
