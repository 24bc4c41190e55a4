/*
 * episodesIntent and moviesIntent both put the query and the type into the intent. onCreate reads
 * those two extras as non-null and, on a first creation, places a new SearchViewAllFragment over
 * the whole content view.
 */
package com.tortario.androidtv.search.searchviewall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tortario.androidtv.injection.InjectActivity

/**
 * Hosts the paged grid of one search result type ("episodes" or "movies") for a query.
 */
class SearchViewAllActivity : InjectActivity() {

    companion object {
        private const val KEY_QUERY = "search_query"
        private const val KEY_TYPE = "search_type"

        /**
         * The type strings passed here reach SearchViewAllFragment unchanged as its searchType.
         */
        fun episodesIntent(context: Context, query: String): Intent = newIntent(context, query, "episodes")

        fun moviesIntent(context: Context, query: String): Intent = newIntent(context, query, "movies")

        private fun newIntent(context: Context, query: String, searchType: String): Intent =
                Intent(context, SearchViewAllActivity::class.java)
                        .putExtra(KEY_QUERY, query)
                        .putExtra(KEY_TYPE, searchType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The !! calls throw NullPointerException when either extra is missing, as with an
            // intent not built by this companion.
            fragmentManager.beginTransaction()
                    .add(android.R.id.content, SearchViewAllFragment.newInstance(
                            intent.getStringExtra(KEY_QUERY)!!, intent.getStringExtra(KEY_TYPE)!!))
                    .commit()
        }
    }
}
