/*
 * Supplies the RestService that RetrofitWrapperModule.provideRetrofitWrapper returns, asking the
 * module again on every get(). The module call takes no arguments.
 */
package com.ixtedex.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<RestService> {
  private final RetrofitWrapperModule module;

  public ApiServiceFactory(RetrofitWrapperModule module) {
    this.module = module;
  }

  @Override
  public RestService get() {
    return provideInstance(module);
  }

  public static RestService provideInstance(RetrofitWrapperModule module) {
    return proxyProvideRetrofitWrapper(module);
  }

  public static ApiServiceFactory create(RetrofitWrapperModule module) {
    return new ApiServiceFactory(module);
  }

  public static RestService proxyProvideRetrofitWrapper(RetrofitWrapperModule module) {
    // A null from the module becomes a NullPointerException carrying the message below, so callers
    // of get() never receive null.
    return Preconditions.checkNotNull(
        module.provideRetrofitWrapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
