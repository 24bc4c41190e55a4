/*
 * Builds an UpgradeNagger by calling its no-argument constructor and then setting its three fields
 * through UpgradeNaggerInjector, since nothing is passed through the constructor. get() and
 * provide() lead to newInstance, which resolves each provider once per call and returns a new
 * instance each time; create() only stores the providers.
 */
package com.ixtedex.common.session;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.ixtedex.common.application.CommonApp;

import javax.inject.Provider;

public final class UpgradeNaggerFactory implements Factory<UpgradeNagger> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<UserSessionManager> sessionStoreProvider;

  private final Provider<CommonApp> versionInfoProvider;

  public UpgradeNaggerFactory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<UserSessionManager> sessionStoreProvider,
      Provider<CommonApp> versionInfoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public UpgradeNagger get() {
    return provide();
  }

  public UpgradeNagger provide() {
    return newInstance(preferencesProvider, sessionStoreProvider, versionInfoProvider);
  }

  public static UpgradeNagger newInstance(
      Provider<SharedPreferences> preferencesProvider,
      Provider<UserSessionManager> sessionStoreProvider,
      Provider<CommonApp> versionInfoProvider) {
    // The instance is unusable until all three injections below have run: every public method of
    // UpgradeNagger reads sessionStore, and the version and nag checks also read versionInfo and
    // preferences.
    UpgradeNagger instance = new UpgradeNagger();
    UpgradeNaggerInjector.injectPreferences(instance, preferencesProvider.get());
    UpgradeNaggerInjector.injectSessionStore(instance, sessionStoreProvider.get());
    UpgradeNaggerInjector.injectVersionInfo(instance, versionInfoProvider.get());
    return instance;
  }

  /**
   * Creates a generated factory for {@link UpgradeNagger}.
   */
  public static UpgradeNaggerFactory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<UserSessionManager> sessionStoreProvider,
      Provider<CommonApp> versionInfoProvider) {
    return new UpgradeNaggerFactory(preferencesProvider, sessionStoreProvider, versionInfoProvider);
  }
}
