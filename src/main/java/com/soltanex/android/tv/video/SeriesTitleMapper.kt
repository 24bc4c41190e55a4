/*
 * Rx function that maps a Series to its title, using an empty string when the title is null.
 */
package com.soltanex.android.tv.video

import com.tortario.common.api.api5.Series
import io.reactivex.functions.Function

object SeriesTitleMapper : Function<Series, String> {
    fun getTitle(item: Series) = item.title.orEmpty()
    override fun apply(t: Series): String {
        return getTitle(t)
    }
}
