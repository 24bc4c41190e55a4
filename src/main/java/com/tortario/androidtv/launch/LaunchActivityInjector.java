/*
 * Two static helpers that each write one dependency into a LaunchActivity field, one for its
 * LaunchPresenter and one for its UserSessionManager.
 */
package com.tortario.androidtv.launch;

import com.ixtedex.common.session.UserSessionManager;

public final class LaunchActivityInjector {
  public static void injectFirst(LaunchActivity instance, LaunchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(LaunchActivity instance, UserSessionManager value) {
    instance.userSessionManager = value;
  }
}
