/*
 * Holds the TextView shared by bindings of this layout as a public final field, assigned once from
 * whatever the subclass constructor passes.
 */
package com.ixtedex.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.TextView textView;

  protected SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
  }
}
