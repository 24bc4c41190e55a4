/*
 * Implements the TV video analytics hooks: reporting a selected platform search result and
 * recording referral context. The search path fetches the episode and the series through Api5,
 * turns each into its title with the title mappers, zips the two titles and tracks one event,
 * sending any failure to LookupErrorLogger. setReferral builds a Referral from whichever arguments
 * are non-null and hands it to ReferralHelper to save.
 */
package com.soltanex.android.tv.video

import com.ixtedex.common.api.Api5
import com.ixtedex.common.rx2.subscribeUsing
import com.ixtedex.common.rx2.scheduleInBackground
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.video.VideoAnalytics
import com.tortario.boomerang.common.analytics.Referral
import com.tortario.boomerang.common.analytics.ReferralHelper
import com.tortario.boomerang.common.analytics.Properties.SearchResultSelected
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series
import io.reactivex.rxkotlin.zipWith

class VideoAnalyticsImpl(private val analyticsHelper: AnalyticsHelper, private val referralHelper: ReferralHelper,private val api5: Api5) : VideoAnalytics {

    fun getAnalyticsHelper(): AnalyticsHelper{
        return analyticsHelper
    }

    /**
     * Every call starts both lookups afresh, because no titles are kept between calls.
     */
    override fun platformSearchResultsSelected(seriesId: Int, episodeId: Int){
        val episodeTitle = api5.getEpisode(seriesId, episodeId).map(EpisodeTitleMapper)

        val seriesTitle =  api5.getSeries(seriesId).map(SeriesTitleMapper)

        // zipWith pairs the two titles, so the event is tracked only after both lookups emit; an
        // error in either one skips tracking and is logged instead. The ids are sent as strings,
        // so seriesId 42 becomes "42".
        episodeTitle.zipWith(seriesTitle).scheduleInBackground().subscribeUsing(
                {(episodeTitle, seriesTitle) ->
                    analyticsHelper.track("Search Result Selected", SearchResultSelected(
                            null,
                            referrerPage = "android-tv-global-search",
                            episodeId = episodeId.toString(),
                            episodeTitle = episodeTitle,
                            seriesId = seriesId.toString(),
                            seriesTitle = seriesTitle))
                },
                LookupErrorLogger::logError
        )
    }


    override fun setReferral(
            series: Series?,
            episode: Episode?,
            seriesId: Int?,
            episodeId: Int?,
            referringPageName: String?,
            franchiseId: String?,
            franchiseName: String?
    ){
        // Each argument is optional, and a null argument leaves its matching field unset by this
        // method.
        val referralBuilder = Referral.builder();

        if (referringPageName != null) {
            referralBuilder.setReferringPageName(referringPageName)
        }
        if (franchiseId != null) {
            referralBuilder.setFranchiseId(franchiseId)
        }
        if (franchiseName != null) {
            referralBuilder.setFranchiseName(franchiseName)
        }
        if (series != null){
            // A franchise series fills the franchise fields from its own id and title, after the
            // franchiseId argument has been applied, while any other series fills the series
            // fields.
            if(series.isFranchise) {
                referralBuilder
                        .setFranchiseId(series.id)
                        .setFranchiseTitle(series.title)
                        .build()
            }else {
                referralBuilder
                        .setSeriesId(series.id)
                        .setSeriesName(series.title)
            }
        }
        if (episode != null) {
            referralBuilder
                    .setEpisodeId(episode.id)
                    .setEpisodeName(episode.title)
                    .setEpisodeNumber(episode.number)
        }
        // The explicit ids are applied after the ids taken from the episode and series objects, so
        // both sources set the same fields in this order.
        if (episodeId != null) {
            referralBuilder.setEpisodeId(episodeId)
        }
        if (seriesId != null) {
            referralBuilder.setSeriesId(seriesId)
        }
        referralHelper.save(referralBuilder.build())
    }
}
