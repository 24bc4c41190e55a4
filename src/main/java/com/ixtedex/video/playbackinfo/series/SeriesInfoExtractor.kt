/*
 * Loads playback data for a series episode and turns it into VideoPlaybackInformation. One of the
 * bind overloads must run before loadVideo, because bundle is lateinit and reading it unset throws
 * UninitializedPropertyAccessException. The extractor and the mapper hold the same Bundle.
 * loadVideo fetches the data on the IO thread, logs it, publishes it on the event bus, and then
 * maps it on the computation scheduler.
 */
package com.ixtedex.video.playbackinfo.series

import android.os.Bundle
import android.os.Parcelable
import com.ixtedex.common.logging.AppLogger
import com.ixtedex.common.rx.RxUtils
import com.ixtedex.common.rx2.subscribeOnIoThread
import com.ixtedex.common.rx2.toV1Single
import com.ixtedex.video.api.StreamApiDelegate
import com.ixtedex.video.api.VideoInformationApi
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.controller.InfoExtractor
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series
import rx.Single
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

class SeriesInfoExtractor(private val videoInformationApi: VideoInformationApi,
                          private val simpleStreamApiDelegate: StreamApiDelegate,
                          private val seriesInformationMapper: SeriesInformationMapper,
                          private val playbackEventBus: PlaybackEventBus) : InfoExtractor {
    /**
     * Holds whatever the last bind call stored.
     */
    private lateinit var bundle: Bundle

    /**
     * Keeps the caller's Bundle itself rather than a copy, so the caller's later changes reach
     * both this extractor and the mapper.
     */
    fun bind(bundle: Bundle): SeriesInfoExtractor {
        this.bundle = bundle
        seriesInformationMapper.setBundle(bundle)
        return this
    }

    /**
     * The casts need Series and Episode to be Parcelable at runtime, or a ClassCastException is
     * thrown. Null values are stored as null.
     */
    fun bind(series: Series?, episode: Episode?): SeriesInfoExtractor {
        bundle = Bundle()
        bundle.putParcelable("series_parcel", series as Parcelable?)
        bundle.putParcelable("episode_parcel", episode as Parcelable?)
        seriesInformationMapper.setBundle(bundle)
        return this
    }

    /**
     * Starts from a fresh Bundle, so keys left by an earlier bind are dropped.
     */
    fun bind(seriesId: Int): SeriesInfoExtractor {
        bundle = Bundle()
        bundle.putInt("series_id", seriesId)
        seriesInformationMapper.setBundle(bundle)
        return this
    }

    override fun loadVideo(isConsumingOffline: Boolean?): Single<VideoPlaybackInformation> {

        // An error at any stage skips the later steps and goes straight to the subscriber.
        val single = videoInformationApi.videoInformation(bundle, simpleStreamApiDelegate)
                .toV1Single()
                .subscribeOnIoThread()
                .doOnSuccess(Action1<PlaybackInfo> { seriesData ->
                    val logMsg = String.format("Playing Video:  %s - %s", seriesData.seriesName, seriesData.episodeName)

                    AppLogger.log(logMsg)

                    // Bus listeners get the raw data before mapping, so they see it even if
                    // mapping fails.
                    playbackEventBus.seriesDataLoaded(seriesData)
                })
                .flatMap(Func1<PlaybackInfo, Single<VideoPlaybackInformation>> { seriesData ->
                    // the mapper itself is the Func1 turning the loaded data into playback information
                    Single.just(seriesData)
                            .map(seriesInformationMapper)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(Schedulers.computation())
                })
                .compose(RxUtils.applySchedulers<VideoPlaybackInformation>())
        return single
    }

    companion object
}
