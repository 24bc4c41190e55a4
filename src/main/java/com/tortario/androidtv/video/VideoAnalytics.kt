/*
 * Analytics events reported from the TV video screens: a search result selection and the referral
 * context.
 */
package com.tortario.androidtv.video

import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series

interface VideoAnalytics {
    fun platformSearchResultsSelected(seriesId: Int, episodeId: Int)
    fun setReferral(series: Series?, episode: Episode?, seriesId: Int?, episodeId: Int?,
                    referringPageName: String?, franchiseId: String?, franchiseName: String?)
}
