/*
 * Exposes the ThumbnailSeekView of the thumbnail overlay layout and inflates that layout into a
 * binding object.
 */
package com.ixtedex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tortario.common.video.thumbnails.ThumbnailSeekView;

public abstract class ThumbnailOverlayBinding extends ViewDataBinding {
  public final ThumbnailSeekView thumbnailSeekView;

  protected ThumbnailOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThumbnailSeekView thumbnailSeekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailSeekView = thumbnailSeekView;
  }

  /**
   * Uses the default binding component from DataBindingUtil. attachToRoot has its usual
   * LayoutInflater meaning.
   */
  public static ThumbnailOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThumbnailOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the binding that inflateInternal creates for view_video_thumbnail_overlay
    // is of this type.
    return (ThumbnailOverlayBinding)ViewDataBinding.inflateInternal(inflater, com.ixtedex.video.R2.layout.view_video_thumbnail_overlay, root, attachToRoot, component);
  }
}
