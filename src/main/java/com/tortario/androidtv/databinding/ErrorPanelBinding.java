/*
 * Binds an error panel to a SupportPresenter, showing the presenter's observable title in the
 * message text and sending button clicks to its onActionClicked. Dirty bits record why a rebind is
 * due: 0x1 means the title observable fired, 0x2 means setErrorState ran and 0x4 means
 * invalidateAll ran. executeBindings reads and clears them under the lock, then re-registers the
 * title as observed field 0 so later title changes come back through onFieldChange.
 */
package com.tortario.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tortario.androidtv.BindingVariables;
import com.tortario.androidtv.R2;
import com.tortario.androidtv.click.ItemClickListener;

public class ErrorPanelBinding extends AbstractErrorDialogBinding implements ItemClickListener.OnItemClickCallback {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The heading is found by id into slot 3 of the four-slot array; unlike slots 0 to 2, its
        // tag is not cleared below.
        sViewsWithIds.put(R2.id.heading, 3);
    }

    // Click Listeners
    private final android.view.View.OnClickListener mCallback;
    // Properties
    private long mDirtyFlags = -1L;

    //region Constructors / inflate
    public ErrorPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ErrorPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 1,

                (android.widget.Button) bindings[2],
                (android.widget.FrameLayout) bindings[0],
                (android.widget.TextView) bindings[3],

                (android.widget.TextView) bindings[1]
        );
        this.button.setTag(null);
        this.container.setTag(null);
        this.messageText.setTag(null);

        setRootTag(root);
        // Created before invalidateAll so the first pass, which attaches it under bit 0x4, finds
        // it set.
        this.mCallback = new ItemClickListener(this, 1);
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
    public void setErrorState(com.tortario.androidtv.error.SupportPresenter ErrorState) {
        this.errorState = ErrorState;

        synchronized (this) {
            // Bit 0x2 re-fetches and re-registers the title from the new presenter but leaves the
            // click listener alone, since only bit 0x4 attaches it.
            mDirtyFlags |= 0x2l;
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
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }

        return false;
    }
    //endregion

    //region Inner onChanged methods
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        // Only the all-properties id marks the title dirty; other ids return false and cause no
        // rebind.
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

        final com.tortario.androidtv.error.SupportPresenter THIS_errorState = errorState;
        String THIS_title = null;

        // Example: after setErrorState the flags are 0x2, so 0x2 & 0x7 is nonzero and the title is
        // read, but 0x2 & 0x4 is zero and the listener step is skipped.
        if ((dirtyFlags & 0x7l) != 0) {

            final ObservableField<String> title = THIS_errorState != null ? THIS_errorState.getTitle() : null;
            // A null title clears the registration in slot 0, so a replaced presenter's title no
            // longer triggers rebinds.
            updateRegistration(0, title);

            THIS_title = title != null ? title.get() : null;
        }

        if ((dirtyFlags & 0x4l) != 0) {
            button.setOnClickListener(mCallback);
        }

        if ((dirtyFlags & 0x7l) != 0) {
            TextViewBindingAdapter.setText(this.messageText, THIS_title);
        }
    }
    //endregion

    //region OnItemClickCallback interface
    @Override
    public final void onItemClick(final int index, final View view) {
        // With no presenter set, a click does nothing.
        if (errorState != null) {
            errorState.onActionClicked();
        }
    }
    //endregion
}
