/*
 * Dagger factory for the OkHttpClient that AppModule builds from a collection of interceptors.
 * get() resolves the interceptor collection from its Provider, passes it to provideOkHttpClient
 * and throws NullPointerException if the module returns null.
 */
package com.ixtedex.common.api;

import java.util.Collection;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;
  /**
   * The interceptor collection comes through a single Provider and is fetched once per get(), not
   * when the factory is built.
   */
  private final Provider<Collection<Interceptor>> interceptors;

  public OkHttpClientFactory(AppModule module, Provider<Collection<Interceptor>> interceptors) {
    this.module = module;
    this.interceptors = interceptors;
  }

  @Override
  public OkHttpClient get() {
    return provide();
  }

  public OkHttpClient provide() {
    return provide(module, interceptors);
  }

  public static OkHttpClient provide(AppModule instance,
      Provider<Collection<Interceptor>> interceptors) {
    return provide(instance, interceptors.get());
}

  public static OkHttpClientFactory create(AppModule module,
      Provider<Collection<Interceptor>> interceptors) {
    return new OkHttpClientFactory(module, interceptors);
  }

  public static OkHttpClient provide(AppModule instance, Collection<Interceptor> interceptors) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(interceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
