/*
 * Produces HomeAnalytics from AppModule.provideHome, passing it an AnalyticsHelper read from the
 * provider on each get. It also offers createFactory for static wiring, which FranchiseFactory,
 * built the same way, does not.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.androidtv.home.HomeAnalytics;
import javax.inject.Provider;

public final class HomeFactory
    implements Factory<HomeAnalytics>
{
  private final AppModule module;
  
  private final Provider<AnalyticsHelper> serviceProvider;
  
  public HomeFactory(AppModule paramAppModule, Provider<AnalyticsHelper> paramProvider)
  {
    module = paramAppModule;
    serviceProvider = paramProvider;
  }
  
  @Override
  public HomeAnalytics get()
  {
    return create();
  }
  
  public HomeAnalytics create()
  {
    return create(module, serviceProvider);
  }
  
  public static HomeAnalytics create(AppModule paramAppModule, Provider<AnalyticsHelper> paramProvider)
  {
    // The provider is read at call time, so a failure while building AnalyticsHelper shows up
    // here, not when the factory is constructed.
    return provideHome(paramAppModule, paramProvider.get());
  }
  
  public static HomeFactory createFactory(AppModule paramAppModule, Provider<AnalyticsHelper> paramProvider)
  {
    return new HomeFactory(paramAppModule, paramProvider);
  }
  
  public static HomeAnalytics provideHome(AppModule paramAppModule, AnalyticsHelper paramAnalyticsHelper)
  {
    return Preconditions.checkNotNull(paramAppModule.provideHome(paramAnalyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
