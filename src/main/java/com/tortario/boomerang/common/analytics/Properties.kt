/*
 * Builds the property sets attached to analytics events: each nested class extends PropertyMap and
 * fills itself in its init block, so an instance carries its key/value pairs as soon as it is
 * constructed. Values come either from domain objects (Series, Episode, CollectionData, Referral,
 * a Throwable) or from plain parameters passed by the caller. Keys are fixed strings kept in each
 * class's companion object, and several classes reuse the same strings such as "series_id" and
 * "tile_position" so different events report matching names. Instances share no state and need no
 * further calls after construction.
 */
package com.tortario.boomerang.common.analytics

import com.ixtedex.common.error.ErrorCode
import com.tortario.analytics.PropertyMap
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series

class Properties {

    companion object {}

    /**
     * Built with only a Series, the map holds the id and title and no tile_position key; the
     * secondary constructor adds the position.
     */
    class SeriesTileClicked(series: Series) : PropertyMap() {

        companion object {
            private val KEY_SERIES_ID = "series_id"
            private val KEY_SERIES_TITLE = "series_title"
            private val KEY_TILE_POSITOIN = "tile_position"
        }

        /**
         * Delegating to this(series) runs the init block first, so the id and title are put before
         * the tile position is added.
         */
        constructor(series: Series, tilePosition: Int) : this(series) {
            put(KEY_TILE_POSITOIN, tilePosition)
        }

        init {
            put(KEY_SERIES_ID, series.id)
            put(KEY_SERIES_TITLE, series.title)
        }
    }

    class EpisodeTile(episode: Episode) : PropertyMap() {

        companion object {
            private val KEY_SERIES_ID = "series_id"
            private val KEY_SERIES_TITLE = "series_title"
            private val KEY_EPISODE_ID = "episode_id"
            private val KEY_EPISODE_TITLE = "episode_title"
        }

        init {
            put(KEY_SERIES_ID, episode.seriesId)
            // The series title key is written even when seriesTitle is null, holding an empty
            // string in that case.
            put(KEY_SERIES_TITLE, episode.seriesTitle ?: "")
            put(KEY_EPISODE_ID, episode.id)
            put(KEY_EPISODE_TITLE, episode.title)
        }
    }

    class BannerClicked(showId: String) : PropertyMap() {

        companion object {
            private val KEY_SHOW_ID = "show_id"
        }

        init {
            put(KEY_SHOW_ID, showId)
        }
    }

    class ShowTileClicked(collection: CollectionData, position: Int) : PropertyMap() {

        companion object {
            /**
             * Unlike the other classes' keys, these are not private, so code outside this class
             * can use the same key strings.
             */
            val KEY_SHOW_ID = "show_id"
            val KEY_SHOW_TITLE = "show_title"
            val KEY_TILE_POSITION = "tile_position"
        }

        init {
            put(KEY_SHOW_ID, collection.id)
            put(KEY_SHOW_TITLE, collection.title)
            put(KEY_TILE_POSITION, position)
        }
    }


    class MovieTileClicked(movie: Series, tilePosition: Int) : PropertyMap() {

        companion object {
            private val KEY_MOVIE_ID = "movie_id"
            private val KEY_MOVIE_NAME = "movie_name"
            private val KEY_TILE_POSITION = "tile_position"
        }

        /**
         * The id goes through a string template, so a movie whose id is 42 is stored as the string
         * "42.1" rather than as the id's own type.
         */
        init {
            // the movie id is reported with a ".1" suffix
            put(KEY_MOVIE_ID, "${movie.id}.1")
            put(KEY_MOVIE_NAME, movie.title)
            put(KEY_TILE_POSITION, tilePosition)
        }
    }

    /**
     * This class shares its name with the Referral type it reads, so the parameter's type is
     * written with its full package to refer to the other type.
     */
    class Referral(referral: com.tortario.boomerang.common.analytics.Referral) : PropertyMap() {
        companion object {
            /**
             * Every key carries a "referral_" prefix, which keeps these ten values from clashing
             * with same-named keys such as "series_id" when the maps describe one event.
             */
            private val KEY_PAGE_NAME = "referral_page_name"
            private val KEY_SHOW_ID = "referral_show_id"
            private val KEY_SHOW_NAME = "referral_show_name"
            private val KEY_SERIES_ID = "referral_series_id"
            private val KEY_SERIES_NAME = "referral_series_name"
            private val KEY_EPISODE_ID = "referral_episode_id"
            private val KEY_EPISODE_NUMBER = "referral_episode_number"
            private val KEY_EPISODE_NAME = "referral_episode_name"
            private val KEY_MOVIE_ID = "referral_movie_id"
            private val KEY_MOVIE_NAME = "referral_movie_name"
        }

        init {
            put(KEY_PAGE_NAME, referral.pageName)
            put(KEY_SHOW_ID, referral.showId)
            put(KEY_SHOW_NAME, referral.showName)
            put(KEY_SERIES_ID, referral.seriesId)
            put(KEY_SERIES_NAME, referral.seriesName)
            put(KEY_EPISODE_ID, referral.episodeId)
            put(KEY_EPISODE_NUMBER, referral.episodeNumber)
            put(KEY_EPISODE_NAME, referral.episodeName)
            put(KEY_MOVIE_ID, referral.movieId)
            put(KEY_MOVIE_NAME, referral.movieName)
        }
    }

    class AccountCreationFailed(error: Throwable) : PropertyMap() {
        companion object {
            private val KEY_ERROR_CODE = "error_code"
            private val KEY_ERROR_NAME = "error_name"
        }

        init {
            // When ErrorCode.fromThrowable returns null, the code stores the string "Unknown
            // Error" in its place.
            put(KEY_ERROR_CODE, ErrorCode.fromThrowable(error) ?: "Unknown Error")
            // Throwable.toString gives the class name, followed by the message when there is one.
            put(KEY_ERROR_NAME, error.toString())
        }
    }

    class AgeGateSubmitted(age: Int, success: Boolean) : PropertyMap() {

        companion object {
            private val AGE = "age"
            private val SUCCESS = "success"
        }

        init {
            put(AGE, age)
            put(SUCCESS, success)
        }
    }

    /**
     * Each of the five flags is stored under its own key as a Boolean, in the order of the
     * constructor's parameters.
     */
    class AgeGateEvent(grownups: Boolean,
                  subscribe: Boolean,
                  babyGate: Boolean,
                  pushPrompt: Boolean,
                  onBoardTrialStart: Boolean) : PropertyMap() {

        companion object {
            private val GROWNUPS = "grownups"
            private val SUBSCRIBE = "subscribe"
            private val BABY_GATE = "baby_gate"
            private const val PUSH_PROMPT = "push_prompt"
            private const val ONBOARD_TRIAL_START = "onboard_trial_start"
        }

        init {
            put(GROWNUPS, grownups)
            put(SUBSCRIBE, subscribe)
            put(BABY_GATE, babyGate)
            put(PUSH_PROMPT, pushPrompt)
            put(ONBOARD_TRIAL_START, onBoardTrialStart)
        }
    }


    /**
     * Only url and referrerPage may be null; the ids and titles are required strings.
     */
    class SearchResultSelected(url: String?,
                               referrerPage: String?,
                               episodeId: String,
                               episodeTitle: String,
                               seriesId: String,
                               seriesTitle: String) : PropertyMap() {
        companion object {
            private val EPISODE_NAME = "episode_name"
            private val SERIES_NAME = "series_name"
            private val REFERRER = "referrer"
            private val EPISODE_ID = "episode_id"
            private val SERIES_ID = "series_id"
            private val URL = "url"
        }

        init {
            put(EPISODE_NAME, episodeTitle)
            put(SERIES_NAME, seriesTitle)
            // The referrer page is passed to put unchanged, even when it is null, and so is url
            // below.
            put(REFERRER, referrerPage)
            put(EPISODE_ID, episodeId)
            put(SERIES_ID, seriesId)
            put(URL, url)
        }
    }

}
