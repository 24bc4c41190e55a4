/*
 * Holds final references to the views of a video info layout (content container, left and right
 * icons, metadata grid, label text and root), along with a SeriesListPresenter and a
 * SeriesListModel that subclasses bind into those views. The constructor only stores the views
 * handed in by the subclass.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.ixtedex.video.watchnext.serieslist.SeriesListModel;
import com.ixtedex.video.watchnext.serieslist.SeriesListPresenter;

public abstract class VideoInfoBinding extends ViewDataBinding {
  public final LinearLayout contentContainer;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final GridLayout metadataGrid;

  public final TextView labelText;

  public final RelativeLayout rootLayout;

  protected SeriesListPresenter viewModel;

  protected SeriesListModel clickHandler;

  /**
   * _localFieldCount is passed straight to the base, which sizes its table of observed fields from
   * it.
   */
  protected VideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, ImageView leftIcon, ImageView rightIcon, GridLayout metadataGrid,
      TextView labelText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.metadataGrid = metadataGrid;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
  }
}
