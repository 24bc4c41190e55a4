/*
 * Finds the player layout's views and hands them to VideoPlayerBinding. It binds no variables and
 * observes nothing, and its executeBindings only clears the pending bit. Most containers are
 * located by id through sViewsWithIds, while the video container and the root FrameLayout are
 * found by binding tag.
 */
package com.ixtedex.video.databinding;

import android.view.View;

public class VideoPlayerBindingImpl extends VideoPlayerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to binding indexes 2 through 8. Index 0 is the root and index 1 is the video
        // container, and both are reached by tag.
        sViewsWithIds.put(com.ixtedex.video.R2.id.video_loading_view, 2);
        sViewsWithIds.put(com.ixtedex.video.R2.id.video_player_views, 3);
        sViewsWithIds.put(com.ixtedex.video.R2.id.video_renderer_container, 4);
        sViewsWithIds.put(com.ixtedex.video.R2.id.video_controller_container, 5);
        sViewsWithIds.put(com.ixtedex.video.R2.id.video_watch_next_container, 6);
        sViewsWithIds.put(com.ixtedex.video.R2.id.dfp_ads_container, 7);
        sViewsWithIds.put(com.ixtedex.video.R2.id.video_rating_container, 8);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so index 7 becomes adsContainer and index 1
        // becomes videoContainer. Zero local field slots are reserved.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Only the two views reached by tag have their tags cleared; views found by id keep
        // theirs.
        this.videoContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it just marks a pending pass for
                // hasPendingBindings.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false and never schedules a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
