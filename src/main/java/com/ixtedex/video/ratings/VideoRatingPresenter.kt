/*
 * Derives rating overlay text and visibility flags from seriesData's episode, re-reading it on
 * every call; a null seriesData or episode makes both texts null and both flags false.
 */
package com.ixtedex.video.ratings

import androidx.databinding.BaseObservable
import com.ixtedex.video.playbackinfo.series.SeriesData

class VideoRatingPresenter : BaseObservable() {

    var seriesData: SeriesData? = null

    fun shouldShowMatureRatingOverlay(): Boolean {
        // getMatureRatingText never returns an empty string, so non-null here also means
        // non-empty.
        return getMatureRatingText() != null
    }

    fun getMatureRatingText(): String? {

        var matureRating: String? = null

        seriesData?.episode?.let {
            val rating = it.seriesName
            val ratingText = it.episodeTitle
            // The first value wins; the second is only a fallback
            if (!rating.isNullOrEmpty()) matureRating = rating
            else if (!ratingText.isNullOrEmpty()) matureRating = ratingText
        }

        return matureRating

    }

    fun getRating(): String? {

        var rating: String? = null

        seriesData?.episode?.let {
            rating = it.rating?.value
        }

        return rating
    }

    fun shouldShowRatingOverlay(): Boolean {
        // Both texts are required, so an episode with a rating but empty seriesName and
        // episodeTitle keeps this overlay hidden.
        return !getRating().isNullOrEmpty() && !getMatureRatingText().isNullOrEmpty()
    }

}
