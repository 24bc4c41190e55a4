/*
 * Abstract data-binding base for a layout with three track lists. It holds the audio, text and
 * video containers as final LinearLayout fields, which the generated subclass passes in once from
 * the inflated views.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TrackContainersBinding extends ViewDataBinding {
    public final LinearLayout audioTracksContainer;
    public final LinearLayout textTracksContainer;
    public final LinearLayout videoTracksContainer;

    protected TrackContainersBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout audioTracksContainer, LinearLayout textTracksContainer, LinearLayout videoTracksContainer) {
        super(bindingComponent, root, localFieldCount);
        this.audioTracksContainer = audioTracksContainer;
        this.textTracksContainer = textTracksContainer;
        this.videoTracksContainer = videoTracksContainer;
    }
}
