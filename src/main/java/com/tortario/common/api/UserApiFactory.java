/*
 * Dagger factory that gets a UserApi from CommonApiModule, in the same way that ComicApiFactory
 * gets a ComicApi. get() resolves the Retrofit builder and base URL providers and passes them to
 * provideInstance. provideInstance hands them to proxyProvideUserApi, which calls
 * module.provideUserApi. A null result makes Preconditions.checkNotNull throw a
 * NullPointerException with the message below. create() returns a new factory bound to the module
 * and both providers.
 */
package com.tortario.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.tortario.common.api.user.UserApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiFactory implements Factory<UserApi> {
  private final CommonApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<String> baseUrlProvider;

  public UserApiFactory(CommonApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public UserApi get() {
    return provideInstance(module, retrofitBuilderProvider, baseUrlProvider);
  }

  public static UserApi provideInstance(CommonApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<String> baseUrlProvider) {
    return proxyProvideUserApi(module, retrofitBuilderProvider.get(), baseUrlProvider.get());
  }

  public static UserApiFactory create(CommonApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<String> baseUrlProvider) {
    return new UserApiFactory(module, retrofitBuilderProvider, baseUrlProvider);
  }

  /**
   * The builder and base URL arrive already resolved here. Each call asks the module for a UserApi
   * again, so reuse of a single instance depends on the module or an outer scope.
   */
  public static UserApi proxyProvideUserApi(CommonApiModule module, Retrofit.Builder retrofitBuilder, String baseUrl) {
    return Preconditions.checkNotNull(
        module.provideUserApi(retrofitBuilder, baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
