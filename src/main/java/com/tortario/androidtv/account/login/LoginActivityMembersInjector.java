/*
 * Writes a given SmartLockHelper straight into the loginPresenter field of a LoginActivity.
 */
package com.tortario.androidtv.account.login;

import com.ixtedex.factory.SmartLockHelper;

public final class LoginActivityMembersInjector {
  public static void setLoginPresenter(LoginActivity instance, SmartLockHelper loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
