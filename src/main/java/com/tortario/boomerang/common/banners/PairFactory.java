/*
 * Dagger factory that builds a BannerHelper from an AppConfig and a UserSessionManager. Each get()
 * resolves both providers, configuration first and session second, and passes them in that order
 * to a new BannerHelper. Swapping the providers would not compile, because their types differ. The
 * static provideInstance lets callers build a helper from providers without creating a factory.
 * create() returns a new factory for each call.
 */
package com.tortario.boomerang.common.banners;

import dagger.internal.Factory;

import com.ixtedex.common.application.AppConfig;
import com.ixtedex.common.session.UserSessionManager;

import javax.inject.Provider;

public final class PairFactory implements Factory<BannerHelper> {
  private final Provider<AppConfig> sourceProvider;

  private final Provider<UserSessionManager> sessionProvider;

  public PairFactory(Provider<AppConfig> sourceProvider, Provider<UserSessionManager> sessionProvider) {
    this.sourceProvider = sourceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BannerHelper get() {
    return provideInstance(sourceProvider, sessionProvider);
  }

  public static BannerHelper provideInstance(Provider<AppConfig> sourceProvider, Provider<UserSessionManager> sessionProvider) {
    return new BannerHelper(sourceProvider.get(), sessionProvider.get());
  }

  public static PairFactory create(Provider<AppConfig> sourceProvider, Provider<UserSessionManager> sessionProvider) {
    return new PairFactory(sourceProvider, sessionProvider);
  }
}
