/*
 * Supplies Resources from CommonAppModule.provideResources, asking the module on each get() and
 * keeping no copy.
 */
package com.ixtedex.common.application;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<Resources> {
  private final CommonAppModule module;

  public ResourcesFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideInstance(module);
  }

  public static Resources provideInstance(CommonAppModule module) {
    return proxyProvideResources(module);
  }

  public static ResourcesFactory create(CommonAppModule module) {
    return new ResourcesFactory(module);
  }

  public static Resources proxyProvideResources(CommonAppModule module) {
    // The module needs no inputs, and a null from it is thrown as a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideResources(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
