/*
 * Abstract data-binding base for a two-line text layout backed by a VideoInformationViewModel. It
 * exposes the primary and secondary text views and keeps the model in a protected field, which the
 * subclass's setViewModel fills and its binding pass reads.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.overlay.information.VideoInformationViewModel;

public abstract class PresetItemBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    protected VideoInformationViewModel viewModel;

    protected PresetItemBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(VideoInformationViewModel informationViewModel);
}
