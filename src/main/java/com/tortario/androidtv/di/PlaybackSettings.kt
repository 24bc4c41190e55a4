package com.tortario.androidtv.di

import android.app.Application
import com.ixtedex.common.images.ImageAssetBuilder
import com.squareup.picasso.Picasso

/**
 * The thumbnail settings of playback: where an episode's thumbnail lives, and fetching it ahead
 * into the image cache of the application.
 */
class PlaybackSettings(private val application: Application,
                       private val imageAssetBuilder: ImageAssetBuilder) {

    private val picasso by lazy { Picasso.Builder(application).build() }

    fun thumbnailUrl(seriesId: Int, episodeNumber: Int): String = imageAssetBuilder.episode(seriesId, episodeNumber)

    fun fetchThumbnail(seriesId: Int, episodeNumber: Int) {
        picasso.load(thumbnailUrl(seriesId, episodeNumber)).fetch()
    }
}
