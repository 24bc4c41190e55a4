/*
 * Binds a layout made only of a FrameLayout root, with no ids, includes or observed fields, on top
 * of AbstractBaseBinding. The public constructor maps the tree into a one-slot array holding the
 * root. The private constructor clears the root's tag, attaches this binding to the root and marks
 * itself dirty. Later executeBindings calls only reset the dirty flags, because there is nothing
 * to bind.
 */
package com.ixtedex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingFrameBinding extends AbstractBaseBinding {

    // views

    private final FrameLayout mRoot;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits set initially, so hasPendingBindings() stays true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    public LoadingFrameBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 1 holds only the root at index 0; the two null tables mean no child views are
        // collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LoadingFrameBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so change notifications never
        // trigger a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
