/*
 * Supplies a Retrofit.Builder from ConfigApiModule.provideRetrofitBuilder, handing it the
 * OkHttpClient and Gson drawn from the two providers. Both dependencies are resolved on every
 * get(), the client first and then Gson, and the result is not cached here.
 */
package com.ixtedex.common.api;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ConfigApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitBuilderFactory(
      ConfigApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, clientProvider, gsonProvider);
  }

  public static Retrofit.Builder provideInstance(
      ConfigApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    // If clientProvider throws, gsonProvider is never asked and the module is not called.
    return proxyProvideRetrofitBuilder(module, clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitBuilderFactory create(
      ConfigApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    // create() only records the module and providers, so neither OkHttpClient nor Gson is built
    // until get().
    return new RetrofitBuilderFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(
      ConfigApiModule module,
      OkHttpClient client,
      Gson gson) {
    // A null builder from the module becomes a NullPointerException with the message below, so the
    // builder handed on is never null.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(client, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
