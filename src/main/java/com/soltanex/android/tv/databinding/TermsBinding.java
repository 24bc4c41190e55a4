/*
 * Declares a binding with one variable, a TermsEventHandler, which TermsBindingImpl sets and then
 * calls from its three buttons.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.soltanex.android.tv.termsandconditions.TermsEventHandler;

public abstract class TermsBinding extends ViewDataBinding {
  protected TermsEventHandler termsCallbacks;

  protected TermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTermsCallbacks(TermsEventHandler termsCallbacks);
}
