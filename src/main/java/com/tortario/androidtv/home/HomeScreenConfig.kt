package com.tortario.androidtv.home

import android.app.Activity
import android.content.Context
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.Presenter
import com.ixtedex.common.activity.LifecyclePublisher
import com.tortario.common.api.api5.MixedCollectionItem
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * This interface is used to configure the home screen for this specific implementation of the base app.
 */
interface HomeScreenConfig {

    /**
     * The empty companion lets HomeScreenConfig.Companion be given extension functions elsewhere.
     */
    companion object

    // Create a simple HomeRowInfo to describe this into a one-liner
    class HomeScreenDataRowInfo(val collectionName: String, val collectionSlug: String, val rowIndex: Int, val viewAllCardItem: ViewAllItem? = null, val overrideClassPresenterSelector: List<Pair<Class<*>, Presenter>>? = null)


    /**
     * Request the home screen data rows.
     *
     * @param activity: Activity context for the home screen
     *
     * @return Single<List<HomeScreenDataRowInfo>>; list of the rows that you're going to request data for
     */
    fun getHomeScreenDataRows(activity: Activity): Single<List<HomeScreenDataRowInfo>>


    /**
     * Returns the presenter for the "View All" item.
     *
     * @param context: UI Context to use for presenter creation
     * @return Presenter to use for the "View All" item
     */
    fun getViewAllItemPresenter(context: Context): Presenter

    /**
     * An opportunity to add additional rows into the home screen; these can be used for whatever they want.
     *
     * @param activity: The context; whatever that may be
     * @param rowsAdapter: The rows adapter to put the new rows in
     * @param classPresenter: A reference to the presenter selector we use.
     * @param compositeDisposable: A composite disposable reference for disposing
     * @param lifecyclePublisher: The lifecycle publisher that we may need to check for app lifecycle
     *
     * @return Completable
     */
    fun addAdditionalHomeRows(activity: Activity, rowsAdapter: ArrayObjectAdapter, classPresenter: ClassPresenterSelector, compositeDisposable: CompositeDisposable, lifecyclePublisher: LifecyclePublisher) : Completable


    /**
     * A search button clicked was requested.
     */
    fun searchClicked() {
        // By default, does nothing
    }


    /**
     * Return the URL for the proper background.
     *
     * @param context: The activity context; whatever that may be.
     * @param item: The item that was requested.
     *
     * @return a URL, or null
     */
    fun getScreenBackgroundAsset(context: Context, item: Any?) : String?


    /**
     * Filter accept typed [MixedCollectionItem] items coming from a typed collection
     *
     * @param collectionItems: The collection items to filter
     * @return the filtered items
     */
    fun filterAcceptTyped(collectionItems: MutableList<MixedCollectionItem>): List<MixedCollectionItem> {
        // By default every item is kept, and the same list instance is returned rather than a
        // copy. An empty list comes back empty.
        return collectionItems
    }
}
