/*
 * Builds a new BannerItemPresenter each time get() is called, and resolves its four collaborators
 * from the injected providers at that moment rather than when the factory is constructed. Both
 * get() and createInstance() go to the static provideDataSource, which component code can also
 * call directly with its own providers. The static create() wraps the providers in a reusable
 * factory.
 */
package com.soltanex.android.tv.banner;

import com.ixtedex.common.api.Api5;
import com.ixtedex.common.images.ImageAssetBuilder;
import com.tortario.androidtv.home.HomeAnalytics;
import com.tortario.boomerang.common.banners.BannerClickHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataSourceFactory implements Factory<BannerItemPresenter> {
  private final Provider<ImageAssetBuilder> sessionProvider;

  private final Provider<BannerClickHelper> analyticsProvider;

  private final Provider<HomeAnalytics> homeProvider;

  private final Provider<Api5> apiProvider;

  public DataSourceFactory(Provider<ImageAssetBuilder> sessionProvider,
      Provider<BannerClickHelper> analyticsProvider, Provider<HomeAnalytics> homeProvider,
      Provider<Api5> apiProvider) {
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.homeProvider = homeProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BannerItemPresenter get() {
    return createInstance();
  }

  public BannerItemPresenter createInstance() {
    return provideDataSource(sessionProvider, analyticsProvider, homeProvider, apiProvider);
  }

  public static BannerItemPresenter provideDataSource(
      Provider<ImageAssetBuilder> sessionProvider,
      Provider<BannerClickHelper> analyticsProvider,
      Provider<HomeAnalytics> homeProvider,
      Provider<Api5> apiProvider) {
    // Each provider is asked once per call, in constructor order: image asset builder, click
    // helper, home analytics, then Api5. If a provider is scoped, the presenters it feeds share
    // that dependency; otherwise each presenter gets its own.
    return new BannerItemPresenter(
        sessionProvider.get(), analyticsProvider.get(), homeProvider.get(), apiProvider.get());
  }

  public static DataSourceFactory create(Provider<ImageAssetBuilder> sessionProvider,
      Provider<BannerClickHelper> analyticsProvider, Provider<HomeAnalytics> homeProvider,
      Provider<Api5> apiProvider) {
    return new DataSourceFactory(sessionProvider, analyticsProvider, homeProvider, apiProvider);
  }
}
