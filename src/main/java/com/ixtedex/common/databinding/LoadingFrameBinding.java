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
        // No child views carry ids, so bindings holds only the root at index 0.
        sViewsWithIds = null;
    }

    /**
     * All bits set initially, so f() stays true until d() clears it.
     */
    private long mDirtyFlags = -1;

    public LoadingFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LoadingFrameBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);

        a(root);
        e();
    }



    @Override
    public void e() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        h();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes are never reported.
        return false;
    }
    @Override
    protected void d() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Nothing to apply; clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }

}
