package com.tortario.common.api.api5

/**
 * A franchise collection with its items (containerCollection: the franchise's series, movies and
 * playlists collections) and the first page of each of those collections.
 */
data class FranchiseData(
        val franchise: CollectionData,
        val containerCollection: ContainerCollection,
        val series: ContainerCollection = ContainerCollection.empty(),
        val movies: ContainerCollection = ContainerCollection.empty(),
        val playlists: ContainerCollection = ContainerCollection.empty()) : JsonParcelable() {

    val collections: ContainerCollection
        get() = containerCollection

    /** Only one series and nothing else: the franchise opens as that series. */
    val isSeries: Boolean
        get() = series.containers.size == 1 && movies.series.isEmpty() && playlists.collections.isEmpty()

    /** Only one playlist and nothing else: the franchise opens as that playlist. */
    val isPlaylist: Boolean
        get() = playlists.collections.size == 1 && series.containers.isEmpty() && movies.series.isEmpty()

    companion object {
        @JvmField
        val CREATOR = creator<FranchiseData>()
    }
}
