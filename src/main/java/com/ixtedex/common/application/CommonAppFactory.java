/*
 * Supplies CommonApp from CommonAppModule.provideCommonApplication on every get(), holding only
 * the module and no cached result.
 */
package com.ixtedex.common.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonAppFactory implements Factory<CommonApp> {
  private final CommonAppModule module;

  public CommonAppFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public CommonApp get() {
    return provideInstance(module);
  }

  public static CommonApp provideInstance(CommonAppModule module) {
    return proxyProvideCommonApplication(module);
  }

  public static CommonAppFactory create(CommonAppModule module) {
    return new CommonAppFactory(module);
  }

  public static CommonApp proxyProvideCommonApplication(CommonAppModule module) {
    // A null from the module is not passed on; checkNotNull throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideCommonApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
