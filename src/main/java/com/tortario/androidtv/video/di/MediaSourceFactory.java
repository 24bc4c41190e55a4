/*
 * Supplies a DrmSessionManager from TvVideoModule, fed by the Application and an
 * Optional<UserSession>; both are fetched from their providers on every get(). Unlike the other
 * module-backed factories here, the result is passed back with no null check.
 */
package com.tortario.androidtv.video.di;

import android.app.Application;

import com.ixtedex.common.optional.Optional;
import com.ixtedex.common.session.UserSession;

import com.google.android.exoplayer2.drm.DrmSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSourceFactory implements Factory<DrmSessionManager> {
  private final TvVideoModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The session arrives wrapped in Optional, so the module receives a value even when no session
   * is present and has to handle the empty case itself.
   */
  private final Provider<Optional<UserSession>> userSessionProvider;

  @Override
  public DrmSessionManager get() {
    return provide();
  }

  public MediaSourceFactory(TvVideoModule module,  Provider<Application> applicationProvider,  Provider<Optional<UserSession>> userSessionProvider) {  this.module = module;
     this.applicationProvider = applicationProvider;
     this.userSessionProvider = userSessionProvider; }

  public DrmSessionManager provide() {
    return provideInstance(module, applicationProvider, userSessionProvider);
  }

  public static DrmSessionManager provideInstance(TvVideoModule module, Provider<Application> applicationProvider, Provider<Optional<UserSession>> userSessionProvider) {
    return proxyProvideDrmSessionManager(module, applicationProvider.get(), userSessionProvider.get());
  }

  public static MediaSourceFactory create(TvVideoModule module, Provider<Application> applicationProvider, Provider<Optional<UserSession>> userSessionProvider) {
    return new MediaSourceFactory(module, applicationProvider, userSessionProvider);
  }

  /**
   * Returns whatever provideDrmSessionManager gives, so a null manager reaches the caller of get()
   * unchanged.
   */
  public static DrmSessionManager proxyProvideDrmSessionManager(TvVideoModule module, Application application, Optional<UserSession> userSession) {
    return module.provideDrmSessionManager(application, userSession);
  }
}
