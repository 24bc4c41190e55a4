/*
 * Holds typed references to a caption size layout's views: a guideline, a font size seek bar and a
 * value text view. It also declares a click callback and an observable string model for a concrete
 * binding subclass to bind.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.tortario.common.ui.databinding.ObservableString;

public abstract class CaptionSizeBinding extends ViewDataBinding {

    // variables
    protected View.OnClickListener mCallback;
    protected ObservableString mModel;
    // views
    public final Guideline guideline;
    public final AppCompatSeekBar seekBarFontSize;
    public final TextView tvSizeValue;
    public final TextView sizeLabel;

    protected CaptionSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , AppCompatSeekBar seekBarFontSize
        , TextView tvSizeValue
    ) {
        // Passes the local field count to the base binding, which tracks that many observable
        // fields for change notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.seekBarFontSize = seekBarFontSize;
        this.tvSizeValue = tvSizeValue;
        this.sizeLabel = tvSizeValue;
    }
}
