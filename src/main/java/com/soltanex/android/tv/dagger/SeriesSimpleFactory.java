/*
 * Builds SimpleSeriesDetailAnalytics by resolving an AnalyticsHelper and a ReferralHelper and
 * passing both to AppModule.provideSeriesSimple. The constructor only stores the providers. Each
 * get reads both providers in that order and null-checks what the module returns.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.androidtv.series.simple.SimpleSeriesDetailAnalytics;
import com.tortario.boomerang.common.analytics.ReferralHelper;
import javax.inject.Provider;

public final class SeriesSimpleFactory
    implements Factory<SimpleSeriesDetailAnalytics>
{
  private final AppModule module;
  
  private final Provider<AnalyticsHelper> serviceProvider;
  
  /**
   * Supplies the ReferralHelper passed as the module's second argument.
   */
  private final Provider<ReferralHelper> analyticsProvider;

  public SeriesSimpleFactory(AppModule module, Provider<AnalyticsHelper> serviceProvider, Provider<ReferralHelper> analyticsProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  
  @Override
  public SimpleSeriesDetailAnalytics get()
  {
    return create();
  }
  
  public SimpleSeriesDetailAnalytics create()
  {
    return create(module, serviceProvider, analyticsProvider);
  }
  
  public static SimpleSeriesDetailAnalytics create(AppModule paramAppModule, Provider<AnalyticsHelper> paramProvider, Provider<ReferralHelper> paramProvider1)
  {
    // AnalyticsHelper is read before ReferralHelper because Java evaluates arguments left to
    // right. If the first provider throws, the second is never asked.
    return provideSeriesSimple(paramAppModule, paramProvider.get(), paramProvider1.get());
  }
  
  public static SimpleSeriesDetailAnalytics provideSeriesSimple(AppModule paramAppModule, AnalyticsHelper paramAnalyticsHelper, ReferralHelper paramReferralHelper)
  {
    return Preconditions.checkNotNull(paramAppModule.provideSeriesSimple(paramAnalyticsHelper, paramReferralHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
