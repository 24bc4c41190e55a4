/*
 * Binds a card holding a RecyclerView to a color selection view model. setColorSelectionModel
 * stores the model, sets bit 0x1 and requests a rebind. executeBindings then asks the model for an
 * adapter and a layout manager and installs both on the list. The model itself is not observed, so
 * replacing its adapter takes effect only after the setter is called again or the binding is
 * invalidated.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtedex.video.BR;
import com.ixtedex.video.subtitles.ui.presets.edit.colors.PresetColorSelectionViewModel;

public class PresetColorSelectionBindingImpl extends PresetColorSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to the
     * invalidate-all bit.
     */
    private long mDirtyFlags = -1;
    // views
    @SuppressWarnings("UnusedDeclaration")
    private final CardView mboundView0;
    private final RecyclerView mColorRecycler;

    public PresetColorSelectionBindingImpl(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 2, sIncludes, sViewsWithIds));
    }
    private PresetColorSelectionBindingImpl(DataBindingComponent bindingComponent, View v, Object[] vs) {
        super(bindingComponent, v, 0);
        this.mboundView0 = (CardView) vs[0];
        this.mboundView0.setTag(null);
        this.mColorRecycler = (RecyclerView) vs[1];
        this.mColorRecycler.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all and 0x1 is the model bit, so the 0x3 mask in
                // executeBindings matches either.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false, and a wrong value
        // type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setColorSelectionModel((PresetColorSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColorSelectionModel(PresetColorSelectionViewModel ColorSelectionModel) {
        this.mColorSelectionModel = ColorSelectionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock keeps a concurrent setter's bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PresetColorSelectionViewModel mColorSelectionModel = this.mColorSelectionModel;
        RecyclerView.Adapter mColorSelectionModelAdapter = null;
        RecyclerView.LayoutManager mColorSelectionModelLayoutManager = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, both adapter and layout manager stay null.
            if (mColorSelectionModel != null) {
                // read mColorSelectionModel.adapter
                mColorSelectionModelAdapter = mColorSelectionModel.getAdapter();
                // read mColorSelectionModel.getLayoutManager(context)
                mColorSelectionModelLayoutManager = mColorSelectionModel.getLayoutManager(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The layout manager is installed before the adapter. A null model sets both to null,
            // so the list shows nothing.
            this.mColorRecycler.setLayoutManager(mColorSelectionModelLayoutManager);
            this.mColorRecycler.setAdapter(mColorSelectionModelAdapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
