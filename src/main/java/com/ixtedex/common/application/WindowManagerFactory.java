/*
 * Supplies WindowManager by handing the Application from applicationProvider to
 * CommonAppModule.provideWindowManager. Both the Application and the manager are resolved again on
 * each get(), with no caching here.
 */
package com.ixtedex.common.application;

import android.app.Application;
import android.view.WindowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WindowManagerFactory implements Factory<WindowManager> {
  private final CommonAppModule module;

  private final Provider<Application> applicationProvider;

  public WindowManagerFactory(
      CommonAppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WindowManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static WindowManager provideInstance(
      CommonAppModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched before the module call, so a failing applicationProvider stops
    // provideWindowManager from running.
    return proxyProvideWindowManager(module, applicationProvider.get());
  }

  public static WindowManagerFactory create(
      CommonAppModule module,
      Provider<Application> applicationProvider) {
    return new WindowManagerFactory(module, applicationProvider);
  }

  public static WindowManager proxyProvideWindowManager(
      CommonAppModule module,
      Application application) {
    // A null WindowManager from the module becomes a NullPointerException with the message below
    // rather than being returned.
    return Preconditions.checkNotNull(
        module.provideWindowManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
