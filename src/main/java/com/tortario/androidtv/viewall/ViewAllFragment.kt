/*
 * Shows a Leanback vertical grid of content cards, and picks the data source from the fragment's
 * arguments: a collection type, a series ordering, a collection slug, watch history, or a comic
 * series' issues or volumes. The companion factories write one selecting key and a title into the
 * argument bundle. onCreate injects dependencies and builds a ViewAllPresenter that shares the
 * grid presenter and the CompositeDisposable. It then asks that presenter for a pagination helper
 * for the matching source, wires the helper as the item-selected listener and starts it. A result
 * for ERROR_REQUEST_CODE either restarts paging or finishes the host activity, and onDestroy
 * disposes the shared subscriptions.
 */
package com.tortario.androidtv.viewall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.ClassPresenterSelector
import com.ixtedex.common.api.Api5
import com.tortario.androidtv.adapters.ContentViewsAdapter
import com.tortario.androidtv.analytics.TvAnalyticsTrackingData
import com.tortario.androidtv.cardpresenter.CardClickedAnalyticsCallback
import com.tortario.androidtv.cardpresenter.CardClickedConfig
import com.tortario.androidtv.cardpresenter.CardPresenterConfig
import com.tortario.androidtv.ui.LeanbackPaginationHelper
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series
import com.tortario.common.api.comics.ComicApi
import com.tortario.common.api.comics.model.ComicSeries
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ViewAllFragment : VerticalGridSupportFragment() {

    // Public
    var trackingData: TvAnalyticsTrackingData? = null
    @Inject
    lateinit var cardPresenterConfig: CardPresenterConfig
    @Inject
    lateinit var cardClickedConfig: CardClickedConfig
    @Inject
    lateinit var api: Api5
    @Inject
    lateinit var comicApi: ComicApi
    @Inject
    lateinit var viewAllAnalytics: ViewAllAnalytics
    @Inject
    lateinit var viewAllConfig: ViewAllConfig
    /**
     * Both are assigned in onCreate and must not be read before it has run; onActivityResult
     * relies on paginationHelper already being set.
     */
    lateinit var viewAllPresenter: ViewAllPresenter
    lateinit var paginationHelper: LeanbackPaginationHelper<PaginatedDataProvider>

    // Private
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment created without one of the companion factories has null arguments, and this
        // throws NullPointerException here.
        val extras = this.arguments!! // We always expect extras

        (activity as ViewAllActivity).commonActivityComponent.inject(this)

        // Grid of cards with a fixed column count
        setGridPresenter(VerticalGridPresenter())
        // The grid is fixed at TEMP_COLUMN_COUNT, which is 10 columns.
        gridPresenter.setNumberOfColumns(TEMP_COLUMN_COUNT)


        // The presenter gets the same gridPresenter and disposables, so its subscriptions are
        // cancelled when onDestroy disposes them.
        viewAllPresenter = ViewAllPresenter(
                api,
                comicApi,
                (requireActivity() as Activity),
                this,
                viewAllConfig,
                gridPresenter,
                disposables
        )

        setTitle(extras.getString(KEY_COLLECTION_TITLE))


        val cardPresenter = cardPresenterConfig.createPresenterSelector(ClassPresenterSelector())
        val contentViewsAdapter = ContentViewsAdapter(cardPresenter)
        setAdapter(contentViewsAdapter)

        // The keys are tested in order and the first one present wins; for example, a bundle
        // holding both a collection type and a series order-by would load the collection type.
        // Each branch returns the helper that drives paging for its source.
        paginationHelper = when {
            extras.containsKey(KEY_COLLECTION_TYPE) -> {
                // The order-by is optional; newInstanceWithCollectionType leaves it out when it is
                // null, so getString passes null here.
                viewAllPresenter.loadCollectionType(contentViewsAdapter,
                        extras.getString(KEY_COLLECTION_TYPE)!!,
                        extras.getString(KEY_COLLECTION_TYPE_ORDER_BY))
            }
            extras.containsKey(KEY_SERIES_ORDER_BY) -> {
                viewAllPresenter.loadFilteredSeries(contentViewsAdapter,
                        extras.getString(KEY_SERIES_ORDER_BY)!!)
            }
            extras.containsKey(KEY_COLLECTION_SLUG) -> {
                val collectionId = extras.getString(KEY_COLLECTION_ID)
                val title = extras.getString(KEY_COLLECTION_TITLE)
                trackingData = TvAnalyticsTrackingData(
                        pageType = "Collection View",
                        itemTitle = title,
                        itemType = "Collection",
                        itemID = collectionId
                )
                viewAllPresenter.loadCollection(contentViewsAdapter,
                        extras.getString(KEY_COLLECTION_SLUG)!!)
            }
            // Only the key's presence is checked, so newInstanceWithHistory(false, title) still
            // loads history.
            extras.containsKey(HISTORY) -> {
                viewAllPresenter.loadHistory(contentViewsAdapter)
            }
            extras.containsKey(KEY_COMIC_SERIES) -> {
                val comicSeries = extras.getParcelable<ComicSeries>(KEY_COMIC_SERIES)!!
                val id = comicSeries.id
                val title = comicSeries.title
                trackingData = TvAnalyticsTrackingData(
                        pageType = "Comic series detail",
                        itemTitle = title,
                        itemType = "Comic Series",
                        itemID = id
                )
                // The flag defaults to false, so a bundle from newInstanceForVolumes, which sets a
                // different key, takes the volumes branch.
                if (extras.getBoolean(KEY_COMIC_SERIES_SHOW_ISSUES, false)) {

                    viewAllPresenter.loadComicIssues(contentViewsAdapter, extras.getParcelable<Parcelable>(KEY_COMIC_SERIES) as ComicSeries)
                } else {
                    viewAllPresenter.loadComicVolumes(contentViewsAdapter, extras.getParcelable<Parcelable>(KEY_COMIC_SERIES) as ComicSeries)
                }
            }

            else -> {
                // This is reached when the bundle holds none of the selecting keys, for example
                // one built only by newBundle.
                throw IllegalStateException("Could not figure out what api to use to load")
            }
        }

        // Config for what to do when a card is clicked (e.g. what page to go next)
        cardClickedConfig.setCollectionSlug(extras.getString(KEY_COLLECTION_SLUG))
        cardClickedConfig.setCollectionUuid(extras.getString(KEY_COLLECTION_UUID))
        // A title string is required here; the !! throws if the bundle holds none.
        cardClickedConfig.setScreenName(viewAllAnalytics.screenName(extras.getString(KEY_COLLECTION_TITLE)!!))

        // Hook the pagination helper into the grid
        setOnItemViewSelectedListener(paginationHelper.onItemViewSelectedListener)

        // Listen for clicks on the paged content view
        setOnItemViewClickedListener(OnItemViewClickedListener { _, item, _, _ ->
            cardClickedConfig.itemClicked(requireContext(), item, trackingData, object : CardClickedAnalyticsCallback {
                override fun episodeClicked(context: Context, episode: Episode) {
                    viewAllAnalytics.episodeClicked(episode)
                }

                override fun seriesClicked(context: Context, series: Series) {
                    // Calling the interface's default seriesClicked first keeps its behaviour
                    // before the extra analytics event.
                    super<CardClickedAnalyticsCallback>.seriesClicked(context, series)
                    // The position reported is the adapter index found by indexOf, which for an
                    // ArrayObjectAdapter is -1 if the item is not in it.
                    viewAllAnalytics.movieClicked(series, (contentViewsAdapter as ArrayObjectAdapter).indexOf(item))
                }
            })
        })


        // Load the first page
        paginationHelper.start()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the error screen are handled here; other request codes only go to
        // super.
        if (requestCode == ERROR_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A success result retries loading from the first page with the same helper.
                paginationHelper.start()
            } else {
                // Any other result code, including a cancel, closes the host activity.
                activity?.finish()
            }
        }
    }

    override fun onDestroy() {
        // Disposing before super stops any load still in flight from delivering into a fragment
        // that is being destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {

        /**
         * Request code 102 is internal so other classes in the module can start the error screen
         * with the same code that onActivityResult checks.
         */
        internal const val ERROR_REQUEST_CODE = 102
        private const val HISTORY = "history"
        private const val KEY_COLLECTION_ID = "colletion_id"
        private const val KEY_COLLECTION_SLUG = "collection_slug"
        private const val KEY_COLLECTION_TITLE = "collection_title"
        private const val KEY_COLLECTION_TYPE = "collection_type"
        private const val KEY_COLLECTION_TYPE_ORDER_BY = "type_order_by"
        private const val KEY_COLLECTION_UUID = "colletion_uuid"
        private const val KEY_COMIC_SERIES = "view_all_comic_series"
        private const val KEY_COMIC_SERIES_SHOW_ISSUES = "comic_series_show_issues"
        private const val KEY_COMIC_SERIES_SHOW_VOLUMES = "comic_series_show_volumes"
        private const val KEY_SERIES_ORDER_BY = "series_filter_by"
        private const val TEMP_COLUMN_COUNT = 10

        /**
         * The slug selects the collection branch, the id goes into tracking data, and the uuid
         * goes only to the click config.
         */
        fun newInstanceWithCollection(title: String, collectionSlug: String,
                                      collectionId: String, collectionUuid: String): ViewAllFragment {
            return ViewAllFragment().apply {
                arguments = newBundle(title).apply {
                    putString(KEY_COLLECTION_SLUG, collectionSlug)
                    putString(KEY_COLLECTION_ID, collectionId)
                    putString(KEY_COLLECTION_UUID, collectionUuid)
                }
            }
        }

        fun newInstanceWithCollectionType(collectionType: String, title: String,
                                          orderBy: String?): ViewAllFragment {
            return ViewAllFragment().apply {
                arguments = newBundle(title).apply {
                    putString(KEY_COLLECTION_TYPE, collectionType)
                    if (orderBy != null) putString(KEY_COLLECTION_TYPE_ORDER_BY, orderBy)
                }
            }
        }

        /**
         * The boolean is stored but onCreate never reads it; the key alone selects history.
         */
        fun newInstanceWithHistory(history: Boolean, title: String): ViewAllFragment {
            return ViewAllFragment().apply {
                arguments = newBundle(title).apply {
                    putBoolean(HISTORY, history)
                }
            }
        }

        fun newInstanceWithFilteredSeries(orderBy: String, title: String): ViewAllFragment {
            return ViewAllFragment().apply {
                arguments = newBundle(title).apply {
                    putString(KEY_SERIES_ORDER_BY, orderBy)
                }
            }
        }

        /**
         * Issues are chosen by setting the show-issues flag to true next to the series parcelable.
         */
        fun newInstanceForIssues(comicSeries: ComicSeries): ViewAllFragment {
            return ViewAllFragment().apply {
                arguments = newBundle(comicSeries.title).apply {
                    putParcelable(KEY_COMIC_SERIES, comicSeries)
                    putBoolean(KEY_COMIC_SERIES_SHOW_ISSUES, true)
                }
            }

        }

        /**
         * The series title becomes the screen title, and leaving the show-issues flag unset
         * selects volumes.
         */
        fun newInstanceForVolumes(comicSeries: ComicSeries): ViewAllFragment {
            return ViewAllFragment().apply {
                arguments = newBundle(comicSeries.title).apply {
                    putParcelable(KEY_COMIC_SERIES, comicSeries)
                    putBoolean(KEY_COMIC_SERIES_SHOW_VOLUMES, true)
                }
            }
        }

        /**
         * Every factory passes through here, so each bundle carries the title that onCreate uses
         * for setTitle and for the analytics screen name.
         */
        private fun newBundle(title: String?): Bundle {
            return Bundle().apply {
                putString(KEY_COLLECTION_TITLE, title)
            }
        }
    }
}
