/*
 * Abstract base for binding classes that passes the binding component, root view and
 * observed-field count straight to ViewDataBinding.
 */
package com.ixtedex.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBaseBinding extends ViewDataBinding {
    protected AbstractBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
