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
        val pageSize: Int)
