/*
 * Two-method contract for starting and stopping a component.
 */
package com.ixtedex.video.components;

public interface PlaybackController {
    void start();

    void stop();
}
