/*
 * Binds a search-result row to a SearchItem: the title view shows the item's title and takes its
 * visibility from the item's observable visibility. Bit 0x1 marks a new or changed item, 0x2 a
 * visibility change and 0x4 a full rebind from invalidateAll. The item is observed as field 0 and
 * its visibility as field 1; executeBindings re-registers field 1 on every pass, so swapping the
 * item moves the visibility listener to the new one.
 */
package com.tortario.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tortario.androidtv.BindingVariables;

public class SearchResultBinding extends BaseSearchResultBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Views
    private final android.widget.TextView title;
    // Properties
    private long mDirtyFlags = -1L;

    //region Constructors / inflate
    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 2,

                (android.widget.FrameLayout) bindings[0]
        );
        // The frame is handed to the superclass first and only then has its tag cleared through
        // the inherited field.
        this.frame.setTag(null);

        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    //endregion

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4l;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    //region Properties setters
    @Override
    public void setSearchItem(com.tortario.androidtv.search.SearchItem SearchItem) {
        // Registered before being stored, so an all-properties change on the item reaches
        // onFieldChange as field 0.
        updateRegistration(0, SearchItem);
        this.item = SearchItem;

        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }

        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    //endregion

    //region onFieldChange
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSearchItemChanged((com.tortario.androidtv.search.SearchItem) object, fieldId);
            case 1:
                // Field 1 is the visibility observable registered in executeBindings.
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
        }

        return false;
    }
    //endregion

    //region Inner onChanged methods
    private boolean onSearchItemChanged(com.tortario.androidtv.search.SearchItem SearchItem, int fieldId) {
        // Only the all-properties id counts; a single-property notification from the item returns
        // false and does not rebind.
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
            }

            return true;
        }

        return false;
    }

    private boolean onVisibilityChanged(ObservableBoolean Visibility, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2l;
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

        com.tortario.androidtv.search.SearchItem searchItem = item;

        String searchItemTitle = null;
        boolean titleVisible = false;

        if ((dirtyFlags & 0x7l) != 0) {
            // Example: a visibility change alone leaves the flags at 0x2, so 0x2 & 0x5 is zero and
            // the title is neither re-read nor re-set, while 0x2 & 0x7 still refreshes visibility.
            if ((dirtyFlags & 0x5l) != 0) {
                searchItemTitle = (searchItem != null) ? searchItem.getTitle() : null;
            }

            final ObservableBoolean visibility = searchItem != null ? searchItem.getVisibility() : null;
            updateRegistration(1, visibility);
            // A null item or a missing visibility passes false to the visibility adapter.
            titleVisible = visibility != null ? visibility.get() : false;
        }

        if ((dirtyFlags & 0x5l) != 0) {
            // Runs only under 0x5, so searchItemTitle, which stays null on a visibility-only pass,
            // never blanks the text.
            TextViewBindingAdapter.setText(this.title, searchItemTitle);
        }

        if ((dirtyFlags & 0x7l) != 0) {
            com.ixtedex.common.databinding.BindingAdapters.setVisibility(this.title, titleVisible);
        }
    }
    //endregion
}
