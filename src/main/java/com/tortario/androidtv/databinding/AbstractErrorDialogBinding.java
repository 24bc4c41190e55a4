package com.tortario.androidtv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tortario.androidtv.error.SupportPresenter;

/**
 * Holds a SupportPresenter in the field errorState and exposes the button, container, title and
 * message views as public final fields. Subclasses implement setErrorState.
 */
public abstract class AbstractErrorDialogBinding extends ViewDataBinding {
    protected SupportPresenter errorState;
    public final Button button;
    public final FrameLayout container;
    public final TextView titleText;
    public final TextView messageText;

    protected AbstractErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, FrameLayout container, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
    }
    public abstract void setErrorState(SupportPresenter errorState);

}
