/*
 * Abstract data-binding base for the error title layout, giving callers its title text view and
 * back button as final fields set once by the generated subclass.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorTitleBinding extends ViewDataBinding {

    public final TextView errorTitle;
    public final ImageView backButton;

    protected ErrorTitleBinding(Object bindingComponent, View root, int localFieldCount, TextView errorTitle, ImageView backButton) {
        super(bindingComponent, root, localFieldCount);
        this.errorTitle = errorTitle;
        this.backButton = backButton;
    }
}
