/*
 * Concrete binding that pulls the video, audio and text track containers out of the inflated
 * layout by ID and hands them to the base class. It binds no variables, so its dirty state is a
 * single bit that each binding pass simply clears.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.R2;

public class TrackContainersBindingImpl extends TrackContainersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.id.video_tracks_container, 1);
        // The slots are indices into the bindings array, so the constructor passes slot 2 as
        // audio, slot 3 as text and slot 1 as video, following this map rather than the parameter
        // order.
        sViewsWithIds.put(R2.id.audio_tracks_container, 2);
        sViewsWithIds.put(R2.id.text_tracks_container, 3);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TrackContainersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout in slot 0 plus the three containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrackContainersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
