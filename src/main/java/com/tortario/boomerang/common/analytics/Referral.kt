/*
 * An immutable snapshot built through Builder: build copies the builder's nine fields into the
 * Referral's vals, so changing the builder afterwards does not touch a built referral. Several
 * builder methods are aliases of one another, such as screenName, seriesId and setFranchiseTitle.
 * Ids and the episode number are typed Any?, so numbers and strings alike are kept as given.
 */
package com.tortario.boomerang.common.analytics

/**
 * The page (and the show, series, episode or movie on it) that led the user to a later event. A
 * franchise is reported as the show.
 */
class Referral private constructor(builder: Builder) {
    /**
     * Each value is read from the builder once, at construction.
     */
    val pageName = builder.pageName
    val showId = builder.showId
    val showName = builder.showName
    val seriesId = builder.seriesId
    val seriesName = builder.seriesName
    val episodeId = builder.episodeId
    val episodeNumber = builder.episodeNumber
    val episodeName = builder.episodeName
    val episodeCount = builder.episodeCount
    /**
     * Always null: the builder has no setter for movies.
     */
    val movieId: Any? = null
    val movieName: String? = null

    class Builder {
        internal var pageName: String? = null
        internal var showId: Any? = null
        internal var showName: String? = null
        internal var seriesId: Any? = null
        internal var seriesName: String? = null
        internal var episodeId: Any? = null
        internal var episodeNumber: Any? = null
        internal var episodeName: String? = null
        internal var episodeCount: Int? = null

        fun setReferringPageName(name: String?) = apply { pageName = name }
        fun screenName(name: String?) = setReferringPageName(name)
        fun setFranchiseId(id: Any?) = apply { showId = id }
        fun setFranchiseName(name: String?) = apply { showName = name }
        fun setFranchiseTitle(title: String?) = setFranchiseName(title)
        fun setSeriesId(id: Any?) = apply { seriesId = id }
        fun seriesId(id: Any?) = setSeriesId(id)
        fun setSeriesName(name: String?) = apply { seriesName = name }
        fun setEpisodeId(id: Any?) = apply { episodeId = id }
        fun setEpisodeName(name: String?) = apply { episodeName = name }
        fun setEpisodeNumber(number: Any?) = apply { episodeNumber = number }
        fun episodeCount(count: Int?) = apply { episodeCount = count }
        fun build() = Referral(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
