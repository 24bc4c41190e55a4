/*
 * Base binding for the error screen. Subclasses pass in the six views taken from the inflated
 * layout, which are kept as public final fields, and implement the setters that store the click
 * handler and the error state that drive those views.
 */
package com.tortario.androidtv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tortario.androidtv.error.ErrorEventHandler;
import com.tortario.androidtv.error.ErrorViewModel;

public abstract class AbstractErrorBinding extends ViewDataBinding {
    /**
     * Set only by the subclass setters and read directly by them, since no getters are declared
     * here.
     */
    protected ErrorEventHandler errorHandler;
    protected ErrorViewModel errorState;
    /**
     * Each view is fixed once in the constructor, so the same instances stay bound for the life of
     * the binding.
     */
    public final Button positiveButton;
    public final FrameLayout container;
    public final Button negativeButton;
    public final TextView messageText;
    public final ImageView iconImage;
    public final TextView titleText;

    protected AbstractErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button positiveButton, FrameLayout container, Button negativeButton, TextView messageText, ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.container = container;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
    public abstract void setErrorHandler(ErrorEventHandler errorHandler);

    public abstract void setErrorState(ErrorViewModel errorState);

}
