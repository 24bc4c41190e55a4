/*
 * Holds the image view and container shared by paused-video layouts, plus a
 * VideoInformationViewModel that subclasses read when binding. Both views are assigned once from
 * whatever the subclass passes, which can be null.
 */
package com.ixtedex.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.overlay.information.VideoInformationViewModel;

public abstract class VideoPausedBindingBase extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final android.widget.RelativeLayout container;
  // variables
  protected VideoInformationViewModel viewModel;

  protected VideoPausedBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imageView, android.widget.RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
  }
}
