/*
 * Abstract ViewDataBinding that forwards its constructor arguments and also exposes one child
 * view, contentView, which is set once at construction.
 */
package com.ixtedex.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {
    public final View contentView;
    protected BaseContentBinding(Object bindingComponent, View root, int localFieldCount,
            View contentView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }
}
