/*
 * Declares three text views and a SubscriptionInfo variable. TextCenteredBindingImpl fills the
 * views from plan, merchant and info text and passes the manage action to an included title bar.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tortario.boomerang.common.subscription.SubscriptionInfo;

public abstract class TextCenteredBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  /**
   * The field is protected with no getter and is set only through setTitleModel.
   */
  protected SubscriptionInfo titleModel;

  protected TextCenteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public abstract void setTitleModel(SubscriptionInfo titleModel);
}
