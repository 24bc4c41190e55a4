/*
 * Creates a BannerViewPresenter around the BannerPageData that the provider returns when get()
 * runs, so each presenter takes whatever page data instance the provider hands out at that time.
 */
package com.soltanex.android.tv.banner;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<BannerViewPresenter> {
  private final Provider<BannerPageData> bootstrapProvider;

  public PresenterFactory(Provider<BannerPageData> bootstrapProvider) {
    this.bootstrapProvider = bootstrapProvider;
  }

  @Override
  public BannerViewPresenter get() {
    return createInstance();
  }

  public BannerViewPresenter createInstance() {
    return providePresenter(bootstrapProvider);
  }

  public static BannerViewPresenter providePresenter(
      Provider<BannerPageData> bootstrapProvider) {
    // Nothing is cached here, so two get() calls build two presenters.
    return new BannerViewPresenter(bootstrapProvider.get());
  }

  public static PresenterFactory create(Provider<BannerPageData> bootstrapProvider) {
    return new PresenterFactory(bootstrapProvider);
  }
}
