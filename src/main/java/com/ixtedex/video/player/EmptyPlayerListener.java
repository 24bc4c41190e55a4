/*
 * Implements every callback of ExoPlayer's Player.EventListener with an empty body, so a subclass
 * can override just the events it needs and leave the rest ignored.
 */
package com.ixtedex.video.player;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

public class EmptyPlayerListener implements Player.EventListener {

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {

    }

    @Override
    public void onLoadingChanged(boolean enabled) {

    }

    /**
     * Called with the play-when-ready flag and one of Player's STATE_ constants; both are ignored
     * here.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onPositionDiscontinuity(int value) {

    }

    /**
     * Because this body is empty, playback errors are silently dropped unless a subclass overrides
     * this method.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onRepeatModeChanged(int value) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }
}
