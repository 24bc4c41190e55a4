/*
 * Signals a video that requires a registered user, optionally carrying the episode concerned.
 */
package com.ixtedex.video.api

import com.tortario.common.api.api5.Episode

class VideoRegWalledException(val episode: Episode? = null) : Exception("Video Requires user to be registered")
