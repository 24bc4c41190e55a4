/*
 * Upcasts an RxJava 1 movie search response to Any, so that both search types share one result
 * type.
 */
package com.soltanex.android.tv.search

import com.ixtedex.common.search.response.MovieSearchResponse
import rx.functions.Func1

internal object MovieSearchMapper : Func1<MovieSearchResponse, Any> {
    override fun call(s: MovieSearchResponse?) = toAny(s)

    fun toAny(response: MovieSearchResponse?): Any {
        return response as Any
    }
}
