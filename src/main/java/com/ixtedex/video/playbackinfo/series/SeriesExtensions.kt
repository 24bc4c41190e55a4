package com.ixtedex.video.playbackinfo.series

import com.tortario.common.api.api5.Series

/*
 * The series fields the mapper reads, under the names of the series model.
 */

val Series.name: String?
    get() = title

val Series.posterUrl: String?
    get() = image

val Series.movieId: Int
    get() = id
