package com.ixtedex.common.api;

import dagger.internal.Factory;

/**
 * Holds no state, so create() returns one shared instance. Each get() still returns a new
 * ApiModel.
 */
public final class ModelFactory implements Factory<ApiModel> {

  @Override
  public ApiModel get() {
    return proxyProvideModel();
  }

  public static ModelFactory create() {
    return INSTANCE;
  }

  public static ApiModel proxyProvideModel() {
    return new ApiModel();
  }

  private static final ModelFactory INSTANCE = new ModelFactory();
}
