package com.ixtedex.video.api

import android.os.Bundle
import com.ixtedex.video.playbackinfo.series.PlaybackInfo
import io.reactivex.Single

/**
 * Loads what is played for the series and episode named in the player's start bundle.
 */
interface VideoInformationApi {

    fun videoInformation(bundle: Bundle, streamApiDelegate: StreamApiDelegate): Single<PlaybackInfo>
}
