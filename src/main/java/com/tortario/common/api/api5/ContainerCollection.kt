package com.tortario.common.api.api5

import com.tortario.common.api.comics.model.ComicBook

/**
 * One page of a collection's items, split by type (see ContainerCollectionTypeAdapter).
 */
data class ContainerCollection(
        val collections: List<CollectionData>,
        val series: List<Series>,
        val episodes: List<Episode>,
        val books: List<ComicBook>,
        val numPages: Int,
        val page: Int,
        val pageSize: Int) {

    val containers: List<Series>
        get() = series

    val hasMore: Boolean
        get() = page < numPages

    /**
     * The collection of the given type ("series", "movies", "playlists") among this one's items.
     */
    fun getCollection(collectionType: String) = collections.firstOrNull { it.collectionType == collectionType }

    fun findCollection(collectionType: String) = getCollection(collectionType)

    companion object {
        @JvmStatic
        fun empty() = ContainerCollection(emptyList(), emptyList(), emptyList(), emptyList(), 0, 0, 0)
    }
}
