package com.ixtedex.common.api;

import dagger.internal.Factory;

/**
 * Holds no state, so create() returns one shared instance. Each get() still returns a new
 * CerberusHeaderInterceptor.
 */
public final class ModelFactory implements Factory<CerberusHeaderInterceptor> {

  @Override
  public CerberusHeaderInterceptor get() {
    return proxyProvideModel();
  }

  public static ModelFactory create() {
    return INSTANCE;
  }

  public static CerberusHeaderInterceptor proxyProvideModel() {
    return new CerberusHeaderInterceptor();
  }

  private static final ModelFactory INSTANCE = new ModelFactory();
}
