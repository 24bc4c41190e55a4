package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.androidtv.series.simple.SimpleSeriesDetailAnalytics;
import com.tortario.boomerang.common.analytics.ReferralHelper;
import javax.inject.Provider;

/**
 * Builds SimpleSeriesDetailAnalytics from an AnalyticsHelper and a ReferralHelper through
 * AppModule.
 */
public final class SeriesSimpleFactory
    implements Factory<SimpleSeriesDetailAnalytics>
{
  private AppModule module;
  
  private Provider<AnalyticsHelper> serviceProvider;
  
  private Provider<ReferralHelper> analyticsProvider;
  
  @Override
  public Object get()
  {
    return create();
  }
  
  public SimpleSeriesDetailAnalytics create()
  {
    return create(module, serviceProvider, analyticsProvider);
  }
  
  public static SimpleSeriesDetailAnalytics create(AppModule paramAppModule, Provider<AnalyticsHelper> paramProvider, Provider<ReferralHelper> paramProvider1)
  {
    // Arguments are evaluated left to right, so AnalyticsHelper is requested before
    // ReferralHelper, and if the first get() throws, the second is never requested.
    return provideSeriesSimple(paramAppModule, paramProvider.get(), paramProvider1.get());
  }
  
  public static SimpleSeriesDetailAnalytics provideSeriesSimple(AppModule paramAppModule, AnalyticsHelper paramAnalyticsHelper, ReferralHelper paramReferralHelper)
  {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNull(paramAppModule.provideSeriesSimple(paramAnalyticsHelper, paramReferralHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
