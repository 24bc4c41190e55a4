/*
 * Fills the eight dependency fields of a DeviceRegisterFragment, with one static setter per field.
 * Each setter assigns its argument directly, with no null check and no shared state. Calls may
 * therefore come in any order, and a later call for the same field overwrites the earlier value.
 * The writes are direct field assignments from another class in the same package, so none of those
 * fields can be private.
 */
package com.tortario.androidtv.account.register;

import com.ixtedex.common.application.AppConfig;
import com.ixtedex.common.session.UserSessionManager;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.common.api.user.UserApi;
import com.tortario.common.device.DeviceIdHelper;

public final class RegisterMembersInjector {
  public static void setUserApi(DeviceRegisterFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void setSession(DeviceRegisterFragment instance, UserSessionManager session) {
    instance.userSessionManager = session;
  }

  public static void setPresenter(DeviceRegisterFragment instance, DeviceRegistrationAnalytics presenter) {
    instance.deviceRegistrationAnalytics = presenter;
  }

  public static void setLoginNavigator(DeviceRegisterFragment instance, GuidedActionHelper loginNavigator) {
    instance.guidedActionHelper = loginNavigator;
  }

  public static void setAnalytics(DeviceRegisterFragment instance, AnalyticsHelper analytics) {
    instance.analyticsHelper = analytics;
  }

  public static void setDeviceIdHelper(DeviceRegisterFragment instance,
      DeviceIdHelper deviceIdHelper) {
    instance.deviceIdHelper = deviceIdHelper;
  }

  public static void setAppConfig(DeviceRegisterFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void setRegisterListener(DeviceRegisterFragment instance,
      RegisterDetailsConfig registerListener) {
    instance.registerDetailsConfig = registerListener;
  }
}
