package com.ixtedex.video.ratings

import com.tortario.common.api.api5.Episode

/*
 * The rating overlay's reads of the episode. The episode model carries the series title and the
 * episode title, but no rating, so the rating line stays hidden.
 */

class Rating(val value: String?)

val Episode.seriesName: String?
    get() = seriesTitle

val Episode.episodeTitle: String?
    get() = title

val Episode.rating: Rating?
    get() = null
