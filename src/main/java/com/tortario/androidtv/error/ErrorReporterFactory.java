/*
 * Builds an ErrorEventHandler from an Activity and an Environment, each drawn from its own
 * Provider. The get() method delegates to provide(), which passes both Providers to the static
 * createErrorReporter, while newInstance wraps a pair of Providers in a new factory.
 */
package com.tortario.androidtv.error;

import android.app.Activity;
import dagger.internal.Factory;
import com.ixtedex.common.environment.Environment;
import javax.inject.Provider;

public final class ErrorReporterFactory implements Factory<ErrorEventHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<Environment> environmentProvider;

  public ErrorReporterFactory(Provider<Activity> activityProvider,
      Provider<Environment> environmentProvider) {
    this.activityProvider = activityProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public ErrorEventHandler get() {
    return provide();
  }

  public ErrorEventHandler provide() {
    return createErrorReporter(activityProvider, environmentProvider);
  }

  public static ErrorEventHandler createErrorReporter(Provider<Activity> activityProvider,
      Provider<Environment> environmentProvider) {
    // Both Providers are read only here, activity first and then environment. Each get() therefore
    // builds a new handler from whatever the Providers return at that moment.
    return new ErrorEventHandler(activityProvider.get(), environmentProvider.get());
  }

  public static ErrorReporterFactory newInstance(Provider<Activity> activityProvider,
      Provider<Environment> environmentProvider) {
    return new ErrorReporterFactory(activityProvider, environmentProvider);
  }
}
