/*
 * Abstract binding base for one subtitle style preset row. It holds an event handler and a view
 * model and declares abstract setters that concrete bindings implement to store each value and
 * rebind the row's views.
 */
package com.ixtedex.video.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.subtitles.presets.SubtitlePresetItemEventHandler;
import com.ixtedex.video.subtitles.presets.SubtitlePresetItemViewModel;

public abstract class SubtitlePresetItemBinding extends ViewDataBinding {

    // variables
    protected SubtitlePresetItemEventHandler actions;
    protected SubtitlePresetItemViewModel style;

    protected SubtitlePresetItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setActions(SubtitlePresetItemEventHandler actions);
    public abstract void setStyle(SubtitlePresetItemViewModel style);

}
