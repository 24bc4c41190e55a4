/*
 * Supplies ConnectivityManager by passing an Application, resolved from applicationProvider on
 * each get(), to CommonAppModule.provideConnectivityManager. The factory caches neither the
 * Application nor the manager, so repeated get() calls ask the module each time.
 */
package com.ixtedex.common.application;

import android.app.Application;
import android.net.ConnectivityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final CommonAppModule module;

  private final Provider<Application> applicationProvider;

  public ConnectivityManagerFactory(
      CommonAppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static ConnectivityManager provideInstance(
      CommonAppModule module,
      Provider<Application> applicationProvider) {
    // The Application is resolved before the module call, so if applicationProvider throws,
    // provideConnectivityManager never runs.
    return proxyProvideConnectivityManager(module, applicationProvider.get());
  }

  public static ConnectivityManagerFactory create(
      CommonAppModule module,
      Provider<Application> applicationProvider) {
    return new ConnectivityManagerFactory(module, applicationProvider);
  }

  public static ConnectivityManager proxyProvideConnectivityManager(
      CommonAppModule module,
      Application application) {
    // A null manager from the module is thrown as a NullPointerException with the message below
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
