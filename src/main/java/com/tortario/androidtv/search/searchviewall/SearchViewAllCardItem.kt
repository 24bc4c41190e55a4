package com.tortario.androidtv.search.searchviewall

/**
 * The "view all" card at the end of a search results row; searchType ("episodes" or "movies")
 * tells which results the view-all screen lists.
 */
class SearchViewAllCardItem(private val title: String, val searchType: String) {
    fun getTitle(): String = title
}
