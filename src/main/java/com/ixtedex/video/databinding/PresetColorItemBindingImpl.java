/*
 * Binds one color swatch: the image's drawable comes from the item view model, and its click
 * listener forwards to the event handler's colorClicked. Each setter stores its variable, ORs in
 * one dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock and refreshes only the views whose inputs changed. Nothing inside either model is observed,
 * so a change within a model shows only after its setter is called again or the binding is
 * invalidated.
 */
package com.ixtedex.video.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.ixtedex.video.BR;
import com.ixtedex.video.subtitles.presets.colors.PresetColorItemEventHandler;
import com.ixtedex.video.subtitles.presets.colors.PresetColorItemViewModel;

public class PresetColorItemBindingImpl extends PresetColorItemBinding {

    /**
     * This layout has no included layouts and no views looked up by id alone, so both arrays are
     * null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private ColorClickListenerImpl mboundView0OnClickAndroidViewViewOnClickListener;
    // bit 0: color model, bit 1: color item model, bit 2: invalidate all
    private long mDirtyFlags = -1;
    // views
    @SuppressWarnings("UnusedDeclaration")
    private final FrameLayout mboundView0;
    private final ImageView mColorImage;

    public PresetColorItemBindingImpl(DataBindingComponent bindingComponent, View v) {
        // Collects the two tagged views, the root at index 0 and the image at index 1, which the
        // private constructor then assigns.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 2, sIncludes, sViewsWithIds));
    }
    private PresetColorItemBindingImpl(DataBindingComponent bindingComponent, View v, Object[] vs) {
        super(bindingComponent, v, 0);
        this.mboundView0 = (FrameLayout) vs[0];
        this.mboundView0.setTag(null);
        this.mColorImage = (ImageView) vs[1];
        this.mColorImage.setTag(null);
        setRootTag(v);
        // Schedules the first full bind, so the image is populated even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The invalidate-all bit 0x4 is matched by both the 0x5
                // and 0x6 masks, so every view refreshes on the next pass.
                mDirtyFlags = 0x4L;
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
        // BR.eventHandler routes to the color handler and BR.viewModel to the item model. Any
        // other id returns false, and a value of the wrong type throws ClassCastException.
        if (BR.eventHandler == variableId) {
            setColorModel((PresetColorItemEventHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setColorItemModel((PresetColorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColorModel(PresetColorItemEventHandler ColorModel) {
        this.mColorModel = ColorModel;
        synchronized(this) {
            // Bit 0x1 marks only the click listener as stale, so the drawable is left alone on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setColorItemModel(PresetColorItemViewModel ColorItemModel) {
        this.mColorItemModel = ColorItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter running during the
            // bind sets fresh bits for another pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PresetColorItemEventHandler mColorModel = this.mColorModel;
        PresetColorItemViewModel mColorItemModel = this.mColorItemModel;
        View.OnClickListener mColorModelColorClickedAndroidViewViewOnClickListener = null;
        Drawable mColorItemModelPresetDrawable = null;

        // 0x5 is the handler bit plus invalidate-all. For example, setColorModel alone gives flags
        // 0x1, which passes here but fails the 0x6 checks, so only the listener is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null handler the listener stays null, and the image's click listener is
            // cleared below.
            if (mColorModel != null) {
                // read mColorModel::colorClicked
                mColorModelColorClickedAndroidViewViewOnClickListener = (((mboundView0OnClickAndroidViewViewOnClickListener == null) ? (mboundView0OnClickAndroidViewViewOnClickListener = new ColorClickListenerImpl()) : mboundView0OnClickAndroidViewViewOnClickListener).setValue(mColorModel));
            }
        }
        // 0x6 is the item-model bit plus invalidate-all; a null model leaves the drawable null,
        // which clears the image.
        if ((dirtyFlags & 0x6L) != 0) {
            if (mColorItemModel != null) {
                // read mColorItemModel.getPresetDrawable()
                mColorItemModelPresetDrawable = mColorItemModel.getPresetDrawable();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mColorImage, mColorItemModelPresetDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mColorImage.setOnClickListener(mColorModelColorClickedAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class ColorClickListenerImpl implements View.OnClickListener {
        private PresetColorItemEventHandler value;
        public ColorClickListenerImpl setValue(PresetColorItemEventHandler value) {
            this.value = value;
            // Returns null for a null handler so the view gets no listener rather than one that
            // would dereference null on click. One instance is reused across rebinds and
            // re-pointed at the current handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.colorClicked(arg0);
        }
    }
}
