package com.soltanex.android.tv.search

import com.tortario.androidtv.search.SearchProvider

/**
 * The app's Android TV global search provider (the manifest's provider for res/xml/searchable):
 * movie and episode rows from the app's search, as SearchProvider builds them.
 */
class BoomSearchProvider : SearchProvider()
