/*
 * Exposes the ExoPlayer PlayerView from the video player layout as a final field. The binding has
 * no variables.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  public final PlayerView exoPlayerView;

  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView exoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerView = exoPlayerView;
  }
}
