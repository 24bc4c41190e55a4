package com.ixtedex.video.controls;

import android.view.ViewGroup;

import com.ixtedex.video.controller.VideoPlaybackInformation;

/**
 * The controls layer of the player screen, which also holds the container of the video view.
 */
public interface ControlsView {

    ViewGroup getVideoContainer();

    void onShow();

    void onHide();

    void release();

    void bind(VideoPlaybackInformation information);

    void setVisible(boolean visible);

    void showBuffering(boolean buffering);

    void showLoading(boolean loading);
}
