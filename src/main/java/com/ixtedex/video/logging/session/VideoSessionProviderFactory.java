/*
 * Supplies VideoSessionProvider objects from the BriteDatabase that dbProvider returns, and each
 * get() builds a new one through provide() and the static newInstance(). VideoSessionProvider
 * holds its session in an instance field and makes a random UUID on its first getSession(), so two
 * instances from this factory hand out different session ids.
 */
package com.ixtedex.video.logging.session;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoSessionProviderFactory implements Factory<VideoSessionProvider> {
  private final Provider<com.squareup.sqlbrite.BriteDatabase> dbProvider;

  public VideoSessionProviderFactory(Provider<com.squareup.sqlbrite.BriteDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VideoSessionProvider get() {
    return provide();
  }

  public VideoSessionProvider provide() {
    return VideoSessionProviderFactory.newInstance(dbProvider);
  }

  public static VideoSessionProvider newInstance(Provider<com.squareup.sqlbrite.BriteDatabase> dbProvider) {
    return new VideoSessionProvider(
        dbProvider.get()
    );
  }

  public static VideoSessionProviderFactory create(Provider<com.squareup.sqlbrite.BriteDatabase> dbProvider) {
    return new VideoSessionProviderFactory(dbProvider);
  }
}
