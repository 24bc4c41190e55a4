/*
 * Creates the DataSource.Factory used to fetch media, built from the Application and a
 * DefaultBandwidthMeter. get() goes through provideInstance, which resolves both providers, the
 * application first and then the meter. It passes them to VideoModule.provideDataSourceFactory and
 * null-checks the result. In the module, the same meter instance goes to both the HTTP upstream
 * factory and the outer default factory, so transfers from either layer report to one meter.
 */
package com.ixtedex.video.di;

import android.app.Application;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceFactoryProvider implements Factory<DataSource.Factory> {
  private final VideoModule module;

  private final Provider<Application> applicationProvider;

  /**
   * When this is backed by BandwidthMeterProvider, each get() here receives a new meter rather
   * than a shared one.
   */
  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public DataSourceFactoryProvider(VideoModule module, Provider<Application> applicationProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public DataSource.Factory get() {
    return provideInstance(module, applicationProvider, bandwidthMeterProvider);
  }

  public static DataSource.Factory provideInstance(VideoModule module, Provider<Application> applicationProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    // Both get() calls run on every invocation, so dependencies are resolved again for each
    // factory built.
    return proxyProvideDataSourceFactory(module, applicationProvider.get(), bandwidthMeterProvider.get());
  }

  public static DataSourceFactoryProvider create(VideoModule module, Provider<Application> applicationProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    return new DataSourceFactoryProvider(module, applicationProvider, bandwidthMeterProvider);
  }

  public static DataSource.Factory proxyProvideDataSourceFactory(VideoModule instance, Application application, DefaultBandwidthMeter bandwidthMeter) {
    return Preconditions.checkNotNull(instance.provideDataSourceFactory(application, bandwidthMeter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
