/*
 * Binds the video player screen, whose own layout sets no data and whose binding work is done by
 * an included view_video_player binding. invalidateAll, hasPendingBindings and executeBindings
 * each pass through to that child, so the child is refreshed whenever this binding is. Bit 0x2
 * marks invalidateAll and bit 0x1 a change reported by the child, which is observed as field 0.
 */
package com.tortario.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.tortario.androidtv.BindingVariables;
import com.tortario.androidtv.R2;

public class VideoPlayerBinding extends VideoPlayerBaseBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);

    static {
        // The root, in slot 0, includes the view_video_player layout, whose binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"view_video_player"}, new int[]{1}, new int[]{com.ixtedex.video.R2.layout.view_video_player});
    }

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R2.id.playback_fragment_container, 2);
        // Id-only views fill the rest of the four slots: the player container at 2 and the loading
        // view at 3.
        sViewsWithIds.put(R2.id.fancy_loading, 3);
    }

    // Properties
    private long mDirtyFlags = -1L;

    //region Constructors / inflate
    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 1,

                (android.widget.FrameLayout) bindings[0],
                (com.ixtedex.common.video.fancy.FancyVideoLoadingView) bindings[3],
                (android.widget.FrameLayout) bindings[2],

                (com.ixtedex.video.databinding.VideoPlayerBinding) bindings[1]
        );

        // Only the root's tag is cleared; the other views are found by id or belong to the
        // included binding.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    //endregion

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2l;
        }

        // Invalidating the child as well makes a full rebind here also rebind the included layout.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the child counts as pending here.
        if (viewModel.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    //region onFieldChange
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((com.ixtedex.video.databinding.VideoPlayerBinding) object, fieldId);
        }

        return false;
    }
    //endregion

    //region Inner onChanged methods
    private boolean onViewModelChanged(com.ixtedex.video.databinding.VideoPlayerBinding ViewModel, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
            }

            return true;
        }

        return false;
    }

    //endregion
    //region executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The dirty bits select nothing here; every pass runs the child's pending bindings.
        executeBindingsOn(viewModel);
    }
    //endregion
}
