/*
 * Sets the homeAnalytics field of a HomeActivity to the HomeAnalytics passed in.
 */
package com.tortario.androidtv.home;

public final class HomeActivityInjector {
  public static void injectPresenter(HomeActivity instance, HomeAnalytics presenter) {
    instance.homeAnalytics = presenter;
  }
}
