/*
 * Writes a given RegisterDetailsConfig straight into the registerDetailsConfig field of a
 * RegisterMethodFragment.
 */
package com.tortario.androidtv.account.register;

public final class RegisterFragmentMembersInjector {
  public static void setRegisterListener(RegisterMethodFragment instance,
      RegisterDetailsConfig registerListener) {
    instance.registerDetailsConfig = registerListener;
  }
}
