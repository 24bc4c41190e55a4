/*
 * Builds DeviceLoginAnalytics from the AnalyticsHelper through
 * AppModule.provideDeviceLoginAnalytics. Each get() resolves the helper provider and then makes
 * the null-checked module call.
 */
package com.soltanex.android.tv.dagger;

import com.tortario.analytics.AnalyticsHelper;
import com.tortario.androidtv.account.login.DeviceLoginAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginFactory implements Factory<DeviceLoginAnalytics> {
  private final AppModule module;

  /**
   * Supplies the AnalyticsHelper that is handed to the module on each get().
   */
  private final Provider<AnalyticsHelper> navigatorProvider;

  public LoginFactory(AppModule module, Provider<AnalyticsHelper> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }


  @Override
  public DeviceLoginAnalytics get() {
    return createInstance();
  }

  public DeviceLoginAnalytics createInstance() {
    return LoginFactory.provideLogin(module, navigatorProvider);
  }

  public static DeviceLoginAnalytics provideLogin(
    AppModule module,
    Provider<AnalyticsHelper> navigatorProvider) {
    return LoginFactory.provideLoginChecked(module, navigatorProvider.get());
  }

  public static DeviceLoginAnalytics provideLoginChecked(AppModule instance,
      AnalyticsHelper analyticsHelper) {
    // If provideDeviceLoginAnalytics returns null, this throws a NullPointerException with the
    // message, so a null binding is never injected.
    return Preconditions.checkNotNull(instance.provideDeviceLoginAnalytics(analyticsHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
