package com.tortario.androidtv.di

import android.app.Application
import com.ixtedex.common.images.ImageAssetBuilder
import com.squareup.picasso.Picasso

/**
 * The thumbnail settings of playback: an episode's thumbnail, fetched ahead into the image cache
 * that the application's screens share (Picasso's).
 */
class PlaybackSettings(application: Application,
                       private val imageAssetBuilder: ImageAssetBuilder) {

    fun fetchThumbnail(seriesId: Int, episodeNumber: Int) {
        Picasso.get().load(imageAssetBuilder.episode(seriesId, episodeNumber)).fetch()
    }
}
