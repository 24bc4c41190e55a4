/*
 * Dagger factory that builds an AnalyticsSessionIdHelper backed by SharedPreferences. Each get()
 * pulls preferences from the provider and passes them to a new helper. This factory's output is
 * the input that AnalyticsSessionFactory's provider supplies when SessionIdMiddleware is built.
 * create() wraps the given provider in a new factory.
 */
package com.tortario.boomerang.common.analytics;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AnalyticsStoreFactory implements Factory<AnalyticsSessionIdHelper> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AnalyticsStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AnalyticsSessionIdHelper get() {
    return provideInstance(preferencesProvider);
  }

  public static AnalyticsSessionIdHelper provideInstance(Provider<SharedPreferences> preferencesProvider) {
    return new AnalyticsSessionIdHelper(preferencesProvider.get());
  }

  public static AnalyticsStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new AnalyticsStoreFactory(preferencesProvider);
  }
}
