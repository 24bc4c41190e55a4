/*
 * Makes ErrorAnalytics from the AnalyticsHelper through AppModule.provideErrorAnalytics. The path
 * runs get, then createInstance, then the static provideError, then the checked module call, and
 * there is no static create().
 */
package com.soltanex.android.tv.dagger;

import com.tortario.analytics.AnalyticsHelper;
import com.tortario.androidtv.error.ErrorAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorFactory implements Factory<ErrorAnalytics> {
  private final AppModule module;

  private final Provider<AnalyticsHelper> navigatorProvider;

  public ErrorFactory(AppModule module, Provider<AnalyticsHelper> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }


  @Override
  public ErrorAnalytics get() {
    return createInstance();
  }

  public ErrorAnalytics createInstance() {
    return ErrorFactory.provideError(module, navigatorProvider);
  }

  public static ErrorAnalytics provideError(
      AppModule module,
      Provider<AnalyticsHelper> navigatorProvider) {
    // The helper is resolved before the module call, so a failing analytics provider stops
    // creation before AppModule is called.
    return ErrorFactory.provideErrorChecked(module, navigatorProvider.get());
  }

  public static ErrorAnalytics provideErrorChecked(AppModule instance,
      AnalyticsHelper analyticsHelper) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideErrorAnalytics(analyticsHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
