/*
 * Dagger factory for ClaimApi, built by AppModule from a Retrofit builder and AppConfig. get()
 * resolves both providers through the Provider-taking provide, then the value-taking provide calls
 * provideClaimApi and turns a null result into a NullPointerException.
 */
package com.ixtedex.common.api;

import com.ixtedex.common.application.AppConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ClaimApiFactory implements Factory<ClaimApi> {
  private final AppModule module;
  /**
   * Providers defer both dependencies until get(); each get() resolves them again and this factory
   * caches nothing.
   */
  private final Provider<Retrofit.Builder> builder;
  private final Provider<AppConfig> config;

  public ClaimApiFactory(AppModule module, Provider<Retrofit.Builder> builder,
      Provider<AppConfig> config) {
    this.module = module;
    this.builder = builder;
    this.config = config;
  }

  @Override
  public ClaimApi get() {
    return provide();
  }

  public ClaimApi provide() {
    return provide(module, builder, config);
  }

  public static ClaimApi provide(AppModule instance, Provider<Retrofit.Builder> builder,
      Provider<AppConfig> config) {
    // builder is resolved before config.
    return provide(instance, builder.get(), config.get());
  }

  public static ClaimApiFactory create(AppModule module, Provider<Retrofit.Builder> builder,
      Provider<AppConfig> config) {
    return new ClaimApiFactory(module, builder, config);
  }

  public static ClaimApi provide(AppModule instance, Retrofit.Builder builder, AppConfig config) {
    return Preconditions.checkNotNull(instance.provideClaimApi(builder, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
