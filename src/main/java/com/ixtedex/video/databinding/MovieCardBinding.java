/*
 * Holds final references to the views of a movie card layout, plus two protected variables that a
 * subclass binds into them: an OverlayActions handler for taps and a CountdownPresenter that
 * supplies the title and image. The subclass constructor locates every view and passes it in, and
 * the ViewDataBinding base then drives rebinding.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.watchnext.countdown.CountdownPresenter;
import com.ixtedex.video.watchnext.countdown.OverlayActions;

public abstract class MovieCardBinding extends ViewDataBinding {
  public final ImageView playButtonImage;

  public final LinearLayout imageContainer;

  public final ImageView thumbnailImage;

  public final ImageView overlayImage;

  public final ImageView shadowImage;

  public final TextView titleText;

  public final RelativeLayout rootLayout;

  protected OverlayActions actionHandler;

  protected CountdownPresenter contentModel;

  /**
   * _localFieldCount tells the base how many observable slots the subclass will register. The
   * views are assigned once here and cannot be swapped later.
   */
  protected MovieCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playButtonImage, LinearLayout imageContainer, ImageView thumbnailImage,
      ImageView overlayImage, ImageView shadowImage, TextView titleText,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButtonImage = playButtonImage;
    this.imageContainer = imageContainer;
    this.thumbnailImage = thumbnailImage;
    this.overlayImage = overlayImage;
    this.shadowImage = shadowImage;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }
}
