/*
 * Declares what the video screen uses from its player: loading a video with or without starting
 * playback, play, pause and seek, position and duration queries, readiness, the player's view, and
 * release and finish for teardown.
 */
package com.ixtedex.video.videoplayers;

import android.view.ViewGroup;

import com.ixtedex.video.controller.VideoPlaybackInformation;

/**
 * The player of the video screen.
 */
public interface VideoPlayer {

    void loadVideo(VideoPlaybackInformation videoPlaybackInfo, boolean startPlayback);

    void release();

    long getCurrentPosition();

    long getDuration();

    void play();

    void pause();

    void seekTo(long position, boolean fromUser);

    boolean isReady();

    boolean isPlaying();

    ViewGroup getPlayerView();

    void finish();
}
