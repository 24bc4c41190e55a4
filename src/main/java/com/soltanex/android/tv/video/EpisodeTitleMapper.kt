/*
 * Rx function that maps an Episode to its title, using an empty string when the title is null.
 */
package com.soltanex.android.tv.video

import com.tortario.common.api.api5.Episode
import io.reactivex.functions.Function

object EpisodeTitleMapper : Function<Episode, String> {
    fun getTitle(item: Episode) = item.title.orEmpty()
    override fun apply(t: Episode): String {
        return getTitle(t)
    }
}
