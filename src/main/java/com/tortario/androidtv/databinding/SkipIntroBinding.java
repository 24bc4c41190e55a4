/*
 * Binds the skip-intro button: its text comes from an ObservableString title source and its click
 * listener from the clickListener variable. Bits mark the cause of a rebind: 0x1 means the title
 * source was set or fired, 0x2 means the listener was set and 0x4 means invalidateAll ran. Only
 * the title source is observed, as field 0, and it is registered in its setter rather than in
 * executeBindings, so replacing it moves the registration at once.
 */
package com.tortario.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tortario.androidtv.BindingVariables;

public class SkipIntroBinding extends SkipIntroBaseBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Views
    private final android.widget.FrameLayout container;
    // Properties
    private long mDirtyFlags = -1L;

    //region Constructors / inflate
    public SkipIntroBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SkipIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 1,

                (android.widget.Button) bindings[1]
        );

        // The root frame in slot 0 stays private here, while the button in slot 1 is exposed by
        // the base class.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.button.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    //endregion

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks used in executeBindings, so it rebinds both the text and
            // the listener.
            mDirtyFlags = 0x4l;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    //region Properties setters
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;

        synchronized (this) {
            mDirtyFlags |= 0x2l;
        }

        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public void setTitleSource(com.tortario.common.ui.databinding.ObservableString TitleSource) {
        // Registering the new source unhooks the old one, so only the current source's changes
        // mark bit 0x1.
        updateRegistration(0, TitleSource);
        this.titleSource = TitleSource;

        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }

        notifyPropertyChanged(BindingVariables.titleSource);
        super.requestRebind();
    }
    //endregion

    //region onFieldChange
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleSourceChanged((com.tortario.common.ui.databinding.ObservableString) object, fieldId);
        }

        return false;
    }
    //endregion

    //region Inner onChanged methods
    private boolean onTitleSourceChanged(com.tortario.common.ui.databinding.ObservableString TitleSource, int fieldId) {
        // Other property ids are ignored and return false, so no rebind follows.
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
            }

            return true;
        }

        return false;
    }

    //endregion
    //region executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final android.view.View.OnClickListener THIS_clickListener = clickListener;
        final com.tortario.common.ui.databinding.ObservableString THIS_titleSource = titleSource;

        String THIS_titleSource_b = null;

        // Example: after setClickListener alone the flags are 0x2, so 0x2 & 0x5 is zero and the
        // title is not read and the text is left as it is, while 0x2 & 0x6 reattaches the
        // listener.
        if ((dirtyFlags & 0x5l) != 0) {
            THIS_titleSource_b = THIS_titleSource != null ? THIS_titleSource.get() : null;
        }
        if ((dirtyFlags & 0x6l) != 0) {
            // A null listener is passed straight to the button.
            this.button.setOnClickListener(THIS_clickListener);
        }
        if ((dirtyFlags & 0x5l) != 0) {
            // Button extends TextView, so the text adapter sets the button label; a null source
            // passes null text.
            TextViewBindingAdapter.setText(this.button, THIS_titleSource_b);
        }
    }
    //endregion
}
