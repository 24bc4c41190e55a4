/*
 * Builds the BootstrapPresenter binding from a BootstrapModule plus nine collaborators, each
 * supplied by its own provider. The constructor only stores the providers. Each get runs create,
 * which reads every provider in a fixed order and passes the values to provideBootstrap.
 * provideBootstrap delegates to BootstrapModule.provideBootstrap and rejects a null result.
 * createFactory is the static entry that wires the factory without reading any provider.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.soltanex.android.tv.analytics.BoomTvIdentityHelper;
import com.soltanex.android.tv.bootstrap.BootstrapPresenter;
import com.ixtedex.billing.PaymentManager;
import com.ixtedex.common.api.Api5;
import com.ixtedex.common.session.BootstrapActivityHelper;
import com.ixtedex.common.session.UserSessionManager;
import com.tortario.androidtv.collections.HomeCollectionHelper;
import com.tortario.androidtv.forceupgrade.KillSwitchHelper;
import com.tortario.common.privacy.PrivacyHelper;
import javax.inject.Provider;

public final class BootstrapFactory
  implements Factory<BootstrapPresenter> {
  /**
   * Module that does the actual construction; this factory adds only provider resolution and the
   * null check.
   */
  private final BootstrapModule module;
  
  private final Provider<UserSessionManager> sessionProvider;
  
  private final Provider<BootstrapActivityHelper> bootstrapActivityHelperProvider;
  
  private final Provider<com.google.gson.Gson> gsonProvider;
  
  /**
   * Supplies the PaymentManager that BootstrapModule.provideBootstrap receives through its
   * parameter named activity.
   */
  private final Provider<PaymentManager> billingProvider;
  
  private final Provider<BoomTvIdentityHelper> identityHelperProvider;
  
  private final Provider<Api5> apiProvider;
  
  private final Provider<KillSwitchHelper> forceUpgradeProvider;
  
  private final Provider<HomeCollectionHelper> collectionsProvider;
  
  private final Provider<PrivacyHelper> privacyHelperProvider;
  
  /**
   * Providers are matched to parameters only by position. Every parameter type differs, so a
   * misordered call fails to compile instead of wiring the wrong dependency.
   */
  public BootstrapFactory(BootstrapModule paramBootstrapModule, Provider<UserSessionManager> paramProvider, Provider<BootstrapActivityHelper> paramProvider1, Provider<com.google.gson.Gson> paramProvider2, Provider<PaymentManager> paramProvider3, Provider<BoomTvIdentityHelper> paramProvider4, Provider<Api5> paramProvider5, Provider<KillSwitchHelper> paramProvider6, Provider<HomeCollectionHelper> paramProvider7, Provider<PrivacyHelper> paramProvider8) {
    module = paramBootstrapModule;
    sessionProvider = paramProvider;
    bootstrapActivityHelperProvider = paramProvider1;
    gsonProvider = paramProvider2;
    billingProvider = paramProvider3;
    identityHelperProvider = paramProvider4;
    apiProvider = paramProvider5;
    forceUpgradeProvider = paramProvider6;
    collectionsProvider = paramProvider7;
    privacyHelperProvider = paramProvider8;
  }
  
  @Override
  public BootstrapPresenter get() {
    return create();
  }
  
  /**
   * Forwards the stored module and providers to the static create.
   * BootstrapModule.provideBootstrap builds a new BootstrapPresenterImpl each time, so every get
   * returns a new presenter built from freshly read dependencies.
   */
  public BootstrapPresenter create() {
    return create(module, sessionProvider, bootstrapActivityHelperProvider, gsonProvider, billingProvider, identityHelperProvider, apiProvider, forceUpgradeProvider, collectionsProvider, privacyHelperProvider);
  }
  
  public static BootstrapPresenter create(BootstrapModule paramBootstrapModule, Provider<UserSessionManager> paramProvider, Provider<BootstrapActivityHelper> paramProvider1, Provider<com.google.gson.Gson> paramProvider2, Provider<PaymentManager> paramProvider3, Provider<BoomTvIdentityHelper> paramProvider4, Provider<Api5> paramProvider5, Provider<KillSwitchHelper> paramProvider6, Provider<HomeCollectionHelper> paramProvider7, Provider<PrivacyHelper> paramProvider8) {
    // Java evaluates the get calls left to right, from UserSessionManager through PrivacyHelper,
    // before the module runs. An exception from any provider stops construction before the later
    // providers are touched.
    return provideBootstrap(paramBootstrapModule, paramProvider
        .get(), paramProvider1
        .get(), paramProvider2
        .get(), paramProvider3
        .get(), paramProvider4
        .get(), paramProvider5
        .get(), paramProvider6
        .get(), paramProvider7
        .get(), paramProvider8
        .get());
  }
  
  /**
   * Static wiring helper with the same effect as the constructor; no provider is read until get
   * runs.
   */
  public static BootstrapFactory createFactory(BootstrapModule paramBootstrapModule, Provider<UserSessionManager> paramProvider, Provider<BootstrapActivityHelper> paramProvider1, Provider<com.google.gson.Gson> paramProvider2, Provider<PaymentManager> paramProvider3, Provider<BoomTvIdentityHelper> paramProvider4, Provider<Api5> paramProvider5, Provider<KillSwitchHelper> paramProvider6, Provider<HomeCollectionHelper> paramProvider7, Provider<PrivacyHelper> paramProvider8) {
    return new BootstrapFactory(paramBootstrapModule, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7, paramProvider8);
  }
  
  /**
   * Takes instances that are already resolved, so it can be called without providers; the module's
   * result is null-checked the same way as on the provider path.
   */
  public static BootstrapPresenter provideBootstrap(BootstrapModule paramBootstrapModule, UserSessionManager paramUserSessionManager, BootstrapActivityHelper paramBootstrapActivityHelper, com.google.gson.Gson paramGson, PaymentManager paramPaymentManager, BoomTvIdentityHelper paramBoomTvIdentityHelper, Api5 paramApi5, KillSwitchHelper paramKillSwitchHelper, HomeCollectionHelper paramHomeCollectionHelper, PrivacyHelper paramPrivacyHelper) {
    return Preconditions.checkNotNull(paramBootstrapModule.provideBootstrap(paramUserSessionManager, paramBootstrapActivityHelper, paramGson, paramPaymentManager, paramBoomTvIdentityHelper, paramApi5, paramKillSwitchHelper, paramHomeCollectionHelper, paramPrivacyHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
