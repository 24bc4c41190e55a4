/*
 * Builds ImageAssetBuilder objects from an AppConfig supplied through a Provider. get() goes
 * through createInstance() to the static provideInstance(), and create() wraps a provider in a
 * factory.
 */
package com.ixtedex.common.images;

import dagger.internal.Factory;

import com.ixtedex.common.application.AppConfig;

import javax.inject.Provider;

public final class AppConfigHolder_Factory implements Factory<ImageAssetBuilder> {
  private final Provider<AppConfig> appConfigProvider;

  public AppConfigHolder_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ImageAssetBuilder get() {
    return createInstance();
  }

  public ImageAssetBuilder createInstance() {
    return provideInstance(appConfigProvider);
  }

  public static ImageAssetBuilder provideInstance(Provider<AppConfig> appConfigProvider) {
    // The provider is read on every call, so each get() returns a new ImageAssetBuilder over
    // whatever AppConfig the provider hands back at that moment.
    return new ImageAssetBuilder(appConfigProvider.get());
  }

  public static AppConfigHolder_Factory create(Provider<AppConfig> appConfigProvider) {
    return new AppConfigHolder_Factory(appConfigProvider);
  }
}
