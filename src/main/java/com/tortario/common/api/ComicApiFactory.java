/*
 * Dagger factory that gets a ComicApi from CommonApiModule. Each get() resolves the Retrofit
 * builder and base URL providers and passes them to module.provideComicApi.
 * Preconditions.checkNotNull turns a null result into a NullPointerException that carries the
 * given message. Because the module is called again on each get(), any reuse of the API instance
 * is up to the module or an outer scope.
 */
package com.tortario.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.tortario.common.api.comics.ComicApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ComicApiFactory implements Factory<ComicApi> {
  private CommonApiModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<String> baseUrlProvider;

  public ComicApiFactory(CommonApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ComicApi get() {
    return provideInstance(module, retrofitBuilderProvider, baseUrlProvider);
  }

  public static ComicApi provideInstance(CommonApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<String> baseUrlProvider) {
    return proxyProvideComicApi(module, retrofitBuilderProvider.get(), baseUrlProvider.get());
  }

  /**
   * Takes resolved values rather than providers, so callers that already hold a builder and base
   * URL can skip the provider lookups.
   */
  public static ComicApi proxyProvideComicApi(CommonApiModule module, Retrofit.Builder retrofitBuilder, String baseUrl) {
    return Preconditions.checkNotNull(
        module.provideComicApi(retrofitBuilder, baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
