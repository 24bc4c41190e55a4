/*
 * Base binding for a layout that has no variables; it only forwards the binding component, root
 * view and slot count to ViewDataBinding.
 */
package com.tortario.androidtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {

    protected AbstractFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
