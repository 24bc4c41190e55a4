/*
 * Fills the dependency fields of a DeviceLoginFragment, with one static setter per field. Each
 * setter assigns its argument directly with no checks, so a null argument leaves that field null.
 * The setters share no state and can run in any order.
 */
package com.tortario.androidtv.account.login;

import com.ixtedex.common.session.UserSessionManager;
import com.tortario.common.api.user.UserApi;
import com.tortario.androidtv.account.register.GuidedActionHelper;

public final class LoginMembersInjector {
  public static void setUserApi(DeviceLoginFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void setSession(DeviceLoginFragment instance, UserSessionManager session) {
    instance.userSessionManager = session;
  }

  public static void setEventBus(DeviceLoginFragment instance, DeviceLoginAnalytics eventBus) {
    instance.deviceLoginAnalytics = eventBus;
  }

  public static void setRegisterNavigator(DeviceLoginFragment instance, GuidedActionHelper registerNavigator) {
    instance.guidedActionHelper = registerNavigator;
  }

  public static void setLoginListener(DeviceLoginFragment instance, LoginDetailsConfig loginListener) {
    instance.loginDetailsConfig = loginListener;
  }

  /**
   * The fragment's disposables field takes whatever CompositeDisposable is passed here, and an
   * earlier one it replaces is neither cleared nor disposed by this setter.
   */
  public static void setDisposables(DeviceLoginFragment instance, io.reactivex.disposables.CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
