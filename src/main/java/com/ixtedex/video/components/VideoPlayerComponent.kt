package com.ixtedex.video.components

/**
 * A part of the player screen that starts with the player and is torn down with it.
 */
interface VideoPlayerComponent {

    fun setup()

    fun destroy()
}
