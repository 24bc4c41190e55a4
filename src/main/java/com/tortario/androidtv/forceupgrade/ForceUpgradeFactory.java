/*
 * Builds a KillSwitchHelper from an AppLanguageHelper and SharedPreferences, each supplied by its
 * own Provider. A call runs from get() to provide() to the static createVersionChecker, so callers
 * holding only the Providers can build a helper without a factory object. The newInstance method
 * wraps the two Providers in one factory.
 */
package com.tortario.androidtv.forceupgrade;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import com.tortario.common.locale.AppLanguageHelper;
import javax.inject.Provider;

public final class ForceUpgradeFactory implements Factory<KillSwitchHelper> {
  private final Provider<AppLanguageHelper> languageHelperProvider;
  private final Provider<SharedPreferences> prefsProvider;

  public ForceUpgradeFactory(Provider<AppLanguageHelper> languageHelperProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.languageHelperProvider = languageHelperProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public KillSwitchHelper get() {
    return provide();
  }

  public KillSwitchHelper provide() {
    return createVersionChecker(languageHelperProvider, prefsProvider);
  }

  public static KillSwitchHelper createVersionChecker(
      Provider<AppLanguageHelper> languageHelperProvider,
      Provider<SharedPreferences> prefsProvider) {
    // Neither Provider is read until this line, so every get() constructs a new KillSwitchHelper
    // from their current values. The language helper is passed first and the preferences second.
    return new KillSwitchHelper(languageHelperProvider.get(), prefsProvider.get());
  }

  public static ForceUpgradeFactory newInstance(
      Provider<AppLanguageHelper> languageHelperProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new ForceUpgradeFactory(languageHelperProvider, prefsProvider);
  }
}
