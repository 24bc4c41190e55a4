/*
 * Concrete binding for the error screen. It finds the four ID'd views in the inflated layout,
 * hands them to the base class and keeps only a dirty flag, because the layout binds no variables
 * or observables.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.R2;

public class ErrorScreenBindingImpl extends ErrorScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view ID maps to a slot in the bindings array, with the root in slot 0, so the
        // constructor reads the back button from slot 1 and the action button from slot 4.
        sViewsWithIds.put(R2.id.video_error_back_button, 1);
        sViewsWithIds.put(R2.id.tv_error_title, 2);
        sViewsWithIds.put(R2.id.tv_error_message, 3);
        sViewsWithIds.put(R2.id.action_button, 4);
    }

    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public ErrorScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 sizes the bindings array: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ErrorScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flag under the lock is the whole pass; with nothing to bind,
            // it only makes hasPendingBindings return false afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
