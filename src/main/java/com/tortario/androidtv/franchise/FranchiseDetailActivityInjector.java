/*
 * Sets the activity's franchiseDetailAnalytics field to the given instance; that is the only
 * member it assigns.
 */
package com.tortario.androidtv.franchise;

public final class FranchiseDetailActivityInjector {

  public static void injectActivity(FranchiseDetailActivity activity, FranchiseDetailAnalytics franchiseDetailAnalytics) {
    activity.franchiseDetailAnalytics = franchiseDetailAnalytics;
  }
}
