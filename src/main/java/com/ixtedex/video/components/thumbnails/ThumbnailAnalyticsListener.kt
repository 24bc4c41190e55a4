package com.ixtedex.video.components.thumbnails

/**
 * Told when a seek thumbnail is shown and hidden.
 */
interface ThumbnailAnalyticsListener {

    fun onThumbnailShown()

    fun onThumbnailHidden()
}
