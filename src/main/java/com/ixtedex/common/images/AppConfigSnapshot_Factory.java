/*
 * Builds PredictiveAssetBuilder objects from an AppConfig supplied through a Provider. get() goes
 * through createInstance() to the static provideInstance(), and create() wraps a provider in a
 * factory.
 */
package com.ixtedex.common.images;

import dagger.internal.Factory;

import com.ixtedex.common.application.AppConfig;

import javax.inject.Provider;

public final class AppConfigSnapshot_Factory implements Factory<PredictiveAssetBuilder> {
  private final Provider<AppConfig> appConfigProvider;

  public AppConfigSnapshot_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public PredictiveAssetBuilder get() {
    return createInstance();
  }

  public PredictiveAssetBuilder createInstance() {
    return provideInstance(appConfigProvider);
  }

  public static PredictiveAssetBuilder provideInstance(Provider<AppConfig> appConfigProvider) {
    // The provider is read on every call, so each get() returns a new PredictiveAssetBuilder over
    // whatever AppConfig the provider hands back at that moment.
    return new PredictiveAssetBuilder(appConfigProvider.get());
  }

  public static AppConfigSnapshot_Factory create(Provider<AppConfig> appConfigProvider) {
    return new AppConfigSnapshot_Factory(appConfigProvider);
  }
}
