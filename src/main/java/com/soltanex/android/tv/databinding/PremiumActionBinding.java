/*
 * Declares a binding with one variable, a PremiumActionListener. The getter returns the stored
 * value, and PremiumActionBindingImpl implements the setter and uses the listener for button
 * clicks.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.soltanex.android.tv.premium.PremiumActionListener;

public abstract class PremiumActionBinding extends ViewDataBinding {
  protected PremiumActionListener premiumAction;

  protected PremiumActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public PremiumActionListener getPremiumAction() {
    return premiumAction;
  }

  public abstract void setPremiumAction(PremiumActionListener premiumAction);
}
