/*
 * Supplies the AnalyticsHelper by calling BoomTvModule.providesAnalyticsHelper with an
 * Application, Environment, SessionIdMiddleware and PrivacyHelper taken from providers. get() goes
 * through createInstance and provideAnalytics, which resolves each provider, and then
 * provideAnalyticsChecked, which calls the module and rejects a null result. The same module
 * instance is used on every call, so any state it keeps is shared by all the helpers it produces.
 */
package com.soltanex.android.tv.dagger;

import android.app.Application;
import com.ixtedex.common.environment.Environment;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.boomerang.common.analytics.SessionIdMiddleware;
import com.tortario.common.privacy.PrivacyHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<AnalyticsHelper> {
  private final BoomTvModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Environment> prefsProvider;

  /**
   * This field supplies the SessionIdMiddleware; prefsProvider supplies the Environment and
   * serviceProvider supplies the PrivacyHelper.
   */
  private final Provider<SessionIdMiddleware> analyticsProvider;

  private final Provider<PrivacyHelper> serviceProvider;

  public AnalyticsFactory(BoomTvModule module, Provider<Application> applicationProvider,
      Provider<Environment> prefsProvider, Provider<SessionIdMiddleware> analyticsProvider,
      Provider<PrivacyHelper> serviceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AnalyticsHelper get() {
    return createInstance();
  }

  public AnalyticsHelper createInstance() {
    return provideAnalytics(
        module, applicationProvider, prefsProvider, analyticsProvider, serviceProvider);
  }

  public static AnalyticsHelper provideAnalytics(BoomTvModule module,
      Provider<Application> applicationProvider, Provider<Environment> prefsProvider,
      Provider<SessionIdMiddleware> analyticsProvider, Provider<PrivacyHelper> serviceProvider) {
    // Providers are resolved left to right before the module runs. A failure in the PrivacyHelper
    // provider therefore happens after the first three values have already been obtained.
    return provideAnalyticsChecked(
        module,
        applicationProvider.get(),
        prefsProvider.get(),
        analyticsProvider.get(),
        serviceProvider.get());
  }

  public static AnalyticsFactory create(BoomTvModule module,
      Provider<Application> applicationProvider, Provider<Environment> prefsProvider,
      Provider<SessionIdMiddleware> analyticsProvider, Provider<PrivacyHelper> serviceProvider) {
    return new AnalyticsFactory(
        module, applicationProvider, prefsProvider, analyticsProvider, serviceProvider);
  }

  public static AnalyticsHelper provideAnalyticsChecked(BoomTvModule instance, Application application, Environment environment, SessionIdMiddleware sessionIdMiddleware,
      PrivacyHelper privacyHelper) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers never receive a null helper.
    return Preconditions.checkNotNull(instance.providesAnalyticsHelper(application, environment, sessionIdMiddleware, privacyHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
