/*
 * Declares the shared surface of the subtitle preset editing binding. The concrete binding's
 * constructor hands in two text views, and subclasses implement two abstract setters that store an
 * event handler and a view model and schedule a rebind.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.subtitles.presets.edit.EditSubtitlePresetEventHandler;
import com.ixtedex.video.subtitles.presets.edit.EditSubtitlePresetViewModel;

public abstract class EditSubtitlePresetBinding extends ViewDataBinding {

    // variables
    protected EditSubtitlePresetEventHandler mPresetModel;
    protected EditSubtitlePresetViewModel mStyleModel;
    // views
    public final TextView fontSize;
    public final TextView fontLabel;

    protected EditSubtitlePresetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fontSize
        , TextView fontLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontSize = fontSize;
        this.fontLabel = fontLabel;
    }

    /**
     * SubtitleSettingsBindingImpl implements both setters, and each one sets its own dirty bit.
     */
    public abstract void setPresetModel(EditSubtitlePresetEventHandler presetModel);

    public abstract void setStyleModel(EditSubtitlePresetViewModel styleModel);
}
