/*
 * Writes a given SmartLockHelper straight into the registerPresenter field of a RegisterActivity,
 * replacing any earlier value.
 */
package com.tortario.androidtv.account.register;

import com.ixtedex.factory.SmartLockHelper;

public final class RegisterActivityMembersInjector {
  public static void setRegisterPresenter(RegisterActivity instance, SmartLockHelper registerPresenter) {
    instance.registerPresenter = registerPresenter;
  }
}
