/*
 * Produces DeviceRegistrationAnalytics by passing the AnalyticsHelper from its provider to
 * AppModule.provideDeviceRegistrationAnalytics. get() goes through createInstance and the static
 * provideRegister, which resolves the helper, and then provideRegisterChecked, which makes the
 * module call and refuses null.
 */
package com.soltanex.android.tv.dagger;

import com.tortario.analytics.AnalyticsHelper;
import com.tortario.androidtv.account.register.DeviceRegistrationAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegisterFactory implements Factory<DeviceRegistrationAnalytics> {
  private final AppModule module;

  private final Provider<AnalyticsHelper> navigatorProvider;

  public RegisterFactory(AppModule module, Provider<AnalyticsHelper> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }


  @Override
  public DeviceRegistrationAnalytics get() {
    return createInstance();
  }

  public DeviceRegistrationAnalytics createInstance() {
    return RegisterFactory.provideRegister(module, navigatorProvider);
  }

  public static DeviceRegistrationAnalytics provideRegister(
      AppModule module,
      Provider<AnalyticsHelper> navigatorProvider) {
    // The helper is fetched anew for each registration analytics object built.
    return RegisterFactory.provideRegisterChecked(module, navigatorProvider.get());
  }

  public static DeviceRegistrationAnalytics provideRegisterChecked(
      AppModule instance,
      AnalyticsHelper analyticsHelper) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideDeviceRegistrationAnalytics(analyticsHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
