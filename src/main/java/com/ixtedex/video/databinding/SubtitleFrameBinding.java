/*
 * Binds an observable string and two click listeners onto a frame layout that holds one text view.
 * The string becomes the text view's text, one listener goes on that text view and the other on
 * the frame itself. Setters store a value, set a dirty bit and request a rebind. executeBindings
 * later takes and clears the bits under the lock and touches only the views whose bits were set.
 * Changes to the string's value after binding arrive through onFieldChange, which marks the same
 * bit as setModel.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtedex.video.BR;
import com.tortario.common.ui.databinding.ObservableString;

public class SubtitleFrameBinding extends VideoControlsBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds both views by their
     * binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout rootLayout;
    // dirty flags: 0x1 model, 0x2 left click, 0x4 right click, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SubtitleFrameBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 2 means index 0 of the mapped array is the root frame and index 1 is the
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SubtitleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has one observable slot, slot 0, which setModel fills with the string.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and every mask in executeBindings includes it, so a full
                // pass rewrites the text and both listeners.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setModel(ObservableString model) {
        // Registering in slot 0 makes later value changes of this string reach onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setOnLeftClick(View.OnClickListener onLeftClick) {
        this.onLeftClick = onLeftClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setOnRightClick(View.OnClickListener onRightClick) {
        this.onRightClick = onRightClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only the BR.value id is accepted here; any other id returns false, so the caller knows
        // the variable was not set.
        if (BR.value == variableId) {
            setModel((ObservableString) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableString Model, int fieldId) {
        // Other property ids of the string are ignored; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter racing with this pass
            // marks a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onLeftClick = this.onLeftClick;
        String modelValue = null;
        View.OnClickListener onRightClick = this.onRightClick;
        ObservableString Model = model;

        // Example: after only setModel the bits are 0x1. Since 0x1 & 0x9 is nonzero, the text is
        // refreshed, while 0x1 & 0xc and 0x1 & 0xa are zero, so both click listeners stay as they
        // were. A null model writes null text.
        if ((dirtyFlags & 0x9L) != 0 && Model != null) {
            // read Model.value
            modelValue = Model.get();
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The right-click listener goes on the whole frame, not on the text view.
            this.rootLayout.setOnClickListener(onRightClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.leftButton.setOnClickListener(onLeftClick);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.leftButton, modelValue);
        }
    }
}
