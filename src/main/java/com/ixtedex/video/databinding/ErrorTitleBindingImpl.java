/*
 * Concrete binding for the error title layout. It finds the title and back button by ID, stores
 * the root frame and tracks a single dirty bit; with no variables or observed fields, a binding
 * pass only clears that bit.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.R2;

public class ErrorTitleBindingImpl extends ErrorTitleBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R2.id.video_error_back_button, 1);
            // The slot numbers are indices into the bindings array, so the constructor reads the
            // title from slot 2 and the back button from slot 1, with the root in slot 0.
            sViewsWithIds.put(R2.id.tv_error_title, 2);
        }

        private final FrameLayout rootLayout;
        /**
         * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit
         * this layout uses.
         */
        private long dirtyFlags = -1L;

        public ErrorTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, ErrorTitleBindingImpl.sViewsWithIds));
        }

        private ErrorTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);
            this.rootLayout = (FrameLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // Setting the bit and then requesting a rebind schedules a pass, and
                // executeBindings clears the bit again in that pass.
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
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
}
