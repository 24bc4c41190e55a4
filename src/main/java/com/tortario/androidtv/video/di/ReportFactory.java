/*
 * Supplies a MediaDataSourceFactory by passing a DashMediaDataSourceFactory from its provider to
 * TvVideoModule.provideFactory. The module decides whether to return the given factory itself or
 * another object built from it.
 */
package com.tortario.androidtv.video.di;

import com.ixtedex.video.injection.DashMediaDataSourceFactory;
import com.ixtedex.video.injection.MediaDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportFactory implements Factory<MediaDataSourceFactory> {
  private final TvVideoModule module;

  private final Provider<DashMediaDataSourceFactory> dashFactoryProvider;

  @Override
  public MediaDataSourceFactory get() {
    return provide();
  }

  public ReportFactory(TvVideoModule module,  Provider<DashMediaDataSourceFactory> dashFactoryProvider) {  this.module = module;
     this.dashFactoryProvider = dashFactoryProvider; }

  public MediaDataSourceFactory provide() {
    return provideInstance(module, dashFactoryProvider);
  }

  public static MediaDataSourceFactory provideInstance(TvVideoModule module, Provider<DashMediaDataSourceFactory> dashFactoryProvider) {
    return proxyProvideFactory(module, dashFactoryProvider.get());
  }

  public static ReportFactory create(TvVideoModule module, Provider<DashMediaDataSourceFactory> dashFactoryProvider) {
    return new ReportFactory(module, dashFactoryProvider);
  }

  /**
   * Throws a NullPointerException with this message when provideFactory returns null. Every get()
   * fetches the input again and calls the module again, so any reuse depends on how they are
   * scoped.
   */
  public static MediaDataSourceFactory proxyProvideFactory(TvVideoModule module, DashMediaDataSourceFactory dashFactory) {
    return Preconditions.checkNotNull(module.provideFactory(dashFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
