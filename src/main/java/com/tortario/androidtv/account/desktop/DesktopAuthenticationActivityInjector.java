/*
 * Writes the event handler and view model into a DesktopAuthenticationActivity: injectPresenter
 * sets eventHandler and injectStrings sets viewModel.
 */
package com.tortario.androidtv.account.desktop;

public final class DesktopAuthenticationActivityInjector {
   public static void injectPresenter(DesktopAuthenticationActivity activity, DesktopAuthenticationEventHandler eventHandler) {
      activity.eventHandler = eventHandler;
   }

   public static void injectStrings(DesktopAuthenticationActivity activity, DesktopAuthenticationViewModel viewModel) {
      activity.viewModel = viewModel;
   }
}
