/*
 * Builds the TV home browse screen from rows served by homeDataApi. After injection, loadData
 * turns each emitted list of rows into ListRows in a fresh rowsAdapter, lets homeScreenConfig
 * append extra rows, and assigns the adapter when the chain ends. A loading failure opens
 * ErrorActivity for a result: RESULT_OK retries the load, and any other result finishes the
 * activity. Selection drives the delayed background, while clicks go to view-all actions, settings
 * actions, or cardClickedConfig with per-row tracking data.
 */
package com.tortario.androidtv.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Row
import androidx.leanback.widget.SearchOrbView
import com.ixtedex.common.activity.LifecyclePublisher
import com.ixtedex.common.images.PredictiveAssetBuilder
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.subscribeUsing
import com.ixtedex.common.session.UserSessionManager
import com.tortario.androidtv.R
import com.tortario.androidtv.adapters.ContentViewsAdapter
import com.tortario.androidtv.analytics.TvAnalyticsTrackingData
import com.tortario.androidtv.background.DelayBackgroundManager
import com.tortario.androidtv.cardpresenter.CardClickedAnalyticsCallback
import com.tortario.androidtv.cardpresenter.CardClickedConfig
import com.tortario.androidtv.cardpresenter.CardPresenterConfig
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.androidtv.premium.PremiumIntentHelper
import com.tortario.androidtv.search.SearchActivity
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Series
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class HomeFragment : BrowseSupportFragment() {

    // ktlint-disable max-line-length
    private companion object {
        /**
         * Matched in onActivityResult to recognise the result of the ErrorActivity started by
         * showError.
         */
        const val LOADING_ERROR_FRAGMENT_REQUEST_CODE = 101
    }

    @Inject internal lateinit var homeDataApi: HomeDataApi
    @Inject internal lateinit var userSessionManager: UserSessionManager
    @Inject internal lateinit var premiumIntentHelper: PremiumIntentHelper
    @Inject internal lateinit var homeAnalytics: HomeAnalytics
    @Inject
    internal lateinit var homeScreenConfig: HomeScreenConfig
// ktlint-disable max-line-length
    @Inject internal lateinit var cardConfig: CardPresenterConfig
    @Inject internal lateinit var cardClickedConfig: CardClickedConfig
    @Inject internal lateinit var lifecyclePublisher: LifecyclePublisher
    @Inject internal lateinit var predictiveAssetBuilder: PredictiveAssetBuilder

    @Inject internal lateinit var disposables: CompositeDisposable
    @Inject internal lateinit var delayBackgroundManager: DelayBackgroundManager

    // rows state
    lateinit var rowsAdapter: ArrayObjectAdapter
    /**
     * Keyed by the ListRow instance and rebuilt on every addRowsToAdapter call; clickListener
     * reads it to attach collection details to tracking data.
     */
    private val rowCollectionMap = hashMapOf<Row, CollectionData>()
    /**
     * Top-level selector for rowsAdapter, which presents ListRow rows with
     * SettingsRowExpandedListPresenter; it is also handed to homeScreenConfig so added rows share
     * it.
     */
    private val classPresenter = ClassPresenterSelector()
            .addClassPresenter(ListRow::class.java, SettingsRowExpandedListPresenter())

    /**
     * Base tracking data, copied with row fields only when the clicked row has a collection.
     */
    private val trackingData = TvAnalyticsTrackingData("Home")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as HomeActivity).commonActivityComponent.inject(this)

        loadData()

        setOnSearchClickedListener { homeScreenConfig.searchClicked()
            startActivity(SearchActivity.newIntent(requireContext()))
        }

        setOnItemViewClickedListener(clickListener)
        setOnItemViewSelectedListener(selectListener)

        brandColor = ContextCompat.getColor(requireContext(), R.color.brand_color)
        searchAffordanceColors = SearchOrbView.Colors(
                ContextCompat.getColor(requireContext(), R.color.colorAccent),
                ContextCompat.getColor(requireContext(), R.color.white))

        badgeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.home_badge_drawable)
    }

    /**
     * For each emission, doOnNext rebuilds rowsAdapter before concatMapCompletable runs
     * addAdditionalHomeRows on it, so extra rows land after the API rows; emissions are handled
     * one at a time in order.
     */
    private fun loadData() {
        homeDataApi.getHomeRows()
                .doOnNext {
                    addRowsToAdapter(it) }
                .concatMapCompletable {
                    homeScreenConfig.addAdditionalHomeRows(requireActivity(), rowsAdapter, classPresenter, disposables, lifecyclePublisher) }
                .scheduleInBackground()
                .subscribeUsing( {
                    // An IllegalStateException from assigning the adapter is caught and ignored.
                    try {
                        adapter = rowsAdapter
                    } catch (e: IllegalStateException) { }
                }, {
                    Timber.e(it, "Error loading homescreen rows")
                    // Any error in fetching or adding rows lands here and opens ErrorActivity.
                    showError()
                }).addTo(disposables)
    }

    private fun showError() {
        val intent: Intent = ErrorActivity.newIntentFromResources(requireContext(), R.string.error_loading_episodes,
                R.string.please_retry_or_contact_support, R.string.retry)
        startActivityForResult(intent, LOADING_ERROR_FRAGMENT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the loading-error request is handled; a retry reloads everything from scratch,
        // while back or cancel closes the home activity.
        if (requestCode == LOADING_ERROR_FRAGMENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                loadData()
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * Each row gets its own presenter selector, seeded with the view-all presenter and wrapped by
     * cardConfig, and its items are added before the optional view-all item, so that item always
     * comes last. The ListRow id is the row index, so the third row gets id 2.
     */
    private fun addRowsToAdapter(homeRows: List<HomeDataApi.HomeRow>) {
        rowsAdapter = ArrayObjectAdapter(classPresenter)
        rowCollectionMap.clear()
        homeRows.forEachIndexed { index, row ->
            val rowPresenter = ClassPresenterSelector()
            rowPresenter.addClassPresenter(ViewAllItem::class.java, homeScreenConfig.getViewAllItemPresenter(requireContext()))
            val cardPresenter = cardConfig.createPresenterSelector(rowPresenter)
            val listRowAdapter = ContentViewsAdapter(cardPresenter)

            // Optional class-to-presenter pairs that let a row show item types beyond the
            // defaults.
            row.presenters?.forEach { rowPresenter.addClassPresenter(it.first, it.second) }

            row.items.forEach { listRowAdapter.add(it) }
            row.header.viewAllItem?.let { listRowAdapter.add(it) }

            val header = HeaderItem(row.header.title)

            ListRow(index.toLong(), header, listRowAdapter).apply {
                rowsAdapter.add(this)
                rowCollectionMap[this] = row.collection
            }
        }
    }

    public override fun onStart() {
        super.onStart()
        // Brings back the saved background when the fragment becomes visible again.
        delayBackgroundManager.restoreBackground()
    }

    /**
     * View-all and settings cards reset to the default background; for other items, a null asset
     * from homeScreenConfig leaves the current background as it is.
     */
    private val selectListener = OnItemViewSelectedListener { itemViewHolder, item, rowViewHolder, row ->
        if (item is ViewAllItem || item is SettingsCardItem) {
            delayBackgroundManager.setDefaultBackground()
        } else {
            homeScreenConfig.getScreenBackgroundAsset(requireActivity(), item)?.apply {
                delayBackgroundManager.updateBackgroundWithDelay(this)
            }
        }
    }

    private val clickListener = OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
        if (item is ViewAllItem) {
            // A ViewAllItem with no viewAllAction throws instead of opening anything.
            startActivity((item.viewAllAction?.invoke(requireContext()) ?: throw kotlin.IllegalStateException("You must provide a view all action")))
        } else if (item is SettingsCardItem) {
            item.action(item, requireContext())
        }  else {
            // Rows added by homeScreenConfig are never put in rowCollectionMap, so the lookup
            // gives null for them and the unmodified trackingData is used.
            cardClickedConfig.itemClicked(requireContext(), item, rowCollectionMap[row].let { collection ->
                if(collection != null) {
                    trackingData.copy(extraRowId = collection.uuid, extraRowName = collection.slug, rowType = "Collection")
                } else {
                    trackingData
                }
            }, object : CardClickedAnalyticsCallback {
                override fun collectionClicked(context: Context, collection: CollectionData) {
                    // The cast assumes the row's holder is a ListRowPresenter.ViewHolder, and
                    // selectedPosition gives the clicked card's index within the row.
                    homeAnalytics.showClicked(collection, (rowViewHolder as ListRowPresenter.ViewHolder).selectedPosition)
                }

                override fun seriesClicked(context: Context, series: Series) {
                    homeAnalytics.seriesOrMovieClicked(series, (rowViewHolder as ListRowPresenter.ViewHolder).selectedPosition)
                }
            })
        }
    }
}
