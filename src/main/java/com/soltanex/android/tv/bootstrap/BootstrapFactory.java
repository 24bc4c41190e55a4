/*
 * Builds a BootstrapViewLayerImpl from an Activity, an AgreementStore, a DefaultChannelInitializer
 * and an AnalyticsHelper, fetching each from its provider whenever get() runs. The static
 * provideBootstrap does the work, so a component can call it without a factory instance. The
 * static create() wraps the four providers for reuse. The result has the type that
 * BootstrapActivityInjector.injectNavigator stores into the activity.
 */
package com.soltanex.android.tv.bootstrap;

import android.app.Activity;
import com.ixtedex.common.agreements.AgreementStore;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.androidtv.channel.DefaultChannelInitializer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BootstrapFactory implements Factory<BootstrapViewLayerImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<AgreementStore> analyticsProvider;

  private final Provider<DefaultChannelInitializer> channelProvider;

  private final Provider<AnalyticsHelper> navigatorProvider;

  public BootstrapFactory(Provider<Activity> activityProvider,
      Provider<AgreementStore> analyticsProvider,
      Provider<DefaultChannelInitializer> channelProvider,
      Provider<AnalyticsHelper> navigatorProvider) {
    this.activityProvider = activityProvider;
    this.analyticsProvider = analyticsProvider;
    this.channelProvider = channelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BootstrapViewLayerImpl get() {
    return createInstance();
  }

  public BootstrapViewLayerImpl createInstance() {
    return provideBootstrap(
        activityProvider, analyticsProvider, channelProvider, navigatorProvider);
  }

  public static BootstrapViewLayerImpl provideBootstrap(Provider<Activity> activityProvider,
      Provider<AgreementStore> analyticsProvider,
      Provider<DefaultChannelInitializer> channelProvider,
      Provider<AnalyticsHelper> navigatorProvider) {
    // analyticsProvider supplies the AgreementStore and navigatorProvider supplies the
    // AnalyticsHelper. Arguments are resolved left to right and bound by position, so any reorder
    // of the constructor parameters has to be made together with this call.
    return new BootstrapViewLayerImpl(
        activityProvider.get(),
        analyticsProvider.get(),
        channelProvider.get(),
        navigatorProvider.get());
  }

  public static BootstrapFactory create(Provider<Activity> activityProvider,
      Provider<AgreementStore> analyticsProvider,
      Provider<DefaultChannelInitializer> channelProvider,
      Provider<AnalyticsHelper> navigatorProvider) {
    return new BootstrapFactory(
        activityProvider, analyticsProvider, channelProvider, navigatorProvider);
  }
}
