/*
 * Abstract data-binding base for the video controller layout. It exposes the center overlay
 * container, the paused backdrop and two TouchTrackingLinearLayout views, one for the toolbar area
 * and one for the main area, and the generated subclass supplies each view once at construction.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.controls.TouchTrackingLinearLayout;

public abstract class VideoControllerBinding extends ViewDataBinding {

    public final LinearLayout centerOverlayContainer;
    public final View pausedBackdrop;
    public final TouchTrackingLinearLayout toolbarTouchTracker;
    public final TouchTrackingLinearLayout touchTracker;

    protected VideoControllerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout centerOverlayContainer, View pausedBackdrop, TouchTrackingLinearLayout toolbarTouchTracker, TouchTrackingLinearLayout touchTracker) {
        super(bindingComponent, root, localFieldCount);
        this.centerOverlayContainer = centerOverlayContainer;
        this.pausedBackdrop = pausedBackdrop;
        this.toolbarTouchTracker = toolbarTouchTracker;
        this.touchTracker = touchTracker;
    }
}
