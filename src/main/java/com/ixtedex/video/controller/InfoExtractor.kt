package com.ixtedex.video.controller

import rx.Single

/**
 * Loads the playback information of the video it was bound to.
 */
interface InfoExtractor {

    fun loadVideo(isConsumingOffline: Boolean?): Single<VideoPlaybackInformation>
}
