/*
 * Binds a layout whose one mapped view is the root frame, with no variables and no observed
 * fields. The constructor maps that view, clears its tag and calls invalidateAll, so
 * hasPendingBindings reports true until executeBindings clears the flag; that pass touches no
 * view.
 */
package com.tortario.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ContainerBinding extends ContainerBaseBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Views
    private final android.widget.FrameLayout frame;
    // Properties
    private long mDirtyFlags = -1L;

    //region Constructors / inflate
    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the root frame is the only view mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 0

        );

        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    //endregion

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses, so assigning it marks everything dirty.
            mDirtyFlags = 0x1l;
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

    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is declined so callers learn that the variable was not
        // applied.
        return false;
    }

    //region executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a flag that invalidateAll sets afterwards
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //endregion

    //region onFieldChange
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
    //endregion
}
