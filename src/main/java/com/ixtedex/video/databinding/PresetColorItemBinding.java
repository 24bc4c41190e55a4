/*
 * Entry point for one color swatch item. It inflates the view_preset_color_item layout through the
 * data binding runtime and exposes setters for the click handler and the item view model, which
 * the implementation class binds.
 */
package com.ixtedex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.R;
import com.ixtedex.video.subtitles.presets.colors.PresetColorItemEventHandler;
import com.ixtedex.video.subtitles.presets.colors.PresetColorItemViewModel;

public abstract class PresetColorItemBinding extends ViewDataBinding {

    // variables
    protected PresetColorItemViewModel mColorItemModel;
    protected PresetColorItemEventHandler mColorModel;

    protected PresetColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PresetColorItemBinding inflate(LayoutInflater inflater) {
        // Uses the application-wide default binding component, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PresetColorItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToParent false returns a detached view, so the caller must add
        // the root to a hierarchy itself.
        return (PresetColorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_preset_color_item, null, false, _bindingComponent);
    }

    public abstract void setColorModel(PresetColorItemEventHandler colorModel);

    public abstract void setColorItemModel(PresetColorItemViewModel colorItemModel);
}
