/*
 * Assigns the given Environment to the app's environment field, replacing any earlier value.
 */
package com.tortario.androidtv;

import com.ixtedex.common.environment.Environment;

public final class ActivityInjector {
   public static void injectErrorReporter(CommonTvApp app, Environment environment) {
      app.environment = environment;
   }
}
