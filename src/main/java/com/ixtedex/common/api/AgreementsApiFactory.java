/*
 * Dagger factory for AgreementsApi, which AppModule builds from a Retrofit builder, a RestService
 * and AppConfig. The dependencies are kept as Providers and resolved only inside provide, once per
 * get(), then handed to provideAgreementsApi; a null result from the module throws
 * NullPointerException.
 */
package com.ixtedex.common.api;

import com.ixtedex.common.application.AppConfig;
import com.tortario.common.api.agreements.AgreementsApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AgreementsApiFactory implements Factory<AgreementsApi> {
  private final AppModule module;
  /**
   * Providers rather than values, so nothing is resolved when the factory is built and each get()
   * draws whatever the provider's scoping yields.
   */
  private final Provider<Retrofit.Builder> builder;
  private final Provider<RestService> restService;
  private final Provider<AppConfig> config;

  public AgreementsApiFactory(AppModule module, Provider<Retrofit.Builder> builder,
      Provider<RestService> restService, Provider<AppConfig> config) {
    this.module = module;
    this.builder = builder;
    this.restService = restService;
    this.config = config;
  }

  @Override
  public AgreementsApi get() {
    return provide();
  }

  public AgreementsApi provide() {
    return provide(module, builder, restService, config);
  }

  public static AgreementsApi provide(AppModule instance, Provider<Retrofit.Builder> builder,
      Provider<RestService> restService, Provider<AppConfig> config) {
    // Resolves builder, then restService, then config; if any of them throws, the module method is
    // never reached.
    return provide(instance, builder.get(), restService.get(), config.get());
  }

  public static AgreementsApiFactory create(AppModule module, Provider<Retrofit.Builder> builder,
      Provider<RestService> restService, Provider<AppConfig> config) {
    return new AgreementsApiFactory(module, builder, restService, config);
  }

  public static AgreementsApi provide(AppModule instance, Retrofit.Builder builder,
      RestService restService, AppConfig config) {
    return Preconditions.checkNotNull(instance.provideAgreementsApi(builder, restService, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
