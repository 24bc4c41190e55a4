/*
 * Leanback array adapter that unwraps wrapper items before storing them. Items passed through add
 * or addAll are replaced by the season, series, episode, collection or comic they carry, and
 * models already in usable form pass through unchanged.
 */
package com.tortario.androidtv.adapters

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.CollectionItem
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.EpisodeItem
import com.tortario.common.api.api5.MixedCollectionComicBookImpl
import com.tortario.common.api.api5.MixedCollectionComicSeriesImpl
import com.tortario.common.api.api5.Series
import com.tortario.common.api.api5.SeasonItem
import com.tortario.common.api.api5.SeriesItem
import com.tortario.common.api.comics.model.ComicBook

class ContentViewsAdapter : ArrayObjectAdapter {
    constructor(presenterSelector: PresenterSelector) : super(presenterSelector) {}

    constructor(presenter: Presenter) : super(presenter) {}

    override fun add(item: Any) {
        super.add(convertToCorrectModel(item))
    }

    override fun addAll(index: Int, items: Collection<*>) {
        // Each element is converted in order, so the stored items keep the positions of the given
        // collection.
        super.addAll(index, items.map { convertToCorrectModel(it) })
    }

    private fun convertToCorrectModel(rawModel: Any?): Any? {
        var model = rawModel
        // Branches are tested top to bottom and the first match wins. For example, a SeasonItem
        // yields its season, while null or an unlisted type reaches the final branch and is
        // returned as is.
        model = if (model is Series ||
                model is Episode ||
                model is CollectionData ||
                model is ComicBook) {
            model
        } else if (model is SeasonItem) {
            model.season
        } else if (model is MixedCollectionComicSeriesImpl) {
            model.comicSeries
        } else if (model is SeriesItem) {
            model.series
        } else if (model is EpisodeItem) {
            model.episode
        } else if (model is CollectionItem) {
            model.collection
        } else if (model is MixedCollectionComicBookImpl) {
            model.comicBook
        } else {
            model
        }

        return model
    }
}
