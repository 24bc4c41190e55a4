/*
 * Signals that an episode's video is not accessible, optionally carrying the affected episode.
 */
package com.ixtedex.video.api

import com.tortario.common.api.api5.Episode

class NoAccessException(val episode: Episode? = null) : Exception("Video currently isn't accessible through walls")
