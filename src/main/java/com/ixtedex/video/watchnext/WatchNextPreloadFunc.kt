/*
 * Turns a progress tick into the watch-next data for one playback. The tick value is ignored, and
 * a missing next provider yields one empty result rather than an error.
 */
package com.ixtedex.video.watchnext

import com.ixtedex.common.optional.Optional
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series
import androidx.core.util.Pair
import rx.Observable
import rx.Single
import rx.functions.Func1

internal class WatchNextPreloadFunc(private val playbackInformation: VideoPlaybackInformation) : Func1<Long, Observable<WatchNextData>> {

    override fun call(x: Long): Observable<WatchNextData> {
        val data = playbackInformation.nextProvider

        return if (data == null) {
            // An absent Optional lets subscribers tell "nothing to play next" apart from a failed
            // load.
            Single.just(WatchNextData(Optional.absent<Pair<Series, Episode>>())).toObservable()
        } else {
            data.call().scheduleInBackground().toObservable()
        }
    }
}
