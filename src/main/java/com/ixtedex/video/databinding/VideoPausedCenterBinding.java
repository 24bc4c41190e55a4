/*
 * Binds the centered paused-video layout: a root container and an included content binding that
 * receives this class's VideoInformationViewModel. setViewModel, directly or through setVariable,
 * marks bit 0x1 and schedules a rebind. executeBindings forwards the model to the included binding
 * and then runs that binding's own pending work. Invalidation and the pending check also cascade
 * to the included binding.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.R2;
import com.ixtedex.video.overlay.information.VideoInformationViewModel;

public class VideoPausedCenterBinding extends VideoPausedBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots. The root container in slot 0 holds an include of
        // view_video_paused_center_content, whose binding takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        String [] includeLayouts = {"view_video_paused_center_content"};
        int [] includeViews = {1};
        int [] includeLayoutsRes = {R2.layout.view_video_paused_center_content};
        sIncludes.setIncludes(0, includeLayouts, includeViews, includeLayoutsRes);
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixtedex.video.databinding.PresetItemBinding pausedContent;

    public VideoPausedCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoPausedCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout supplies no image view, so the base class's imageView is null here.
        super(bindingComponent, root, 0
            , null
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.pausedContent = (com.ixtedex.video.databinding.PresetItemBinding) bindings[1];
        setContainedBinding(this.pausedContent);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit. Together with the model's 0x1 it makes up the 0x3
            // mask that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        this.pausedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pausedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(VideoInformationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id. A value of another type fails
     * the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (com.ixtedex.video.BR.viewModel == variableId) {
            setViewModel((VideoInformationViewModel) variable);
            return true;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoInformationViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Pushed on a model change or a full invalidation; a null model is passed on as null.
            this.pausedContent.setViewModel(viewModel);
        }
        // Runs on every pass, so work pending in the included binding is done even when this
        // binding's own bits did not require it.
        executeBindingsOn(this.pausedContent);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
