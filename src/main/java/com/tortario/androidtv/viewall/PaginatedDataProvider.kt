package com.tortario.androidtv.viewall

/**
 * Defines functionality for an object which aggregates paginated data logically.
 */
interface PaginatedDataProvider {
    /**
     * Get the backing list of data for view all items.
     *
     * @return list of view all items.
     */
    fun extractData(): List<Any>

    /**
     * Return whether or not there are more pages.
     *
     * @return true, if there are more pages, false otherwise.
     */
    fun hasMorePages(): Boolean
}
