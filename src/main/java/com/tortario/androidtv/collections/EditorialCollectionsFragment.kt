/*
 * Shows an editorial collection as a Leanback browse screen with one horizontal row per entry. In
 * onActivityCreated the fragment reads EditorialCollectionData from its arguments, injects its
 * dependencies through the host EditorialCollectionsActivity, and then builds the rows in
 * createRows. Each row is stored in rowCollectionMap against its collection, so the click listener
 * can add that collection's feed and title to the analytics data. An entry with more items than
 * SHOW_ALL_THRESHOLD gets a trailing view-all card that opens ViewAllActivity. The fragment must
 * be created through newInstance so the arguments hold the data.
 */
package com.tortario.androidtv.collections

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Row

import com.ixtedex.common.images.PredictiveAssetBuilder
import com.tortario.androidtv.R
import com.tortario.androidtv.adapters.ContentViewsAdapter
import com.tortario.androidtv.analytics.TvAnalyticsTrackingData
import com.tortario.androidtv.cardpresenter.CardClickedConfig
import com.tortario.androidtv.cardpresenter.CardPresenterConfig
import com.tortario.androidtv.home.ViewAllItem
import com.tortario.androidtv.viewall.ViewAllActivity
import com.tortario.common.api.api5.CollectionData

import java.util.HashMap
import javax.inject.Inject

class EditorialCollectionsFragment : BrowseSupportFragment() {
    private val trackingData = TvAnalyticsTrackingData("Editorial Collection Detail")
    /**
     * Keyed by the ListRow instance itself, so a clicked row can be resolved back to the
     * collection it was built from.
     */
    private val rowCollectionMap = HashMap<Row, CollectionData>()

    lateinit var collectionData: EditorialCollectionData

    @Inject internal lateinit var cardConfig: CardPresenterConfig
    @Inject internal lateinit var assetBuilder: PredictiveAssetBuilder
    @Inject internal lateinit var cardClickedConfig: CardClickedConfig

    lateinit var rowsAdapter: ArrayObjectAdapter

    private val classPresenter = ClassPresenterSelector().apply {
        addClassPresenter(ListRow::class.java, ListRowPresenter())
    }

    private val clickListener = OnItemViewClickedListener { _, item, _, row ->
        if (item is ViewAllItem) {
            val viewAllAction = item.viewAllAction
                    ?: throw IllegalStateException("You must provide a view all action")
            startActivity(viewAllAction(requireContext()))
        } else {

            // A row found in the map sends a copy of trackingData with that collection's feed and
            // title and asset_ratio "Collection"; any other row sends the base trackingData
            // unchanged.
            cardClickedConfig.itemClicked(requireContext(), item, rowCollectionMap[row]?.let { trackingData.copy(feed = it.feed, collection_title = it.title, asset_ratio = "Collection") }
                    ?: trackingData)
        }
    }

    /**
     * Needs collectionData and the injected cardConfig and assetBuilder to be set before it runs,
     * because it reads all three.
     */
    fun createRows() {
        // Clear out prior rows if we have them
        rowsAdapter = ArrayObjectAdapter(classPresenter)

        collectionData.entries.forEachIndexed { index, entry ->
            val buttonPresenter = ClassPresenterSelector().apply {
                addClassPresenter(ViewAllItem::class.java, cardConfig.viewAllPresenter())
            }
            val itemAdapter = ContentViewsAdapter(cardConfig.createPresenterSelector(buttonPresenter)).apply {
                addAll(0, entry.content.items.toMutableList())
                // With 9 items the row holds 10 cards, and the last one is the view-all card; with
                // exactly 8 items no view-all card is added.
                if (entry.content.items.size > SHOW_ALL_THRESHOLD) {
                    // The lambda runs only when the card is clicked, so requireContext and the
                    // slug!! and title!! checks happen then; a null slug or title throws at click
                    // time, not while the rows are built.
                    add(ViewAllItem(MATCH_PREVIOUS_ITEM_DIMENSION, MATCH_PREVIOUS_ITEM_DIMENSION, viewAllAction = {
                        ViewAllActivity.newIntent(
                                requireContext(),
                                entry.collection.slug!!,
                                entry.collection.title!!,
                                entry.collection.id,
                                entry.collection.uuid,
                                assetBuilder.builder()
                                        .assetKey(entry.collection.imagePath)
                                        .modelId(entry.collection.id)
                                        .assetType("hero-c")
                                        .modelName("collection")
                                        .build()
                        )

                    }))
                }
            }

            val header = HeaderItem(entry.collection.title)
            // The row id is the entry's index, so rows are numbered 0 to n-1 in entry order.
            val row = ListRow(index.toLong(), header, itemAdapter)

            rowsAdapter.add(row)
            rowCollectionMap[row] = entry.collection

            adapter = rowsAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Without a parcelable under this key the screen throws, because collectionData is
        // lateinit and createRows cannot run without it.
        arguments?.getParcelable<EditorialCollectionData>(KEY_EDITORIAL_COLLECTION_DATA)?.let {
            collectionData = it
        } ?: throw IllegalStateException("No Editorial Collection passed in")

        (activity as EditorialCollectionsActivity).commonActivityComponent.inject(this)

        setBrandColor(ContextCompat.getColor(requireContext(), R.color.brand_color))

        onItemViewClickedListener = clickListener


        title = collectionData.collection.title

        // Runs last, after the arguments are read, injection is done and the listener is set,
        // since createRows depends on all of them.
        createRows()
    }

    companion object {
        private const val KEY_EDITORIAL_COLLECTION_DATA = "collection_data"
        /**
         * Passed as both the width and the height of the view-all card.
         */
        private const val MATCH_PREVIOUS_ITEM_DIMENSION = -1
        private const val SHOW_ALL_THRESHOLD = 8

        fun newInstance(collectionData: EditorialCollectionData): EditorialCollectionsFragment {
            return EditorialCollectionsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_EDITORIAL_COLLECTION_DATA, collectionData)
                }
            }
        }
    }
}
