/*
 * Supplies a Retrofit Converter from OkHttp ResponseBody to ApiError, obtained from
 * ErrorConverterModule.provideConverter with a Gson resolved on each get(). Whether the returned
 * converter is new or shared depends on the module, because this factory keeps no copy.
 */
package com.ixtedex.common.api;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ConverterFactory implements Factory<Converter<ResponseBody, ApiError>> {
  private final ErrorConverterModule module;

  private final Provider<Gson> gsonProvider;

  public ConverterFactory(
      ErrorConverterModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter<ResponseBody, ApiError> get() {
    return provideInstance(module, gsonProvider);
  }

  public static Converter<ResponseBody, ApiError> provideInstance(
      ErrorConverterModule module,
      Provider<Gson> gsonProvider) {
    // Gson is resolved here, before the module is called, so a failing gsonProvider stops the call
    // before provideConverter runs.
    return proxyProvideConverter(module, gsonProvider.get());
  }

  public static ConverterFactory create(
      ErrorConverterModule module,
      Provider<Gson> gsonProvider) {
    return new ConverterFactory(module, gsonProvider);
  }

  public static Converter<ResponseBody, ApiError> proxyProvideConverter(
      ErrorConverterModule module,
      Gson gson) {
    // A null from provideConverter raises a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideConverter(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
