/*
 * Holds final references to the transport-control views, each received once through the protected
 * constructor, and declares the two bound variables that a subclass must accept through its
 * setters. Reading the variables, tracking their changes and pushing values into these views are
 * all left to the subclass.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.controls.TimestampSeekBar;
import com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler;
import com.ixtedex.video.views.overlay.videocontroller.PlayerControlsState;

/**
 * The transport controls (view_video_stream_controls): rewind, play/pause, forward, aspect and
 * close buttons, the title and the seek bar, bound to the controller's event handler and state.
 */
public abstract class PlayerControlsBinding extends ViewDataBinding {

    /**
     * Each view field is public and assigned only in the constructor, so callers reach the views
     * directly without a lookup.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView aspectButton;
    public final ImageView closeButton;
    public final ImageView forwardButton;
    public final ImageView playPauseButton;
    public final ImageView rewindButton;
    public final TextView titleText;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    /**
     * Typed as TimestampSeekBar so callers can get and set the millisecond position it keeps.
     */
    public final TimestampSeekBar seekBar;

    /**
     * Never assigned in this class, so only a subclass can store the bound values here.
     */
    protected DefaultControllerEventHandler mViewModel;
    protected PlayerControlsState mControlsState;

    /**
     * localFieldCount goes unchanged to ViewDataBinding as the number of observable slots the
     * subclass may register.
     */
    protected PlayerControlsBinding(Object bindingComponent, View root, int localFieldCount,
                                    ConstraintLayout rootLayout, ImageView aspectButton, ImageView closeButton,
                                    ImageView forwardButton, ImageView playPauseButton, ImageView rewindButton,
                                    TextView titleText, Guideline leftGuideline, Guideline rightGuideline,
                                    TimestampSeekBar seekBar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.aspectButton = aspectButton;
        this.closeButton = closeButton;
        this.forwardButton = forwardButton;
        this.playPauseButton = playPauseButton;
        this.rewindButton = rewindButton;
        this.titleText = titleText;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.seekBar = seekBar;
    }

    public abstract void setViewModel(DefaultControllerEventHandler viewModel);

    public abstract void setControlsState(PlayerControlsState controlsState);
}
