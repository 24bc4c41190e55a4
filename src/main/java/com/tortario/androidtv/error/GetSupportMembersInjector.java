/*
 * Fills the presenter and errorAnalytics fields of a GetSupportActivity, with each static setter
 * assigning its argument directly and no checks.
 */
package com.tortario.androidtv.error;

public final class GetSupportMembersInjector {
  public static void setSupportPresenter(GetSupportActivity instance,
      SupportPresenter supportPresenter) {
    instance.presenter = supportPresenter;
  }

  public static void setErrorNavigator(GetSupportActivity instance, ErrorAnalytics errorNavigator) {
    instance.errorAnalytics = errorNavigator;
  }
}
