/*
 * Declares the header views, a title, a subtitle and an icon, along with a PremiumHeaderViewModel
 * variable that subclasses set through setHeaderViewModel.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.soltanex.android.tv.premium.PremiumHeaderViewModel;

public abstract class PremiumHeaderBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  /**
   * The field is protected and has no getter, so only subclasses read it.
   */
  protected PremiumHeaderViewModel headerViewModel;

  /**
   * The view references are final and assigned once here from the subclass's mapped views.
   */
  protected PremiumHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  public abstract void setHeaderViewModel(PremiumHeaderViewModel headerViewModel);
}
