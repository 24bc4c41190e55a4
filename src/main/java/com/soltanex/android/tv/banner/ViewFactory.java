/*
 * Builds the BannerPresenter at the end of the banner chain: ServiceFactory's page data feeds
 * PresenterFactory's BannerViewPresenter, which this factory pairs with Android Resources. Each
 * get() constructs a new BannerPresenter and resolves both providers at that moment.
 */
package com.soltanex.android.tv.banner;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewFactory implements Factory<BannerPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<BannerViewPresenter> presenterProvider;

  public ViewFactory(Provider<Resources> resourcesProvider,
      Provider<BannerViewPresenter> presenterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BannerPresenter get() {
    return createInstance();
  }

  public BannerPresenter createInstance() {
    return provideViewFactory(resourcesProvider, presenterProvider);
  }

  public static BannerPresenter provideViewFactory(Provider<Resources> resourcesProvider,
      Provider<BannerViewPresenter> presenterProvider) {
    // Resources is fetched before the view presenter because Java evaluates arguments left to
    // right; if either provider throws, no BannerPresenter is built.
    return new BannerPresenter(resourcesProvider.get(), presenterProvider.get());
  }

  public static ViewFactory create(Provider<Resources> resourcesProvider,
      Provider<BannerViewPresenter> presenterProvider) {
    return new ViewFactory(resourcesProvider, presenterProvider);
  }
}
