/*
 * Holds final references to the containers of the video player layout: ads, video, controller,
 * loading view, player views, rating, renderer and watch next. It declares no variables, so it
 * serves only as typed access to these views.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  public final FrameLayout adsContainer;

  public final FrameLayout videoContainer;

  public final FrameLayout controllerContainer;

  public final View loadingView;

  public final FrameLayout playerViews;

  public final FrameLayout ratingContainer;

  public final FrameLayout rendererContainer;

  public final RelativeLayout watchNextContainer;

  /**
   * Each view is assigned once from the subclass constructor. _localFieldCount goes to the base
   * unchanged.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsContainer, FrameLayout videoContainer, FrameLayout controllerContainer,
      View loadingView, FrameLayout playerViews, FrameLayout ratingContainer,
      FrameLayout rendererContainer, RelativeLayout watchNextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.videoContainer = videoContainer;
    this.controllerContainer = controllerContainer;
    this.loadingView = loadingView;
    this.playerViews = playerViews;
    this.ratingContainer = ratingContainer;
    this.rendererContainer = rendererContainer;
    this.watchNextContainer = watchNextContainer;
  }
}
