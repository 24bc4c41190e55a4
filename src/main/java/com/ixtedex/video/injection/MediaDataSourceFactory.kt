/*
 * Builds a MediaSource from a VideoPlaybackInformation; DashMediaDataSourceFactory is one
 * implementation.
 */
package com.ixtedex.video.injection

import com.ixtedex.video.controller.VideoPlaybackInformation
import com.google.android.exoplayer2.source.MediaSource

interface MediaDataSourceFactory {

    fun create(info: VideoPlaybackInformation) : MediaSource
}
