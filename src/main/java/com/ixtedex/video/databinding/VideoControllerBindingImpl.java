/*
 * Concrete binding for the video controller layout. It finds the backdrop, both touch trackers and
 * the center overlay container by ID, passes them to the base class and stores the root
 * RelativeLayout. With no variables or observables, a binding pass only clears the dirty bit.
 * Callers still must give each touch tracker its ControlsTimer before any touches arrive.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.R2;
import com.ixtedex.video.controls.TouchTrackingLinearLayout;

public class VideoControllerBindingImpl extends VideoControllerBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R2.id.paused_backdrop, 1);
            sViewsWithIds.put(R2.id.video_controller_toolbar_touch_tracker, 2);
            sViewsWithIds.put(R2.id.center_video_overlay_container, 3);
            // Each ID goes to a slot in the bindings array: the constructor reads the overlay
            // container from slot 3, the backdrop from slot 1, the toolbar tracker from slot 2 and
            // the main tracker from slot 4.
            sViewsWithIds.put(R2.id.video_controller_touch_tracker, 4);
        }

        private final RelativeLayout rootLayout;
        private long dirtyFlags = -1L;

        public VideoControllerBindingImpl(DataBindingComponent bindingComponent, View root) {
            // Five slots: the root in slot 0 plus the four mapped views.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }

        private VideoControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0, (LinearLayout) bindings[3], (View) bindings[1], (TouchTrackingLinearLayout) bindings[2], (TouchTrackingLinearLayout) bindings[4]);
            this.rootLayout = (RelativeLayout) bindings[0];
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
                // Taking and zeroing the flag under the lock is all the pass does, which leaves
                // hasPendingBindings returning false.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
}
