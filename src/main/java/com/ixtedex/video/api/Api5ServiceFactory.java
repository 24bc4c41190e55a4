/*
 * Dagger Factory that builds a new JwtTokenSimpleStreamDelegate around the Api5 returned by its
 * provider. get, createInstance and newInstance all reach the same constructor call.
 */
package com.ixtedex.video.api;

import com.ixtedex.common.api.Api5;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class Api5ServiceFactory implements Factory<JwtTokenSimpleStreamDelegate> {
  private final Provider<Api5> api5Provider;

  @Override
  public JwtTokenSimpleStreamDelegate get() {
    return createInstance();
  }

  public Api5ServiceFactory(Provider<Api5> api5Provider) {
    this.api5Provider = api5Provider;
  }

  public JwtTokenSimpleStreamDelegate createInstance() {
    return newInstance(api5Provider);
  }

  public static JwtTokenSimpleStreamDelegate newInstance(Provider<Api5> api5Provider) {
    // The provider is queried on every call, and each call constructs a new delegate.
    return new JwtTokenSimpleStreamDelegate(api5Provider.get());
  }

  public static Api5ServiceFactory create(Provider<Api5> api5Provider) {
    return new Api5ServiceFactory(api5Provider);
  }
}
