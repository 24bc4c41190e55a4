/*
 * Creates SwiftypeHelper instances from three providers: a SwiftypeApi, an AppConfig and an
 * AppLanguageHelper. create() binds the providers into a factory, and get() resolves each provider
 * and calls the constructor. newSwiftypeHelper() builds a helper directly from already-resolved
 * values, skipping the providers.
 */
package com.ixtedex.common.search;

import dagger.internal.Factory;

import com.ixtedex.common.api.SwiftypeApi;
import com.ixtedex.common.application.AppConfig;
import com.tortario.common.locale.AppLanguageHelper;

import javax.inject.Provider;

public final class SwiftypeHelper_Factory implements Factory<SwiftypeHelper> {
  private final Provider<SwiftypeApi> swiftypeApiProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<AppLanguageHelper> languageHelperProvider;

  public SwiftypeHelper_Factory(
      Provider<SwiftypeApi> swiftypeApiProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AppLanguageHelper> languageHelperProvider) {
    this.swiftypeApiProvider = swiftypeApiProvider;
    this.appConfigProvider = appConfigProvider;
    this.languageHelperProvider = languageHelperProvider;
  }

  @Override
  public SwiftypeHelper get() {
    // Nothing is cached here: each get() asks all three providers again and returns a new
    // SwiftypeHelper. Any sharing of instances has to come from the providers themselves.
    return provideInstance(swiftypeApiProvider, appConfigProvider, languageHelperProvider);
  }

  public static SwiftypeHelper provideInstance(
      Provider<SwiftypeApi> swiftypeApiProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AppLanguageHelper> languageHelperProvider) {
    // Providers are resolved in constructor argument order: api, then config, then language
    // helper. An exception from any provider propagates, and no helper is built.
    return new SwiftypeHelper(
        swiftypeApiProvider.get(), appConfigProvider.get(), languageHelperProvider.get());
  }

  public static SwiftypeHelper_Factory create(
      Provider<SwiftypeApi> swiftypeApiProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AppLanguageHelper> languageHelperProvider) {
    return new SwiftypeHelper_Factory(
        swiftypeApiProvider, appConfigProvider, languageHelperProvider);
  }

  public static SwiftypeHelper newSwiftypeHelper(
      SwiftypeApi swiftypeApi,
      AppConfig appConfig,
      AppLanguageHelper appLanguageHelper) {
    return new SwiftypeHelper(swiftypeApi, appConfig, appLanguageHelper);
  }
}
