package com.ixtedex.video.playbackinfo.series

import com.ixtedex.video.api.ApiStreamData
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series

/**
 * A series episode ready to play: the series, the episode and its stream.
 */
class SeriesData(val series: Series, val episode: Episode, stream: ApiStreamData) {

    class Metadata(val contentKey: String?, val lastModified: Long?)

    class Content(val episode: Episode, val metadata: Metadata?)

    class StreamInfo(val streamId: String?, val mediaUrl: String?, val jwtToken: String?)

    class Audio(val type: String?)

    val content = Content(episode, null)

    val episodeParcel: Episode
        get() = episode

    val streamInfo = StreamInfo(episode.guid, stream.url, stream.jwtToken)

    val audio = Audio(null)

    val seriesName: String?
        get() = series.title

    val episodeName: String?
        get() = episode.title
}

typealias PlaybackInfo = SeriesData
