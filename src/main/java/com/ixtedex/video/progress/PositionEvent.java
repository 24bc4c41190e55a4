/*
 * Immutable carrier of a playback position, published on the playback event bus.
 */
package com.ixtedex.video.progress;

public class PositionEvent {

    public final long position;

    public PositionEvent(long position) {
        this.position = position;
    }

}
