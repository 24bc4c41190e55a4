/*
 * Fills the eventHandler, forceUpgradeHelper and killSwitchHelper fields of a
 * ForceUpgradeActivity. Each static setter writes its argument directly with no null check, so the
 * setters can run in any order and a repeat call replaces the earlier value.
 */
package com.tortario.androidtv.forceupgrade;

import com.ixtedex.common.session.UpgradeNagger;

public final class ForceUpgradeMembersInjector {
  public static void setForceUpgradePresenter(ForceUpgradeActivity instance,
      ForceUpgradeEventHandler forceUpgradePresenter) {
    instance.eventHandler = forceUpgradePresenter;
  }

  public static void setForceUpgradeHelper(ForceUpgradeActivity instance,
      UpgradeNagger forceUpgradeHelper) {
    instance.forceUpgradeHelper = forceUpgradeHelper;
  }

  public static void setVersionChecker(ForceUpgradeActivity instance,
      KillSwitchHelper versionChecker) {
    instance.killSwitchHelper = versionChecker;
  }
}
