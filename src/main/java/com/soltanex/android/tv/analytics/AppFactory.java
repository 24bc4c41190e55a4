/*
 * A Dagger Factory that builds a new BoomTvIdentityHelper each time get is called, from a
 * UserSessionManager, an AppLanguageHelper and an AnalyticsHelper. The three providers are stored
 * at construction and are asked for their values only when an instance is built. create wraps the
 * providers in a factory, while newInstance does the building directly without one.
 */
package com.soltanex.android.tv.analytics;

import dagger.internal.Factory;

import com.ixtedex.common.session.UserSessionManager;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.common.locale.AppLanguageHelper;

import javax.inject.Provider;

public final class AppFactory implements Factory<BoomTvIdentityHelper> {
  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<AppLanguageHelper> serviceProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  public AppFactory(Provider<UserSessionManager> sessionProvider,
                    Provider<AppLanguageHelper> serviceProvider,
                    Provider<AnalyticsHelper> analyticsProvider) {
    this.sessionProvider = sessionProvider;
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public BoomTvIdentityHelper createInstance() {
    return newInstance(sessionProvider, serviceProvider, analyticsProvider);
  }
  public static BoomTvIdentityHelper newInstance(Provider<UserSessionManager> sessionProvider,
                                          Provider<AppLanguageHelper> serviceProvider,
                                          Provider<AnalyticsHelper> analyticsProvider) {
    // get is called on each provider here, in session, language, analytics order. Whether each
    // call yields a shared or a fresh value is decided by the provider, not by this factory.
    return new BoomTvIdentityHelper(sessionProvider.get(), serviceProvider.get(), analyticsProvider.get());
  }
  public static AppFactory create(Provider<UserSessionManager> sessionProvider,
                                                       Provider<AppLanguageHelper> serviceProvider,
                                                       Provider<AnalyticsHelper> analyticsProvider) {
    return new AppFactory(sessionProvider, serviceProvider, analyticsProvider); }
  @Override
  public BoomTvIdentityHelper get() {
    return createInstance();
  }
}
