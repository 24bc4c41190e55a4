package com.ixtedex.video.watchnext

import androidx.core.util.Pair
import com.ixtedex.common.optional.Optional
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series

/**
 * The episode that follows the one playing, with its series; absent after the last one.
 */
class WatchNextData(val next: Optional<Pair<Series, Episode>>)
