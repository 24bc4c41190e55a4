/*
 * Sets the viewAllAnalytics field of a ViewAllActivity directly, replacing any earlier value on
 * each call.
 */
package com.tortario.androidtv.viewall;

public final class ViewAllInjector {
  public static void injectAdapter(ViewAllActivity instance, ViewAllAnalytics adapter) {
    instance.viewAllAnalytics = adapter;
  }
}
