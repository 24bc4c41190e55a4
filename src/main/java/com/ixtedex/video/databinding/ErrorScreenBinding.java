/*
 * Abstract data-binding base for the error screen layout. It exposes the action button, the
 * message and title text views and the back button as final fields, which the generated subclass
 * fills in from the inflated view tree.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorScreenBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView errorMessage;
    public final TextView errorTitle;
    public final ImageView backButton;

    protected ErrorScreenBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView errorMessage, TextView errorTitle, ImageView backButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
        this.backButton = backButton;
    }
}
