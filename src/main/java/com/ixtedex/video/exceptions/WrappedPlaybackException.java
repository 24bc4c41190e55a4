package com.ixtedex.video.exceptions;

/**
 * Carries a playback error that arrived after the player screen was closed.
 */
public class WrappedPlaybackException extends Exception {

    public WrappedPlaybackException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
