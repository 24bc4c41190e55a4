/*
 * Dagger factory for ApiErrorParser that needs no module: it constructs the parser directly from a
 * response-body-to-ApiError converter, Android Resources and Gson. Each get() resolves the three
 * providers and makes a new parser, so no instance is shared by this factory.
 */
package com.ixtedex.common.api;

import android.content.res.Resources;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ConverterResourcesFactory implements Factory<ApiErrorParser> {
  private final Provider<Converter<ResponseBody, ApiError>> converter;
  private final Provider<Resources> resources;
  private final Provider<Gson> gson;

  public ConverterResourcesFactory(Provider<Converter<ResponseBody, ApiError>> converter,
      Provider<Resources> resources, Provider<Gson> gson) {
    this.converter = converter;
    this.resources = resources;
    this.gson = gson;
  }

  @Override
  public ApiErrorParser get() {
    return provide();
  }

  public ApiErrorParser provide() {
    return provide(converter, resources, gson);
  }

  public static ApiErrorParser provide(Provider<Converter<ResponseBody, ApiError>> converter,
      Provider<Resources> resources, Provider<Gson> gson) {
    // The result comes from new and so cannot be null, which is why, unlike the module-backed
    // factories, no Preconditions check follows.
    return new ApiErrorParser(converter.get(), resources.get(), gson.get());
  }

  public static ConverterResourcesFactory create(
      Provider<Converter<ResponseBody, ApiError>> converter, Provider<Resources> resources,
      Provider<Gson> gson) {
    return new ConverterResourcesFactory(converter, resources, gson);
  }
}
