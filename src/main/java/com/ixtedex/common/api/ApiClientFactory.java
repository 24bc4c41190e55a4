/*
 * Builds a new ApiClient around a Gson taken from gsonProvider; create() only stores the provider,
 * and each get() resolves Gson again and constructs a fresh client, with no caching here.
 */
package com.ixtedex.common.api;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<ApiClient> {
  private final Provider<Gson> gsonProvider;

  public ApiClientFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiClient get() {
    return provideInstance(gsonProvider);
  }

  public static ApiClient provideInstance(Provider<Gson> gsonProvider) {
    return new ApiClient(gsonProvider.get());
  }

  public static ApiClientFactory create(Provider<Gson> gsonProvider) {
    return new ApiClientFactory(gsonProvider);
  }
}
