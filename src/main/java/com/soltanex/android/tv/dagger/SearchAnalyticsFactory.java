/*
 * Dagger factory for SearchAnalytics. The instance get and create methods and the static create
 * all lead to provideSearch, which calls the module and rejects a null result.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.androidtv.search.SearchAnalytics;
import javax.inject.Provider;

/**
 * Builds SearchAnalytics through AppModule.provideSearch, and nothing is kept between get() calls.
 */
public final class SearchAnalyticsFactory
    implements Factory<SearchAnalytics>
{
  private final AppModule module;
  
  /**
   * Asked again on each creation rather than read once at construction.
   */
  private final Provider<AnalyticsHelper> serviceProvider;

  public SearchAnalyticsFactory(AppModule module, Provider<AnalyticsHelper> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  
  @Override
  public SearchAnalytics get()
  {
    return create();
  }
  
  public SearchAnalytics create()
  {
    // Delegates to the static form with the stored module and provider.
    return create(module, serviceProvider);
  }
  
  public static SearchAnalytics create(AppModule paramAppModule, Provider<AnalyticsHelper> paramProvider)
  {
    // The helper is requested from the provider at this point, so each call does a fresh lookup.
    return provideSearch(paramAppModule, paramProvider.get());
  }
  
  /**
   * Also usable alone with an already resolved helper, without any provider.
   */
  public static SearchAnalytics provideSearch(AppModule paramAppModule, AnalyticsHelper paramAnalyticsHelper)
  {
    // A null result fails here with NullPointerException and is never injected.
    return Preconditions.checkNotNull(paramAppModule.provideSearch(paramAnalyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
