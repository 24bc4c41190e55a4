/*
 * Abstract binding base with no views or variables; it only forwards component, root and
 * observed-field count to ViewDataBinding.
 */
package com.tortario.androidtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBaseBinding extends ViewDataBinding {

    // Constructors
    protected PlaceholderBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
