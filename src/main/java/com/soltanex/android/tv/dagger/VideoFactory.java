/*
 * Creates VideoAnalytics from three dependencies, AnalyticsHelper, ReferralHelper and Api5, read
 * from providers on each get and passed to AppModule.provideVideo. It is wired like
 * SeriesSimpleFactory with an extra Api5 provider, and the module's result is null-checked before
 * it is returned.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixtedex.common.api.Api5;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.androidtv.video.VideoAnalytics;
import com.tortario.boomerang.common.analytics.ReferralHelper;
import javax.inject.Provider;

public final class VideoFactory
    implements Factory<VideoAnalytics>
{
  private final AppModule module;
  
  private final Provider<AnalyticsHelper> serviceProvider;
  
  private final Provider<ReferralHelper> analyticsProvider;
  
  /**
   * Supplies the Api5 passed as the module's third argument.
   */
  private final Provider<Api5> apiProvider;

  public VideoFactory(AppModule module, Provider<AnalyticsHelper> serviceProvider, Provider<ReferralHelper> analyticsProvider, Provider<Api5> apiProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiProvider = apiProvider;
  }

  
  @Override
  public VideoAnalytics get()
  {
    return create();
  }
  
  public VideoAnalytics create()
  {
    return create(module, serviceProvider, analyticsProvider, apiProvider);
  }
  
  public static VideoAnalytics create(AppModule paramAppModule, Provider<AnalyticsHelper> paramProvider, Provider<ReferralHelper> paramProvider1, Provider<Api5> paramProvider2)
  {
    // Providers are read left to right, and an exception from one stops the later ones from being
    // asked; nothing is cached between calls.
    return provideVideo(paramAppModule, paramProvider.get(), paramProvider1.get(), paramProvider2.get());
  }
  
  public static VideoAnalytics provideVideo(AppModule paramAppModule, AnalyticsHelper paramAnalyticsHelper, ReferralHelper paramReferralHelper, Api5 paramApi5)
  {
    // If the module returns a null VideoAnalytics, this throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(paramAppModule.provideVideo(paramAnalyticsHelper, paramReferralHelper, paramApi5), "Cannot return null from a non-@Nullable @Provides method");
  }
}
