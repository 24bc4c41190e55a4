/*
 * Entry point for the color picker panel. It inflates the view_preset_color_selection layout
 * through the data binding runtime and exposes a setter for the selection view model, which the
 * implementation class binds to a list.
 */
package com.ixtedex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.R;
import com.ixtedex.video.subtitles.ui.presets.edit.colors.PresetColorSelectionViewModel;

public abstract class PresetColorSelectionBinding extends ViewDataBinding {

    // variables
    protected PresetColorSelectionViewModel mColorSelectionModel;

    protected PresetColorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PresetColorSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PresetColorSelectionBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToParent false yields a detached root that the caller must
        // attach itself.
        return (PresetColorSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_preset_color_selection, null, false, _bindingComponent);
    }

    public abstract void setColorSelectionModel(PresetColorSelectionViewModel ColorSelectionModel);
}
