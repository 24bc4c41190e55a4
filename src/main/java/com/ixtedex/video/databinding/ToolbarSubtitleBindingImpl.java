/*
 * Binds a toolbar header to a toolbar event handler. From the handler it takes the navigation
 * click listener, a menu item click listener and the subtitle string from the playback
 * information. The handler is observed in field slot 0, and only a whole-object notification marks
 * it dirty. Dirty bit 0x1 means the handler changed and 0x2 means invalidate-all; either one
 * rereads all three values on the next executeBindings.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtedex.video.BR;
import com.ixtedex.video.R;
import com.ixtedex.video.controller.VideoPlaybackInformation;
import com.ixtedex.video.overlay.toolbar.VideoToolbarEventHandler;

public class ToolbarSubtitleBindingImpl extends ToolbarSubtitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 3 to 5 are found by id; the root, the toolbar and the subtitle text at 0 to 2
        // are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_subtitle, 3);
        sViewsWithIds.put(R.id.left_guideline, 4);
        sViewsWithIds.put(R.id.right_guideline, 5);
    }
    private long mDirtyFlags = -1;
    // views
    @SuppressWarnings("UnusedDeclaration")
    private final ConstraintLayout mboundView0;

    public ToolbarSubtitleBindingImpl(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarSubtitleBindingImpl(DataBindingComponent bindingComponent, View v, Object[] vs) {
        // vs[3] becomes the title text and vs[2] the subtitle text. Only the tagged views have
        // their tags cleared below, since only they carry binding tags.
        super(bindingComponent, v, 1
            , (Toolbar) vs[1]
            , (Guideline) vs[4]
            , (Guideline) vs[5]
            , (TextView) vs[3]
            , (TextView) vs[2]
            );
        this.toolbar.setTag(null);
        this.mboundView0 = (ConstraintLayout) vs[0];
        this.mboundView0.setTag(null);
        this.subtitleToolbarSubtitle.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit, which the 0x3 mask in executeBindings matches.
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
            return false;
        }
    }

    public void setViewModel(VideoToolbarEventHandler viewModel) {
        // Observes the new handler in slot 0, replacing any observer on the previous one, so its
        // notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel belongs to this layout; a wrong value type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((VideoToolbarEventHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((VideoToolbarEventHandler) object, fieldId);
    }
    private boolean onChangeViewModel(VideoToolbarEventHandler viewModel, int fieldId) {
        // A change reported for a single property returns false and causes no rebind; only BR._all
        // does.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps bits set during the
            // bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPlaybackInformationSubtitle = null;
        View.OnClickListener viewModelNavigationClickListener = null;
        Toolbar.OnMenuItemClickListener viewModelCreateMenuItemClickListener = null;
        VideoToolbarEventHandler viewModel = this.mViewModel;
        VideoPlaybackInformation viewModelPlaybackInformation = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.navigationClickListener
                viewModelNavigationClickListener = viewModel.getNavigationClickListener();
                // read viewModel.createMenuItemClickListener
                viewModelCreateMenuItemClickListener = viewModel.createMenuItemClickListener();
                // read viewModel.playbackInformation
                viewModelPlaybackInformation = viewModel.getPlaybackInformation();
            }

            // Sits outside the handler null check, so a missing handler or missing playback
            // information both leave the subtitle null, which clears the text.
            if (viewModelPlaybackInformation != null) {
                // read viewModel.playbackInformation.subtitle
                viewModelPlaybackInformationSubtitle = viewModelPlaybackInformation.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The listeners are reread from the handler on every rebind; with a null handler both
            // toolbar listeners are cleared.
            this.toolbar.setOnMenuItemClickListener(viewModelCreateMenuItemClickListener);
            this.toolbar.setNavigationOnClickListener(viewModelNavigationClickListener);
            // The title text view is not bound here; only the subtitle text follows the handler.
            TextViewBindingAdapter.setText(this.subtitleToolbarSubtitle, viewModelPlaybackInformationSubtitle);
        }
    }
}
