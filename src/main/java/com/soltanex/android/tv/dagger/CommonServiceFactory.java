/*
 * Produces a PrivacyHelper by handing six resolved dependencies to
 * BoomTvModule.providePrivacyHelper: local storage, the user session manager, the Application,
 * ClaimApi, BoomTvAppConfig and a LogoutNotifier. The instance path runs get(), then
 * createInstance(), then provideService(), which pulls each provider, and finally
 * provideServiceChecked(), which calls the module and refuses null. create() only stores the
 * providers; nothing is resolved until get() runs. The result has the type that AnalyticsFactory
 * passes to the module's analytics helper method.
 */
package com.soltanex.android.tv.dagger;

import android.app.Application;
import com.ixtedex.common.api.ClaimApi;
import com.ixtedex.common.session.LogoutNotifier;
import com.ixtedex.common.session.UserSessionManager;
import com.ixtedex.common.storage.LocalStorageHelper;
import com.tortario.common.privacy.PrivacyHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonServiceFactory implements Factory<PrivacyHelper> {
  private final BoomTvModule module;

  private final Provider<LocalStorageHelper> prefsProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ClaimApi> apiProvider;

  /**
   * helperProvider yields the BoomTvAppConfig, which provideServiceChecked passes on under the
   * parameter name environment; sessionGateProvider yields the LogoutNotifier.
   */
  private final Provider<BoomTvAppConfig> helperProvider;

  private final Provider<LogoutNotifier> sessionGateProvider;

  public CommonServiceFactory(BoomTvModule module, Provider<LocalStorageHelper> prefsProvider,
      Provider<UserSessionManager> sessionProvider, Provider<Application> applicationProvider,
      Provider<ClaimApi> apiProvider, Provider<BoomTvAppConfig> helperProvider,
      Provider<LogoutNotifier> sessionGateProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.sessionProvider = sessionProvider;
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.helperProvider = helperProvider;
    this.sessionGateProvider = sessionGateProvider;
  }

  @Override
  public PrivacyHelper get() {
    return createInstance();
  }

  public PrivacyHelper createInstance() {
    return provideService(
        module,
        prefsProvider,
        sessionProvider,
        applicationProvider,
        apiProvider,
        helperProvider,
        sessionGateProvider);
  }

  public static PrivacyHelper provideService(BoomTvModule module,
      Provider<LocalStorageHelper> prefsProvider, Provider<UserSessionManager> sessionProvider,
      Provider<Application> applicationProvider, Provider<ClaimApi> apiProvider,
      Provider<BoomTvAppConfig> helperProvider, Provider<LogoutNotifier> sessionGateProvider) {
    // Each provider's get() runs once per PrivacyHelper built, in the listed order. An unscoped
    // provider therefore creates fresh dependencies for every helper.
    return provideServiceChecked(
        module,
        prefsProvider.get(),
        sessionProvider.get(),
        applicationProvider.get(),
        apiProvider.get(),
        helperProvider.get(),
        sessionGateProvider.get());
  }

  public static CommonServiceFactory create(BoomTvModule module,
      Provider<LocalStorageHelper> prefsProvider, Provider<UserSessionManager> sessionProvider,
      Provider<Application> applicationProvider, Provider<ClaimApi> apiProvider,
      Provider<BoomTvAppConfig> helperProvider, Provider<LogoutNotifier> sessionGateProvider) {
    return new CommonServiceFactory(
        module,
        prefsProvider,
        sessionProvider,
        applicationProvider,
        apiProvider,
        helperProvider,
        sessionGateProvider);
  }

  public static PrivacyHelper provideServiceChecked(BoomTvModule instance,
      LocalStorageHelper preferences, UserSessionManager session, Application application, ClaimApi api, BoomTvAppConfig environment, LogoutNotifier logoutNotifier) {
    // A null from providePrivacyHelper becomes a NullPointerException with this message, so a null
    // binding never reaches callers.
    return Preconditions.checkNotNull(instance.providePrivacyHelper(
            preferences, session, application, api, environment, logoutNotifier),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
