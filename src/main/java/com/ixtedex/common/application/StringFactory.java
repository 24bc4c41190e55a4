/*
 * Supplies the base URL String from CommonAppModule.provideBaseUrl, which receives an AppConfig
 * resolved through agreementStoreProvider on every get().
 */
package com.ixtedex.common.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StringFactory implements Factory<String> {
  private final CommonAppModule module;

  /**
   * Holds a provider of AppConfig, not of an agreement store; its value reaches provideBaseUrl as
   * the only argument.
   */
  private final Provider<AppConfig> agreementStoreProvider;

  public StringFactory(
      CommonAppModule module,
      Provider<AppConfig> agreementStoreProvider) {
    this.module = module;
    this.agreementStoreProvider = agreementStoreProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, agreementStoreProvider);
  }

  public static String provideInstance(
      CommonAppModule module,
      Provider<AppConfig> agreementStoreProvider) {
    return proxyProvideBaseUrl(module, agreementStoreProvider.get());
  }

  public static StringFactory create(
      CommonAppModule module,
      Provider<AppConfig> agreementStoreProvider) {
    return new StringFactory(module, agreementStoreProvider);
  }

  public static String proxyProvideBaseUrl(
      CommonAppModule module,
      AppConfig agreementStore) {
    // A null URL from the module is thrown as a NullPointerException, so the String this factory
    // supplies is never null.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(agreementStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
