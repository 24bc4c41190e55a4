/*
 * Creates BannerPageData objects that hold a Provider of BannerItemPresenter rather than a single
 * presenter.
 */
package com.soltanex.android.tv.banner;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<BannerPageData> {
  private final Provider<BannerItemPresenter> dependencyProvider;

  public ServiceFactory(Provider<BannerItemPresenter> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BannerPageData get() {
    return createInstance();
  }

  public BannerPageData createInstance() {
    return provideService(dependencyProvider);
  }

  public static BannerPageData provideService(Provider<BannerItemPresenter> dependencyProvider) {
    // The provider itself is passed, not its value, so BannerPageData can ask for item presenters
    // later and as often as it needs; through DataSourceFactory, each request builds a fresh one.
    return new BannerPageData(dependencyProvider);
  }

  public static ServiceFactory create(Provider<BannerItemPresenter> dependencyProvider) {
    return new ServiceFactory(dependencyProvider);
  }
}
