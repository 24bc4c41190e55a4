/*
 * Dagger factory for Api5, which AppModule assembles from an OkHttpClient, Gson, a RestService and
 * AppConfig. get() goes through the Provider-taking provide, which resolves all four dependencies,
 * then through the value-taking provide, which calls provideApi5 and throws NullPointerException
 * if it returns null.
 */
package com.ixtedex.common.api;

import com.ixtedex.common.application.AppConfig;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class Api5Factory implements Factory<Api5> {
  private final AppModule module;
  /**
   * All four inputs are Providers, so none is created until get() runs, and each get() asks them
   * again.
   */
  private final Provider<OkHttpClient> okHttpClient;
  private final Provider<Gson> gson;
  private final Provider<RestService> restService;
  private final Provider<AppConfig> config;

  public Api5Factory(AppModule module, Provider<OkHttpClient> okHttpClient, Provider<Gson> gson,
      Provider<RestService> restService, Provider<AppConfig> config) {
    this.module = module;
    this.okHttpClient = okHttpClient;
    this.gson = gson;
    this.restService = restService;
    this.config = config;
  }

  @Override
  public Api5 get() {
    return provide();
  }

  public Api5 provide() {
    return provide(module, okHttpClient, gson, restService, config);
  }

  public static Api5 provide(AppModule instance, Provider<OkHttpClient> okHttpClient,
      Provider<Gson> gson, Provider<RestService> restService, Provider<AppConfig> config) {
    // Order of resolution is okHttpClient, gson, restService, config; a failure in one stops the
    // later ones and the module call.
    return provide(instance, okHttpClient.get(), gson.get(), restService.get(), config.get());
  }

  public static Api5Factory create(AppModule module, Provider<OkHttpClient> okHttpClient,
      Provider<Gson> gson, Provider<RestService> restService, Provider<AppConfig> config) {
    return new Api5Factory(module, okHttpClient, gson, restService, config);
  }

  public static Api5 provide(AppModule instance, OkHttpClient okHttpClient, Gson gson,
      RestService restService, AppConfig config) {
    return Preconditions.checkNotNull(instance.provideApi5(okHttpClient, gson, restService, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
