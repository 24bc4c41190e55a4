package com.tortario.androidtv.collections

import android.content.SharedPreferences
import com.tortario.common.api.api5.CollectionItem
import com.tortario.common.api.api5.MixedCollection

/**
 * The titles the homepage collection gives its rows, by collection slug, kept across starts so the
 * home screen can name its rows before the homepage is loaded again.
 */
class HomeCollectionHelper(private val prefs: SharedPreferences) {

    fun setHomepageMetadata(homepage: MixedCollection) {
        val editor = prefs.edit()
        homepage.items.mapNotNull { (it as? CollectionItem)?.collection }.forEach { collection ->
            if (collection.slug != null && collection.title != null) {
                editor.putString(KEY_TITLE + collection.slug, collection.title)
            }
        }
        editor.apply()
    }

    fun getCollectionTitle(slug: String): String? = prefs.getString(KEY_TITLE + slug, null)

    companion object {
        private const val KEY_TITLE = "home_collection_title_"
    }
}
