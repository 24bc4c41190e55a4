/*
 * Dagger factory that builds a SessionIdMiddleware around an AnalyticsSessionIdHelper. Each get()
 * asks storeProvider for a helper and wraps it in a new middleware. Whether the helper is shared
 * or fresh depends only on the provider's scope. create() builds a new factory around the given
 * provider.
 */
package com.tortario.boomerang.common.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsSessionFactory implements Factory<SessionIdMiddleware> {
  private final Provider<AnalyticsSessionIdHelper> storeProvider;

  public AnalyticsSessionFactory(Provider<AnalyticsSessionIdHelper> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SessionIdMiddleware get() {
    return provideInstance(storeProvider);
  }

  public static SessionIdMiddleware provideInstance(Provider<AnalyticsSessionIdHelper> storeProvider) {
    return new SessionIdMiddleware(storeProvider.get());
  }

  public static AnalyticsSessionFactory create(Provider<AnalyticsSessionIdHelper> storeProvider) {
    return new AnalyticsSessionFactory(storeProvider);
  }
}
