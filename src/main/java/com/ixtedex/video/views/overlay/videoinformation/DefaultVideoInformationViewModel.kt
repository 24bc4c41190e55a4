/*
 * Exposes the given playback information to the overlay and converts its thumbnail string into a
 * Uri, treating a string with no scheme as a local file path.
 */
package com.ixtedex.video.views.overlay.videoinformation

import com.ixtedex.video.overlay.information.VideoInformationViewModel
import android.net.Uri
import com.ixtedex.video.controller.VideoPlaybackInformation
import java.io.File

class DefaultVideoInformationViewModel(private val playbackInformation: VideoPlaybackInformation) : VideoInformationViewModel {

    override fun getPlaybackInformation() = playbackInformation

    override fun getThumbnailUri() = thumbnailUri()


    fun thumbnailUri(): Uri? {
        val thumbnail = playbackInformation.thumbnailUrl ?: return null

        var uri = Uri.parse(thumbnail)
        // A bare path such as /data/thumb.jpg parses with a null scheme, so it is rebuilt as a
        // file Uri; a missing thumbnail gives null.
        if (uri.scheme == null) {
            uri = Uri.fromFile(File(thumbnail))
        }

        return uri
    }
}
