package com.ixtedex.video.logging;

import a.a.c_2;

/**
 * Every call creates a new VideoLogger and calls get() on dbProvider at that moment. Nothing is
 * cached in this class.
 */
public final class VideoLoggerFactory implements c_2<VideoLogger> {
  private final javax.a.a_2<com.squareup.a.a_2> dbProvider;

  public VideoLoggerFactory(javax.a.a_2<com.squareup.a.a_2> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VideoLogger get() {
    return provide();
  }

  public VideoLogger provide() {
    return VideoLoggerFactory.newInstance(dbProvider);
  }

  public static VideoLogger newInstance(javax.a.a_2<com.squareup.a.a_2> dbProvider) {
    return new VideoLogger(
        dbProvider.get()
    );
  }

  public static VideoLoggerFactory create(javax.a.a_2<com.squareup.a.a_2> dbProvider) {
    return new VideoLoggerFactory(dbProvider);
  }
}
