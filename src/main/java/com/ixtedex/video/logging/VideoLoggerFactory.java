/*
 * Supplies VideoLogger objects, each wrapping whatever BriteDatabase dbProvider returns when get()
 * is called. create() stores the provider, and get() reaches the static newInstance() through
 * provide(), building a new VideoLogger on every call.
 */
package com.ixtedex.video.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoLoggerFactory implements Factory<VideoLogger> {
  private final Provider<com.squareup.sqlbrite.BriteDatabase> dbProvider;

  public VideoLoggerFactory(Provider<com.squareup.sqlbrite.BriteDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VideoLogger get() {
    return provide();
  }

  public VideoLogger provide() {
    return VideoLoggerFactory.newInstance(dbProvider);
  }

  public static VideoLogger newInstance(Provider<com.squareup.sqlbrite.BriteDatabase> dbProvider) {
    return new VideoLogger(
        dbProvider.get()
    );
  }

  public static VideoLoggerFactory create(Provider<com.squareup.sqlbrite.BriteDatabase> dbProvider) {
    return new VideoLoggerFactory(dbProvider);
  }
}
