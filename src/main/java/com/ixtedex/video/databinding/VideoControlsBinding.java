/*
 * Abstract binding base that holds a text view, an observable string model and two click listeners
 * as protected fields; a concrete subclass such as SubtitleFrameBinding sets them and applies them
 * to its views.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tortario.common.ui.databinding.ObservableString;

public abstract class VideoControlsBinding extends ViewDataBinding {

    // views
    public final TextView leftButton;
    // variables
    protected ObservableString model;
    // listeners
    protected View.OnClickListener onLeftClick;
    protected View.OnClickListener onRightClick;

    protected VideoControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView leftButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
    }
}
