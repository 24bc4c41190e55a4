/*
 * Upcasts an RxJava 1 episode search response to Any, so that both search types share one result
 * type.
 */
package com.soltanex.android.tv.search

import com.ixtedex.common.search.response.EpisodeSearchResponse
import rx.functions.Func1

internal object EpisodeSearchMapper : Func1<EpisodeSearchResponse, Any> {
    override fun call(s: EpisodeSearchResponse?) = toAny(s)

    fun toAny(response: EpisodeSearchResponse?): Any {
        return response as Any
    }
}
