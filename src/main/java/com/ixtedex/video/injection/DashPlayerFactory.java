package com.ixtedex.video.injection;

import android.app.Application;

import a.a.c_2;

import com.google.android.exoplayer2.l.h;

/**
 * Every call creates a new DashMediaDataSourceFactory and calls get() on all four stored
 * dependencies at that moment. Nothing is cached in this class.
 */
public final class DashPlayerFactory implements c_2<DashMediaDataSourceFactory> {
  private final javax.a.a_2<com.google.android.exoplayer2.source.dash.a_2.a_3> dashSourceFactoryProvider;

  private final javax.a.a_2<h.a_2> dataSourceFactoryProvider;

  private final javax.a.a_2<Application> applicationProvider;

  private final javax.a.a_2<AdaptiveMediaSourceEventListenerImpl> listenerProvider;

  public DashPlayerFactory(
      javax.a.a_2<com.google.android.exoplayer2.source.dash.a_2.a_3> dashSourceFactoryProvider,
      javax.a.a_2<h.a_2> dataSourceFactoryProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<AdaptiveMediaSourceEventListenerImpl> listenerProvider) {
    this.dashSourceFactoryProvider = dashSourceFactoryProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public DashMediaDataSourceFactory get() {
    return provide();
  }

  public DashMediaDataSourceFactory provide() {
    return DashPlayerFactory.newInstance(dashSourceFactoryProvider, dataSourceFactoryProvider, applicationProvider, listenerProvider);
  }

  /**
   * The arguments are passed by position, so their order must match the DashMediaDataSourceFactory
   * constructor: DASH source factory, data source factory, Application, listener. The static form
   * lets callers build one without a factory instance.
   */
  public static DashMediaDataSourceFactory newInstance(
      javax.a.a_2<com.google.android.exoplayer2.source.dash.a_2.a_3> dashSourceFactoryProvider,
      javax.a.a_2<h.a_2> dataSourceFactoryProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<AdaptiveMediaSourceEventListenerImpl> listenerProvider) {
    return new DashMediaDataSourceFactory(
        dashSourceFactoryProvider.get(), 
        dataSourceFactoryProvider.get(), 
        applicationProvider.get(), 
        listenerProvider.get()
    );
  }

  public static DashPlayerFactory create(
      javax.a.a_2<com.google.android.exoplayer2.source.dash.a_2.a_3> dashSourceFactoryProvider,
      javax.a.a_2<h.a_2> dataSourceFactoryProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<AdaptiveMediaSourceEventListenerImpl> listenerProvider) {
    return new DashPlayerFactory(dashSourceFactoryProvider, dataSourceFactoryProvider, applicationProvider, listenerProvider);
  }
}
