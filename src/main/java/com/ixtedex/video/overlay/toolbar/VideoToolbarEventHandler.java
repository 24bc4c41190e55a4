package com.ixtedex.video.overlay.toolbar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;

import com.ixtedex.video.controller.VideoPlaybackInformation;

/**
 * The player toolbar: the video shown in it, the back button and the menu.
 */
public interface VideoToolbarEventHandler extends Observable {

    VideoPlaybackInformation getPlaybackInformation();

    View.OnClickListener getNavigationClickListener();

    Toolbar.OnMenuItemClickListener createMenuItemClickListener();
}
