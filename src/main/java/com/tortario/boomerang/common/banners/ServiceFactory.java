/*
 * Dagger factory that builds a BannerClickHelper around an AnalyticsHelper. Each get() resolves
 * the provider and wraps the result in a new helper. create() returns a new factory bound to the
 * given provider.
 */
package com.tortario.boomerang.common.banners;

import dagger.internal.Factory;

import com.tortario.analytics.AnalyticsHelper;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<BannerClickHelper> {
  private final Provider<AnalyticsHelper> provider;

  public ServiceFactory(Provider<AnalyticsHelper> provider) {
    this.provider = provider;
  }

  @Override
  public BannerClickHelper get() {
    return provideInstance(provider);
  }

  public static BannerClickHelper provideInstance(Provider<AnalyticsHelper> provider) {
    return new BannerClickHelper(provider.get());
  }

  public static ServiceFactory create(Provider<AnalyticsHelper> provider) {
    return new ServiceFactory(provider);
  }
}
