/*
 * Builds a SessionBootstrap from a UserSessionManager, Api5, UserApi, AppConfig and CatalogHelper,
 * each held as its own Provider. get() goes through provide() to the static newInstance, which
 * resolves all five providers on every call. Whether instances are shared therefore depends on the
 * providers passed in, not on this class. create() only stores the providers and resolves nothing
 * until get().
 */
package com.ixtedex.common.session;

import dagger.internal.Factory;

import com.ixtedex.common.api.Api5;
import com.ixtedex.common.application.AppConfig;
import com.ixtedex.common.session.catalog.CatalogHelper;
import com.tortario.common.api.user.UserApi;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<SessionBootstrap> {
  private final Provider<UserSessionManager> sessionStoreProvider;

  private final Provider<Api5> api5Provider;

  private final Provider<UserApi> userApiProvider;

  /**
   * trackerProvider supplies the AppConfig that goes in as the fourth constructor argument.
   */
  private final Provider<AppConfig> trackerProvider;

  /**
   * premiumSessionStateProvider supplies the CatalogHelper that goes in last.
   */
  private final Provider<CatalogHelper> premiumSessionStateProvider;

  public SessionManagerFactory(
      Provider<UserSessionManager> sessionStoreProvider,
      Provider<Api5> api5Provider,
      Provider<UserApi> userApiProvider,
      Provider<AppConfig> trackerProvider,
      Provider<CatalogHelper> premiumSessionStateProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.api5Provider = api5Provider;
    this.userApiProvider = userApiProvider;
    this.trackerProvider = trackerProvider;
    this.premiumSessionStateProvider = premiumSessionStateProvider;
  }

  @Override
  public SessionBootstrap get() {
    return provide();
  }

  public SessionBootstrap provide() {
    return newInstance(sessionStoreProvider, api5Provider, userApiProvider, trackerProvider, premiumSessionStateProvider);
  }

  public static SessionBootstrap newInstance(
      Provider<UserSessionManager> sessionStoreProvider,
      Provider<Api5> api5Provider,
      Provider<UserApi> userApiProvider,
      Provider<AppConfig> trackerProvider,
      Provider<CatalogHelper> premiumSessionStateProvider) {
    // Argument order must match SessionBootstrap's constructor; providers resolve left to right,
    // so an exception from one leaves the later ones unresolved.
    return new SessionBootstrap(sessionStoreProvider.get(), api5Provider.get(), userApiProvider.get(), trackerProvider.get(), premiumSessionStateProvider.get());
  }

  /**
   * Creates a generated factory for {@link SessionBootstrap}.
   */
  public static SessionManagerFactory create(
      Provider<UserSessionManager> sessionStoreProvider,
      Provider<Api5> api5Provider,
      Provider<UserApi> userApiProvider,
      Provider<AppConfig> trackerProvider,
      Provider<CatalogHelper> premiumSessionStateProvider) {
    return new SessionManagerFactory(sessionStoreProvider, api5Provider, userApiProvider, trackerProvider, premiumSessionStateProvider);
  }
}
