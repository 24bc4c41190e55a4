/*
 * Supplies the Application that CommonAppModule.provideApplication returns, asking the module
 * again on each get() and keeping no copy.
 */
package com.ixtedex.common.application;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final CommonAppModule module;

  public ApplicationFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(CommonAppModule module) {
    return proxyProvideApplication(module);
  }

  public static ApplicationFactory create(CommonAppModule module) {
    return new ApplicationFactory(module);
  }

  /**
   * Takes no providers, so the module alone supplies the Application, and a null from it is thrown
   * as a NullPointerException.
   */
  public static Application proxyProvideApplication(CommonAppModule module) {
    return Preconditions.checkNotNull(
        module.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
