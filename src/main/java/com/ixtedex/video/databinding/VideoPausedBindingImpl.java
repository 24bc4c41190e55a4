/*
 * Binds the paused-video overlay. The view model's thumbnail URI is loaded into an image view, and
 * the same model is passed to an included center-content layout. The included binding is treated
 * as a child: invalidateAll, hasPendingBindings and executeBindings all reach into it, so one pass
 * on this binding also flushes the child. The model is neither observed nor announced through
 * notifyPropertyChanged, so changes inside it appear only after setViewModel runs again. Dirty bit
 * 0x1 marks a new model and 0x2 marks invalidate-all.
 */
package com.ixtedex.video.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.common.databinding.BindingAdapters;
import com.ixtedex.video.R;
import com.ixtedex.video.overlay.information.VideoInformationViewModel;

import java.io.File;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class VideoPausedBindingImpl extends VideoPausedBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. The include sits inside the view at index 1, and its binding fills index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"view_video_paused_center_content"},
            new int[] {3},
            new int[] {R.layout.view_video_paused_center_content});
        sViewsWithIds = null;
    }
    // views
    @SuppressWarnings("UnusedDeclaration")
    private final RelativeLayout pausedContainer;
    private final PresetItemBinding includedPausedContent;
    private long mDirtyFlags = -1;

    public VideoPausedBindingImpl(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 4, sIncludes, sViewsWithIds));
    }
    private VideoPausedBindingImpl(DataBindingComponent bindingComponent, View v, Object[] vs) {
        // The root container at vs[0] and the image at vs[2] go to the base class; a field count
        // of 0 means nothing is observed.
        super(bindingComponent, v, 0
            , (ImageView) vs[2]
            , (RelativeLayout) vs[0]
            );
        this.imageView.setTag(null);
        this.pausedContainer = (RelativeLayout) vs[1];
        this.pausedContainer.setTag(null);
        this.includedPausedContent = (PresetItemBinding) vs[3];
        // Registering the included binding as contained lets this binding drive its rebinds.
        setContainedBinding(this.includedPausedContent);
        this.container.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades so the included layout is also fully rebound on the next pass.
        includedPausedContent.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so pending work in the child counts as pending for this
        // binding.
        if (includedPausedContent.hasPendingBindings()) {
            return true;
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
        Uri viewModelThumbnailUri = null;
        VideoInformationViewModel viewModel = this.viewModel;

        // Either bit rereads the thumbnail URI; with a null model it stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelThumbnailUri = viewModel.getThumbnailUri();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Loads the thumbnail URI into the image view at the video_image_width and
            // video_image_height dimensions. Every other argument is a fixed null, zero or boolean
            // value.
            BindingAdapters.loadImage(this.imageView, (String) null, 0, viewModelThumbnailUri, (File) null, true, false, false, false, false,
                    this.imageView.getResources().getDimension(R.dimen.video_image_width),
                    this.imageView.getResources().getDimension(R.dimen.video_image_height),
                    (Drawable) null, 0, (Drawable) null, 0, (com.squareup.picasso.Transformation) null, (List) null, (Action1) null,
                    (com.squareup.picasso.Picasso.Priority) null, (Action1) null, (Action0) null);
            // The included binding receives the same model, including null.
            this.includedPausedContent.setViewModel(viewModel);
        }
        // Runs on every pass, even when this binding's flags are clear, so the child's own pending
        // changes are flushed here.
        executeBindingsOn(includedPausedContent);
    }

    public void setViewModel(VideoInformationViewModel viewModel) {
        // No observer is registered and no property change is notified. Only the dirty bit and the
        // rebind request follow.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel belongs to this layout; any other id returns false.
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
}
