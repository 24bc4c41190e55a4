/*
 * Binds an error layout whose root is a FrameLayout and whose child with id error_content becomes
 * the inherited contentView. The public constructor maps the view tree into a two-slot array, with
 * slot 0 the root and slot 1 the tagged child. The private constructor then stores them, tags the
 * root and calls invalidateAll. Nothing is observed, so executeBindings only clears the dirty
 * flags that invalidateAll set.
 */
package com.ixtedex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.common.StringResources;

public class ErrorContentBinding extends BaseContentBinding {

    // views

    private final FrameLayout mRoot;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 is where mapBindings places the error_content view; the private constructor
        // reads it back as bindings[1].
        sViewsWithIds.put(StringResources.id.error_content, 1);
    }

    /**
     * Starts with all bits set, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    private long mDirtyFlags = -1;

    public ErrorContentBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 2 holds the root plus the one view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ErrorContentBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Zero local fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one bit is set here, but any nonzero value makes hasPendingBindings true until
            // executeBindings resets it to 0.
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
