/*
 * Holds lookup tables indexed by ordinal, so code can switch on an ErrorType through an int array.
 */
package com.soltanex.android.tv.bootstrap;

import com.tortario.androidtv.error.ErrorType;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 16})
public final class ErrorTypeSwitchMap {
  // Branch indices for switching over ErrorType, keyed by ordinal.
  public static final int[] ERROR_TYPE_MAPPING = new int[ErrorType.values().length];
  public static final int[] SESSION_MAPPING;

  static {
    // Constants not set here keep the array default of 0, which stays distinct from the branch
    // indices 1 and 2.
    ERROR_TYPE_MAPPING[ErrorType.SESSION.ordinal()] = 1;
    ERROR_TYPE_MAPPING[ErrorType.MAINTENANCE.ordinal()] = 2;
    SESSION_MAPPING = new int[ErrorType.values().length];
    SESSION_MAPPING[ErrorType.SESSION.ordinal()] = 1;
  }
}
