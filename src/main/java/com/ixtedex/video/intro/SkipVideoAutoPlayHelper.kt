package com.ixtedex.video.intro

/**
 * Whether the opening of the video skips itself: true while the video was started by watch-next
 * auto play.
 */
class SkipVideoAutoPlayHelper {

    var autoPlayStarted = false

    fun shouldSkipIntro(): Boolean = autoPlayStarted
}
