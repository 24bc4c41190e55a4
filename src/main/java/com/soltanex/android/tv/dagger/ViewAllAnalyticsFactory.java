/*
 * Dagger factory for ViewAllAnalytics. The instance get and create methods and the static create
 * all lead to provideViewAll, which calls AppModule.provideViewAll and checks its result for null.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.androidtv.viewall.ViewAllAnalytics;
import javax.inject.Provider;

/**
 * Builds ViewAllAnalytics through AppModule.provideViewAll, with a new AnalyticsHelper request on
 * each get().
 */
public final class ViewAllAnalyticsFactory
    implements Factory<ViewAllAnalytics>
{
  private final AppModule module;
  
  /**
   * Kept as a provider, not as a resolved helper, so the lookup happens at creation time.
   */
  private final Provider<AnalyticsHelper> serviceProvider;

  public ViewAllAnalyticsFactory(AppModule module, Provider<AnalyticsHelper> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  
  @Override
  public ViewAllAnalytics get()
  {
    return create();
  }
  
  public ViewAllAnalytics create()
  {
    // Delegates to the static form with the stored module and provider.
    return create(module, serviceProvider);
  }
  
  public static ViewAllAnalytics create(AppModule paramAppModule, Provider<AnalyticsHelper> paramProvider)
  {
    // For example, two get() calls mean two provider lookups and two module calls, which give two
    // separate objects.
    return provideViewAll(paramAppModule, paramProvider.get());
  }
  
  /**
   * Takes an already resolved helper, so callers that hold one can skip the provider.
   */
  public static ViewAllAnalytics provideViewAll(AppModule paramAppModule, AnalyticsHelper paramAnalyticsHelper)
  {
    // If the module returns null, this throws NullPointerException and nothing is injected.
    return Preconditions.checkNotNull(paramAppModule.provideViewAll(paramAnalyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
