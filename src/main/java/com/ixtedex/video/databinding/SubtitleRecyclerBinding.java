/*
 * Configures a single RecyclerView from a list model. The model's visibility goes to the view, and
 * the model's language view model supplies a layout manager and an adapter. Two observable slots
 * are used: slot 1 for the list model and slot 0 for the language view model read from it. A value
 * change on either marks its bit and triggers executeBindings. Each such pass re-reads the nested
 * view model and moves slot 0's registration to it.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtedex.video.BR;
import com.ixtedex.video.subtitles.settings.SubtitleListModel;
import com.ixtedex.video.subtitles.settings.language.LanguageListAdapter;
import com.ixtedex.video.subtitles.settings.language.MediaTrackLanguageViewModel;

public class SubtitleRecyclerBinding extends SubtitleListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RecyclerView recyclerView;

    public SubtitleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SubtitleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: slot 0 for listModel.languageViewModel and slot 1 for
        // listModel itself.
        super(bindingComponent, root, 2
            );
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks used by executeBindings, so a full pass sets the
                // visibility, the layout manager and the adapter.
                mDirtyFlags = 4;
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

    public void setListModel(SubtitleListModel listModel) {
        // Registering slot 1 makes BR.value changes on the list model arrive in onChangeListItem.
        updateRegistration(1, listModel);
        this.listModel = listModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLanguageViewModel((MediaTrackLanguageViewModel) object, fieldId);
            case 1 :
                return onChangeListItem((SubtitleListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguageViewModel(MediaTrackLanguageViewModel LanguageViewModel, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItem(SubtitleListModel ListItem, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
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
        SubtitleListModel listModel = this.listModel;
        int listModelVisibility = 0;
        RecyclerView.LayoutManager languageViewModelLayoutManager = null;
        LanguageListAdapter languageViewModelAdapter;

        if ((dirtyFlags & 0x7L) != 0) {
            MediaTrackLanguageViewModel listModelLanguageViewModel;
            if (listModel != null) {
                // read listModel.languageViewModel
                listModelLanguageViewModel = listModel.getLanguageViewModel();
            }
            else {
                listModelLanguageViewModel = null;
            }
            // Re-registering on every pass keeps slot 0 pointing at whichever language view model
            // the list model currently returns.
            updateRegistration(0, listModelLanguageViewModel);

            if (listModelLanguageViewModel != null) {
                // A new layout manager is created from the root view's context on each pass
                // through here, and it replaces the one on the RecyclerView below.
                languageViewModelLayoutManager = listModelLanguageViewModel.createLayoutManager(getRoot().getContext());
                languageViewModelAdapter = listModelLanguageViewModel.getAdapter();
            }
            else {
                languageViewModelAdapter = null;
            }

            // Example: a value change on the language view model gives bits 0x1. Since 0x1 & 0x6
            // is zero, visibility is neither read nor set, while 0x1 & 0x7 is nonzero, so the
            // layout manager and adapter are replaced.
            if ((dirtyFlags & 0x6L) != 0 && listModel != null) {
                // read listModel.visibility
                listModelVisibility = listModel.getVisibility();
            }
        }
        else {
            languageViewModelAdapter = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // With no list model the value is 0, which Android reads as View.VISIBLE.
            this.recyclerView.setVisibility(listModelVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setLayoutManager(languageViewModelLayoutManager);
            this.recyclerView.setAdapter(languageViewModelAdapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listModel.languageViewModel
        flag 1 (0x2L): listModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
