/*
 * Builds a DASH MediaSource for a playback request from the chunk-source factory, the data-source
 * factory and an optional DRM session manager. The URL in the request is parsed into the manifest
 * Uri, and the shared event listener is attached so bitrate reporting works for every source this
 * factory creates.
 */
package com.ixtedex.video.injection

import android.app.Application
import android.net.Uri
import android.os.Handler
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashChunkSource
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.upstream.DataSource

class DashMediaDataSourceFactory(private val dashChucksourceFactory: DashChunkSource.Factory, private val mediaSourceFactory: DataSource.Factory, private val application: Application, private val adaptiveMediaSourceEventListener: AdaptiveMediaSourceEventListenerImpl, private val drmSessionManager: DrmSessionManager?) : MediaDataSourceFactory {

    override fun create(info: VideoPlaybackInformation): MediaSource = DashMediaSource.Factory(dashChucksourceFactory, mediaSourceFactory)
            .setDrmSessionManager(drmSessionManager)
            .createMediaSource(Uri.parse(info.url))
            .apply {
                    // The handler on the main looper makes the listener's callbacks arrive on the
                    // main thread; the same listener instance is registered on each source.
                    addEventListener(Handler(application.mainLooper), adaptiveMediaSourceEventListener)
            }
}
