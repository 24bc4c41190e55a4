/*
 * Writes a given LoginDetailsConfig straight into the loginDetailsConfig field of a
 * LoginMethodFragment.
 */
package com.tortario.androidtv.account.login;

public final class LoginFragmentMembersInjector {
  public static void setLoginListener(LoginMethodFragment instance, LoginDetailsConfig loginListener) {
    instance.loginDetailsConfig = loginListener;
  }
}
