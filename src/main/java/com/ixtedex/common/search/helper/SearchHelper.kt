package com.ixtedex.common.search.helper

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import com.ixtedex.common.StringResources
import timber.log.Timber

/**
 * A utility class that wires up search intents between an Activity and the Framework.
 * This class expects that any call to Activity.onNewIntent be forwarded to onNewIntent here.
 */
open class SearchHelper(private val activity : Activity, private val searchManager : SearchManager) {
    /**
     * Stays null until initialize runs, so onNewIntent skips the collapse when no menu has been
     * built.
     */
    private var searchMenuItem : MenuItem? = null

    /**
     * Inflates a search menu from [StringResources.menu.menu_search] and sets up the SearchView
     * from the enclosing activity. You must configure this activity in a local searchable.xml.
     */
    fun initialize(menu : Menu) {
        activity.menuInflater.inflate(StringResources.menu.menu_search, menu)

        searchMenuItem = menu.findItem(StringResources.id.search_action)
        // Throws ClassCastException if the inflated item's action view is not a SearchView.
        val searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView

        val searchViewMaxWidth = searchView.resources.getDimensionPixelSize(
                StringResources.dimen.search_header_width)
        searchView.maxWidth = searchViewMaxWidth
        // The searchable configuration is looked up by this activity's component name, so the
        // activity itself must declare it.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))

        // Both callbacks return true so the item is always allowed to expand and collapse.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, object : MenuItemCompat.OnActionExpandListener {
            override fun onMenuItemActionExpand(item : MenuItem) : Boolean {

                // The text field is looked up and restyled on each expand rather than once here.
                val searchTextEditor = searchView.findViewById<EditText>(StringResources.id.search_src_text)!!

                searchTextEditor.apply {
                    setHintTextColor(ContextCompat.getColor(activity, StringResources.color.common__search_hint))
                    inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }

                this@SearchHelper.onExpand()
                return true
            }

            override fun onMenuItemActionCollapse(item : MenuItem) : Boolean {
                return true
            }
        })
    }

    /**
     * Will delegate search events from the enclosing activity to [searchAction].
     * @returns true if [intent] represents a search intent and [searchAction] was invoked.
     */
    fun onNewIntent(intent : Intent, searchAction : (String) -> Unit) : Boolean {
        val action = intent.action
        var result = false
        // Only ACTION_SEARCH is handled. Any other action returns false, leaving the intent to the
        // caller.
        if (!TextUtils.isEmpty(action) && action == Intent.ACTION_SEARCH) {
            // Collapses the search field before the query is handled, so the action view does not
            // stay open after submitting.
            searchMenuItem?.collapseActionView()
            val query = intent.getStringExtra(SearchManager.QUERY)!!

            // isUserQuery is true only when the USER_QUERY extra is non-empty.
            onQuery(query, !TextUtils.isEmpty(intent.getCharSequenceExtra(SearchManager.USER_QUERY)))
            Timber.d("Searched for %s", query)
            searchAction(query)
            result = true
        }
        return result
    }

    protected open fun onExpand() {}

    protected open fun onQuery(query : String, isUserQuery : Boolean) {}
}
