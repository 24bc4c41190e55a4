package com.ixtedex.video.logging.session;

import a.a.c_2;

/**
 * Every provide() creates a new VideoSessionProvider, and each one generates its own session id on
 * first use. Code that must share one session has to reuse a single instance.
 */
public final class VideoSessionProviderFactory implements c_2<VideoSessionProvider> {
  private final javax.a.a_2<com.squareup.a.a_2> dbProvider;

  public VideoSessionProviderFactory(javax.a.a_2<com.squareup.a.a_2> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VideoSessionProvider get() {
    return provide();
  }

  public VideoSessionProvider provide() {
    return VideoSessionProviderFactory.newInstance(dbProvider);
  }

  public static VideoSessionProvider newInstance(javax.a.a_2<com.squareup.a.a_2> dbProvider) {
    return new VideoSessionProvider(
        dbProvider.get()
    );
  }

  public static VideoSessionProviderFactory create(javax.a.a_2<com.squareup.a.a_2> dbProvider) {
    return new VideoSessionProviderFactory(dbProvider);
  }
}
