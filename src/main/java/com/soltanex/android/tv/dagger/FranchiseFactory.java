/*
 * Creates FranchiseDetailAnalytics by resolving an AnalyticsHelper and passing it to
 * AppModule.provideFranchise, then null-checking the result. The instance get and create forward
 * to the static create, which is where the provider is read, so each request fetches the helper
 * again.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.androidtv.franchise.FranchiseDetailAnalytics;
import javax.inject.Provider;

public final class FranchiseFactory
    implements Factory<FranchiseDetailAnalytics>
{
  private final AppModule module;
  
  private final Provider<AnalyticsHelper> serviceProvider;

  public FranchiseFactory(AppModule module, Provider<AnalyticsHelper> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  
  @Override
  public FranchiseDetailAnalytics get()
  {
    return create();
  }
  
  public FranchiseDetailAnalytics create()
  {
    return create(module, serviceProvider);
  }
  
  public static FranchiseDetailAnalytics create(AppModule paramAppModule, Provider<AnalyticsHelper> paramProvider)
  {
    // provideFranchise can also be called directly with an AnalyticsHelper already in hand, which
    // skips the provider.
    return provideFranchise(paramAppModule, paramProvider.get());
  }
  
  public static FranchiseDetailAnalytics provideFranchise(AppModule paramAppModule, AnalyticsHelper paramAnalyticsHelper)
  {
    return Preconditions.checkNotNull(paramAppModule.provideFranchise(paramAnalyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
