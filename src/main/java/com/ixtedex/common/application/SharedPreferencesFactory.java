/*
 * Supplies SharedPreferences from CommonAppModule.provideSharedPreferences, holding only the
 * module and calling it on every get().
 */
package com.ixtedex.common.application;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CommonAppModule module;

  public SharedPreferencesFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(CommonAppModule module) {
    return proxyProvideSharedPreferences(module);
  }

  public static SharedPreferencesFactory create(CommonAppModule module) {
    return new SharedPreferencesFactory(module);
  }

  public static SharedPreferences proxyProvideSharedPreferences(CommonAppModule module) {
    // No provider input is needed, and a null from the module is not returned but thrown as a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
