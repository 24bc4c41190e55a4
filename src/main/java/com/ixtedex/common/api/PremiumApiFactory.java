/*
 * Dagger factory for PremiumApi, which AppModule builds from a Retrofit builder, RestService,
 * AppConfig, an OkHttpClient and an ApiClient. get() passes through two provide overloads: the
 * first resolves all five Providers, the second calls providePremiumApi with the values and throws
 * NullPointerException if it returns null. Nothing is cached, so every get() asks the module
 * again.
 */
package com.ixtedex.common.api;

import com.ixtedex.common.application.AppConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PremiumApiFactory implements Factory<PremiumApi> {
  private final AppModule module;
  /**
   * Five Providers are held instead of values, deferring their creation until the first get().
   */
  private final Provider<Retrofit.Builder> builder;
  private final Provider<RestService> restService;
  private final Provider<AppConfig> config;
  private final Provider<OkHttpClient> okHttpClient;
  private final Provider<ApiClient> apiClient;

  public PremiumApiFactory(AppModule module, Provider<Retrofit.Builder> builder,
      Provider<RestService> restService, Provider<AppConfig> config,
      Provider<OkHttpClient> okHttpClient, Provider<ApiClient> apiClient) {
    this.module = module;
    this.builder = builder;
    this.restService = restService;
    this.config = config;
    this.okHttpClient = okHttpClient;
    this.apiClient = apiClient;
  }

  @Override
  public PremiumApi get() {
    return provide();
  }

  public PremiumApi provide() {
    return provide(module, builder, restService, config, okHttpClient, apiClient);
  }

  public static PremiumApi provide(AppModule instance, Provider<Retrofit.Builder> builder,
      Provider<RestService> restService, Provider<AppConfig> config,
      Provider<OkHttpClient> okHttpClient, Provider<ApiClient> apiClient) {
    // Resolution runs builder, restService, config, okHttpClient, apiClient; if one throws, the
    // rest and the module call are skipped.
    return provide(instance, builder.get(), restService.get(), config.get(), okHttpClient.get(), apiClient.get());
  }

  public static PremiumApiFactory create(AppModule module, Provider<Retrofit.Builder> builder,
      Provider<RestService> restService, Provider<AppConfig> config,
      Provider<OkHttpClient> okHttpClient, Provider<ApiClient> apiClient) {
    return new PremiumApiFactory(module, builder, restService, config, okHttpClient, apiClient);
  }

  /**
   * Value form for callers that already hold all five dependencies and the module.
   */
  public static PremiumApi provide(AppModule instance, Retrofit.Builder builder,
      RestService restService, AppConfig config, OkHttpClient okHttpClient, ApiClient apiClient) {
    return Preconditions.checkNotNull(instance.providePremiumApi(builder, restService, config, okHttpClient, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
