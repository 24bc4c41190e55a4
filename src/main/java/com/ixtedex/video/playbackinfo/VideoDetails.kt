package com.ixtedex.video.playbackinfo

/**
 * The episode or movie being played, as the player screen labels it.
 */
data class VideoDetails(
        val displayNumber: String?,
        val mediaId: String?,
        val name: String?,
        val posterUrl: String?,
        val isMovie: Boolean,
        val isLive: Boolean
)
