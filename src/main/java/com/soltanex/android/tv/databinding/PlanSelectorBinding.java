/*
 * Declares the plan selector views and two variables. PlanSelectorBindingImpl fills the fields and
 * implements both setters, each of which stores the value and schedules a rebind.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.soltanex.android.tv.premium.PremiumActivityEventHandler;
import com.soltanex.android.tv.premium.PremiumActivityViewModel;

/**
 * Plan views bound from a PremiumActivityViewModel. Clicks on selectButton go to planListener.
 */
public abstract class PlanSelectorBinding extends ViewDataBinding {
  /**
   * In PlanSelectorBindingImpl this is the view with id plan_selector, not the layout root, which
   * is a RelativeLayout.
   */
  public final LinearLayout rootLayout;

  public final Button selectButton;

  protected PremiumActivityEventHandler planListener;

  protected PremiumActivityViewModel planViewModel;

  protected PlanSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button selectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selectButton = selectButton;
  }

  public abstract void setPlanListener(PremiumActivityEventHandler planListener);

  public abstract void setPlanViewModel(PremiumActivityViewModel planViewModel);
}
