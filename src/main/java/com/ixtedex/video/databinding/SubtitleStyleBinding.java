/*
 * Abstract base for bindings driven by a SubtitleStylesViewModel. It holds the model in a
 * protected field for the subclass's binding pass and leaves setViewModel abstract, so setActions
 * reaches the subclass's registration and dirty-bit logic.
 */
package com.ixtedex.video.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.subtitles.presets.SubtitleStylesViewModel;

public abstract class SubtitleStyleBinding extends ViewDataBinding {
    protected SubtitleStylesViewModel viewModel;

    protected SubtitleStyleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(SubtitleStylesViewModel subtitleStyleViewModel);

    /**
     * The name the settings dialog binding uses for setViewModel.
     */
    public void setActions(SubtitleStylesViewModel subtitleStyleViewModel) {
        setViewModel(subtitleStyleViewModel);
    }
}
