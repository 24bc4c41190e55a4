/*
 * Mutable on/off flag; reset() always sets it to false, not back to the value given to the
 * constructor.
 */
package com.ixtedex.common.extensions;

public class ToggleState {

  public boolean enabled;

  public ToggleState(boolean enabled) {
    this.enabled = enabled;
  }

  public void reset() {
    this.enabled = false;
  }

  public boolean isEnabled() {
    return enabled;
  }

}
