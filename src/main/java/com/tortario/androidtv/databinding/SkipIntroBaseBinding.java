/*
 * Abstract binding for the skip-intro layout, exposing its button plus the click listener and
 * title source variables that a subclass binds. The static inflate methods inflate that layout
 * through ViewDataBinding and return the resulting binding as this type.
 */
package com.tortario.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SkipIntroBaseBinding extends ViewDataBinding {

    // Views
    public final android.widget.Button button;
    // Variable fields
    protected android.view.View.OnClickListener clickListener;
    protected com.tortario.common.ui.databinding.ObservableString titleSource;

    // Constructors
    protected SkipIntroBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public static SkipIntroBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SkipIntroBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding created for this layout extends this class.
        return (SkipIntroBaseBinding) ViewDataBinding.inflateInternal(inflater, com.tortario.androidtv.R2.layout.view_skip_intro, root, attachToRoot, bindingComponent);
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setTitleSource(com.tortario.common.ui.databinding.ObservableString TitleSource);
}
