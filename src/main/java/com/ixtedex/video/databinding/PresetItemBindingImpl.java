/*
 * Shows playback details from a VideoInformationViewModel in two text views: the bitrate in the
 * primary text and the codec name in the secondary. setViewModel marks a dirty bit and requests a
 * rebind, and executeBindings then reads the model's playback information once and writes both
 * texts. The model is not registered for observation, so later changes inside it appear only after
 * another setViewModel or invalidateAll.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtedex.video.BR;
import com.ixtedex.video.controller.VideoPlaybackInformation;
import com.ixtedex.video.overlay.information.VideoInformationViewModel;

public class PresetItemBindingImpl extends PresetItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means a new view model was set and bit 0x2 means invalidate all; either bit triggers
     * the full text update.
     */
    private long dirtyFlags = -1L;
    private final ScrollView rootScrollView;

    public PresetItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PresetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10;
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
    protected void executeBindings() {
        long dirtyFlags;
        VideoPlaybackInformation videoPlaybackInformation;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoInformationViewModel viewModel = this.viewModel;
        String codecName = null;
        String bitrate = null;

        // A null view model or null playback information leaves both strings null, so both text
        // views are cleared rather than left stale. For example, after setViewModel(null) on clean
        // flags the flags are 0x1, the mask matches, and both texts are set to null.
        if ((dirtyFlags & 0b11) != 0) {
            if (viewModel != null) {
                videoPlaybackInformation = viewModel.getPlaybackInformation();
            }
            else {
                videoPlaybackInformation = null;
            }
            if (videoPlaybackInformation != null) {
                codecName = videoPlaybackInformation.getCodecName();
                bitrate = videoPlaybackInformation.getBitrate();
            }
        }
        if ((dirtyFlags & 0b11) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, bitrate);
            TextViewBindingAdapter.setText(this.secondaryText, codecName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable ID other than viewModel, telling the caller the variable
        // does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((VideoInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VideoInformationViewModel videoInformationViewModel) {
        this.viewModel = videoInformationViewModel;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        // notifyPropertyChanged lets observers of this binding see the new model, and
        // requestRebind then schedules the pass that updates the text.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
