/*
 * Holds final references to the rating overlay views (title and subtitle text, mature rating
 * container, divider line and root layout) and the VideoRatingPresenter that a subclass binds into
 * them. The views are passed in already located and are never reassigned.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.ratings.VideoRatingPresenter;

public abstract class RatingsBinding extends ViewDataBinding {
  public final TextView ratingTitleText;

  public final FrameLayout matureRatingContainer;

  public final TextView ratingSubtitleText;

  public final View ratingsLine;

  public final ConstraintLayout rootLayout;

  /**
   * Presenter whose rating texts and visibility flags fill the views. When it is null, the
   * subclass sets null texts and false flags.
   */
  protected VideoRatingPresenter viewModel;

  protected RatingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ratingTitleText, FrameLayout matureRatingContainer, TextView ratingSubtitleText,
      View ratingsLine, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingTitleText = ratingTitleText;
    this.matureRatingContainer = matureRatingContainer;
    this.ratingSubtitleText = ratingSubtitleText;
    this.ratingsLine = ratingsLine;
    this.rootLayout = rootLayout;
  }
}
