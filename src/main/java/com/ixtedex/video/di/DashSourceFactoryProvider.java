/*
 * Builds a DASH chunk-source factory on top of a DataSource.Factory taken from another provider.
 * get() calls provideInstance, which pulls a data source factory from dataSourceFactoryProvider at
 * that moment. It then hands that factory to VideoModule.provideDashChunkSourceFactory and
 * null-checks the result. The dependency is fetched on each call, so each chunk-source factory
 * wraps whatever the upstream provider returns at that time.
 */
package com.ixtedex.video.di;

import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashSourceFactoryProvider implements Factory<DashChunkSource.Factory> {
  private final VideoModule module;

  /**
   * Held as a Provider and read only inside provideInstance, so no data source factory is built
   * until get() runs.
   */
  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  public DashSourceFactoryProvider(VideoModule module, Provider<DataSource.Factory> dataSourceFactoryProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public DashChunkSource.Factory get() {
    return provideInstance(module, dataSourceFactoryProvider);
  }

  public static DashChunkSource.Factory provideInstance(VideoModule module, Provider<DataSource.Factory> dataSourceFactoryProvider) {
    return proxyProvideDashChunkSourceFactory(module, dataSourceFactoryProvider.get());
  }

  public static DashSourceFactoryProvider create(VideoModule module, Provider<DataSource.Factory> dataSourceFactoryProvider) {
    return new DashSourceFactoryProvider(module, dataSourceFactoryProvider);
  }

  /**
   * Static form that takes an already resolved data source factory. A null from the module raises
   * a NullPointerException.
   */
  public static DashChunkSource.Factory proxyProvideDashChunkSourceFactory(VideoModule instance, DataSource.Factory dataSourceFactory) {
    return Preconditions.checkNotNull(instance.provideDashChunkSourceFactory(dataSourceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
