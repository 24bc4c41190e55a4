/*
 * Holds the episode and movie search responses together so one search result carries both kinds.
 */
package com.soltanex.android.tv.search

import com.ixtedex.common.search.response.EpisodeSearchResponse
import com.ixtedex.common.search.response.MovieSearchResponse

class BoomAtvSearchResultData (
    val episodeSearchResponse: EpisodeSearchResponse,
    val movieSearchResponse: MovieSearchResponse
    )
