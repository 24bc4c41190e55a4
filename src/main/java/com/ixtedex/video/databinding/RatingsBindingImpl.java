/*
 * Binds a VideoRatingPresenter into the rating overlay. The rating string and its visibility go to
 * the title text, the mature rating text goes to the subtitle, and the mature overlay flag decides
 * whether the whole root layout is visible. The presenter is registered as an observable in slot
 * 0. Both setting it and any whole-object change notice from it mark bit 0x1, and executeBindings
 * then re-reads all four values together. The mature rating container and the divider line are
 * only located, never bound.
 */
package com.ixtedex.video.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtedex.common.databinding.BindingAdapters;
import com.ixtedex.video.BR;
import com.ixtedex.video.ratings.VideoRatingPresenter;

public class RatingsBindingImpl extends RatingsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The line and the container are found by id at indexes 3 and 4. The two texts and the
        // root are found through binding tags.
        sViewsWithIds.put(com.ixtedex.video.R2.id.ratings_line, 3);
        sViewsWithIds.put(com.ixtedex.video.R2.id.mature_rating_container, 4);
    }

    public RatingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RatingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ratingTitleText.setTag(null);
        this.ratingSubtitleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit. Together with 0x1 it forms mask 0x3, the
                // only mask used.
                mDirtyFlags = 0x2L;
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

    public void setViewModel(VideoRatingPresenter ViewModel) {
        // Registering moves slot 0 to the new presenter, so notices from a replaced presenter no
        // longer trigger rebinds.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false. A wrong object type for viewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((VideoRatingPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((VideoRatingPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(VideoRatingPresenter ViewModel, int fieldId) {
        // Only BR._all is honoured. A presenter that announces a single property by its own id
        // causes no rebind, because that id returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change made during binding is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMatureRatingText = null;
        java.lang.String viewModelRating = null;
        boolean viewModelShouldShowMatureRatingOverlay = false;
        boolean viewModelShouldShowRatingOverlay = false;
        VideoRatingPresenter viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter the texts are set to null and both visibility flags stay
                // false, which hides the title and the whole root layout.
                if (viewModel != null) {
                    // read viewModel.matureRatingText
                    viewModelMatureRatingText = viewModel.getMatureRatingText();
                    // read viewModel.rating
                    viewModelRating = viewModel.getRating();
                    // read viewModel.shouldShowMatureRatingOverlay
                    viewModelShouldShowMatureRatingOverlay = viewModel.shouldShowMatureRatingOverlay();
                    // read viewModel.shouldShowRatingOverlay
                    viewModelShouldShowRatingOverlay = viewModel.shouldShowRatingOverlay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ratingTitleText, viewModelRating);
            BindingAdapters.setVisibility(this.ratingTitleText, viewModelShouldShowRatingOverlay);
            TextViewBindingAdapter.setText(this.ratingSubtitleText, viewModelMatureRatingText);
            // The root layout's visibility follows the mature flag. When that flag is false, the
            // rating title inside the root is hidden too, whatever shouldShowRatingOverlay
            // returns.
            BindingAdapters.setVisibility(this.rootLayout, viewModelShouldShowMatureRatingOverlay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
