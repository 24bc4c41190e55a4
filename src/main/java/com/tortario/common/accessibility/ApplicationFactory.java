/*
 * Dagger factory that builds an AccessibilityHelper from the Application. Each get() resolves the
 * provider and passes the Application to a new helper. create() returns a new factory that wraps
 * the given provider.
 */
package com.tortario.common.accessibility;

import dagger.internal.Factory;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationFactory implements Factory<AccessibilityHelper> {
  private final Provider<Application> applicationProvider;

  public ApplicationFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccessibilityHelper get() {
    return provideInstance(applicationProvider);
  }

  public static AccessibilityHelper provideInstance(Provider<Application> applicationProvider) {
    return new AccessibilityHelper(applicationProvider.get());
  }

  public static ApplicationFactory create(Provider<Application> applicationProvider) {
    return new ApplicationFactory(applicationProvider);
  }
}
