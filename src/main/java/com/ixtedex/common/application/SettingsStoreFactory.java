/*
 * Supplies LocalStorageHelper by passing the SharedPreferences from preferencesProvider to
 * CommonAppModule.provideLocalStorageHelper. Each get() resolves the preferences and asks the
 * module again, so whether callers share one helper depends on the provider and module, not on
 * this factory.
 */
package com.ixtedex.common.application;

import android.content.SharedPreferences;
import com.ixtedex.common.storage.LocalStorageHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<LocalStorageHelper> {
  private final CommonAppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsStoreFactory(
      CommonAppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalStorageHelper get() {
    return provideInstance(module, preferencesProvider);
  }

  public static LocalStorageHelper provideInstance(
      CommonAppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // The preferences are resolved first, so the module always receives an argument already
    // produced by preferencesProvider.
    return proxyProvideLocalStorageHelper(module, preferencesProvider.get());
  }

  public static SettingsStoreFactory create(
      CommonAppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SettingsStoreFactory(module, preferencesProvider);
  }

  public static LocalStorageHelper proxyProvideLocalStorageHelper(
      CommonAppModule module,
      SharedPreferences preferences) {
    // A null helper from the module is thrown as a NullPointerException with the message below
    // rather than returned.
    return Preconditions.checkNotNull(
        module.provideLocalStorageHelper(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
