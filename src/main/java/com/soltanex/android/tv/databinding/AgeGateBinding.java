/*
 * Holds the views of the age gate screen and its two variables, an AgeGateEventHandler and an
 * AgeGateViewModel. AgeGateBindingImpl fills these fields from its mapped view array and
 * implements the abstract setters, which store the variable and schedule a rebind. The getters
 * only return what was last stored.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.soltanex.android.tv.gates.AgeGateEventHandler;
import com.soltanex.android.tv.gates.AgeGateViewModel;

public abstract class AgeGateBinding extends ViewDataBinding {
  public final TextView agePrompt;

  public final Button continueButton;

  public final Space centerAnchor;

  public final TextView titleText;

  public final GatesViewBinding keypadInclude;

  public final TextView subtitleText;

  protected AgeGateEventHandler gateListener;

  protected AgeGateViewModel gateViewModel;

  protected AgeGateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agePrompt, Button continueButton, Space centerAnchor, TextView titleText,
      GatesViewBinding keypadInclude, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agePrompt = agePrompt;
    this.continueButton = continueButton;
    this.centerAnchor = centerAnchor;
    this.titleText = titleText;
    this.keypadInclude = keypadInclude;
    // Registers the included keypad binding as contained by this one. It has to come after the
    // field is assigned, because the field itself is what gets passed.
    setContainedBinding(this.keypadInclude);
    this.subtitleText = subtitleText;
  }

  public AgeGateEventHandler getListener() {
    return gateListener;
  }

  public AgeGateViewModel getViewModel() {
    return gateViewModel;
  }

  public abstract void setListener(AgeGateEventHandler listener);

  public abstract void setViewModel(AgeGateViewModel viewModel);
}
