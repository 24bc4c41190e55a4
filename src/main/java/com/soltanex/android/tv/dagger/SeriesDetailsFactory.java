/*
 * Supplies SeriesDetailAnalytics from AppModule.provideSeriesDetails, which takes no dependencies.
 * The factory forwards each get to it and null-checks the result.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortario.androidtv.series.details.SeriesDetailAnalytics;

public final class SeriesDetailsFactory
    implements Factory<SeriesDetailAnalytics>
{
  private final AppModule module;

  public SeriesDetailsFactory(AppModule module) {
    this.module = module;
  }

  
  @Override
  public SeriesDetailAnalytics get()
  {
    return create();
  }
  
  public SeriesDetailAnalytics create()
  {
    return create(module);
  }
  
  public static SeriesDetailAnalytics create(AppModule paramAppModule)
  {
    return provideSeriesDetails(paramAppModule);
  }
  
  public static SeriesDetailAnalytics provideSeriesDetails(AppModule paramAppModule)
  {
    // Each request calls the module again, so whether one instance is reused depends on the module
    // or on the scope around this factory.
    return Preconditions.checkNotNull(paramAppModule.provideSeriesDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
