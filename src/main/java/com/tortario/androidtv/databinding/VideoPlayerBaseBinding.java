/*
 * Abstract binding for the video player screen: it exposes the outer container, the loading view,
 * the player container and an included video player binding.
 */
package com.tortario.androidtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;


public abstract class VideoPlayerBaseBinding extends ViewDataBinding {

    // Views
    public final android.widget.FrameLayout container;
    public final com.ixtedex.common.video.fancy.FancyVideoLoadingView loadingView;
    public final android.widget.FrameLayout playerContainer;
    // Included binding
    public final com.ixtedex.video.databinding.VideoPlayerBinding viewModel;

    // Constructors
    protected VideoPlayerBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout container, com.ixtedex.common.video.fancy.FancyVideoLoadingView loadingView, android.widget.FrameLayout playerContainer, com.ixtedex.video.databinding.VideoPlayerBinding viewModel) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.loadingView = loadingView;
        this.playerContainer = playerContainer;
        this.viewModel = viewModel;
        // Registering the included binding as contained ties it to this binding, so its rebind
        // requests run through this binding's pass.
        setContainedBinding(viewModel);
    }
}
