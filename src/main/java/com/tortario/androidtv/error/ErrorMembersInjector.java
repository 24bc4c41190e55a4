/*
 * Fills the view-model, event-handler and analytics fields of an ErrorActivity. Each static setter
 * assigns its argument directly, so the three may run in any order.
 */
package com.tortario.androidtv.error;

public final class ErrorMembersInjector {
  public static void setErrorPresenter(ErrorActivity instance, ErrorViewModel errorPresenter) {
    instance.viewModel = errorPresenter;
  }

  public static void setErrorReporter(ErrorActivity instance, ErrorEventHandler errorReporter) {
    instance.eventHandler = errorReporter;
  }

  public static void setErrorNavigator(ErrorActivity instance, ErrorAnalytics errorNavigator) {
    instance.errorAnalytics = errorNavigator;
  }
}
