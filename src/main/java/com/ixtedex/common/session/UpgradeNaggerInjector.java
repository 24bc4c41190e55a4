/*
 * Static setters that write UpgradeNagger's package-private fields directly; UpgradeNaggerFactory
 * calls all three right after construction, and none checks for null or for a repeated call.
 */
package com.ixtedex.common.session;

import android.content.SharedPreferences;

import com.ixtedex.common.application.CommonApp;

public final class UpgradeNaggerInjector {
  public static void injectPreferences(UpgradeNagger instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSessionStore(UpgradeNagger instance, UserSessionManager sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectVersionInfo(UpgradeNagger instance, CommonApp versionInfo) {
    instance.versionInfo = versionInfo;
  }
}
