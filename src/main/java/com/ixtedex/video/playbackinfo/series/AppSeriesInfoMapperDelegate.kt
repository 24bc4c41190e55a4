/*
 * Declares a callback that takes a value and the VideoPlaybackInformation it relates to.
 */
package com.ixtedex.video.playbackinfo.series

import com.ixtedex.video.controller.VideoPlaybackInformation
import rx.functions.Action2

interface AppSeriesInfoMapperDelegate<T> : Action2<T, VideoPlaybackInformation>
