/*
 * Supplies DashMediaDataSourceFactory objects for DASH playback by combining a DASH chunk source
 * factory, an upstream data source factory, the Application, an adaptive media source event
 * listener and a DRM session manager. create() wraps the five providers in a factory. get()
 * forwards to provide(), which forwards to the static newInstance(), where the providers are
 * resolved and the constructor runs.
 */
package com.ixtedex.video.injection;

import android.app.Application;

import dagger.internal.Factory;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.upstream.DataSource;
import javax.inject.Provider;

/**
 * Every call creates a new DashMediaDataSourceFactory and calls get() on all five stored
 * dependencies at that moment. Nothing is cached in this class.
 */
public final class DashPlayerFactory implements Factory<DashMediaDataSourceFactory> {
  /**
   * Each provider field is final and set once in the constructor. None is null-checked, so a null
   * provider only fails when get() is first called.
   */
  private final Provider<DashChunkSource.Factory> dashSourceFactoryProvider;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AdaptiveMediaSourceEventListenerImpl> listenerProvider;

  private final Provider<DrmSessionManager> drmSessionManagerProvider;

  public DashPlayerFactory(
      Provider<DashChunkSource.Factory> dashSourceFactoryProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<Application> applicationProvider,
      Provider<AdaptiveMediaSourceEventListenerImpl> listenerProvider,
      Provider<DrmSessionManager> drmSessionManagerProvider) {
    this.dashSourceFactoryProvider = dashSourceFactoryProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.listenerProvider = listenerProvider;
    this.drmSessionManagerProvider = drmSessionManagerProvider;
  }

  /**
   * Satisfies the Provider contract of dagger.internal.Factory, so any caller holding this as a
   * Provider gets a new DashMediaDataSourceFactory on each call.
   */
  @Override
  public DashMediaDataSourceFactory get() {
    return provide();
  }

  public DashMediaDataSourceFactory provide() {
    return DashPlayerFactory.newInstance(dashSourceFactoryProvider, dataSourceFactoryProvider, applicationProvider, listenerProvider, drmSessionManagerProvider);
  }

  /**
   * The arguments are passed by position, so their order must match the DashMediaDataSourceFactory
   * constructor: DASH source factory, data source factory, Application, listener, DRM session
   * manager. The static form
   * lets callers build one without a factory instance.
   */
  public static DashMediaDataSourceFactory newInstance(
      Provider<DashChunkSource.Factory> dashSourceFactoryProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<Application> applicationProvider,
      Provider<AdaptiveMediaSourceEventListenerImpl> listenerProvider,
      Provider<DrmSessionManager> drmSessionManagerProvider) {
    // Java evaluates arguments left to right, so the providers are asked in this order. If one
    // throws, the later ones are never called and no object is built.
    return new DashMediaDataSourceFactory(
        dashSourceFactoryProvider.get(), 
        dataSourceFactoryProvider.get(), 
        applicationProvider.get(), 
        listenerProvider.get(),
        drmSessionManagerProvider.get()
    );
  }

  /**
   * Only stores the providers. Nothing is resolved until get() or provide() runs, so building the
   * factory early costs no dependency lookups.
   */
  public static DashPlayerFactory create(
      Provider<DashChunkSource.Factory> dashSourceFactoryProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<Application> applicationProvider,
      Provider<AdaptiveMediaSourceEventListenerImpl> listenerProvider,
      Provider<DrmSessionManager> drmSessionManagerProvider) {
    return new DashPlayerFactory(dashSourceFactoryProvider, dataSourceFactoryProvider, applicationProvider, listenerProvider, drmSessionManagerProvider);
  }
}
