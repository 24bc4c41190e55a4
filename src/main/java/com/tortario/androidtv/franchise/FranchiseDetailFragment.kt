/*
 * Builds a Leanback browse screen for one franchise from injected franchise data. loadData adds a
 * paginated row for each of the series, movies and playlists collections that the franchise has.
 * Each row is fed by a LeanbackPaginationHelper that requests pages from Api5 and appends them to
 * that row's adapter. Clicks send movies to playback, other series to a seasons screen, and
 * collection items to a view-all screen. A result for request code 100 either rebuilds the screen
 * or closes the activity.
 */
package com.tortario.androidtv.franchise

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import com.ixtedex.common.api.Api5
import com.tortario.androidtv.R
import com.tortario.androidtv.adapters.ContentViewsAdapter
import com.tortario.androidtv.cardpresenter.CardPresenterConfig
import com.tortario.androidtv.explore.ExploreFragment
import com.tortario.androidtv.series.simple.SimpleSeriesDetailSeasonsActivity
import com.tortario.androidtv.ui.LeanbackPaginationHelper
import com.tortario.androidtv.video.TvVideoActivity
import com.tortario.androidtv.viewall.ViewAllActivity
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.ContainerCollection
import com.tortario.common.api.api5.FranchiseData
import com.tortario.common.api.api5.Series
import timber.log.Timber
import javax.inject.Inject

class FranchiseDetailFragment : ExploreFragment() {

    @Inject lateinit var franchiseData: FranchiseData
    @Inject lateinit var franchiseDetailConfig: FranchiseDetailsConfig
    @Inject lateinit var cardPresenterConfig: CardPresenterConfig
    @Inject lateinit var api: Api5
    @Inject lateinit var franchiseDetailAnalytics: FranchiseDetailAnalytics

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        (activity as FranchiseDetailActivity).franchiseDetailComponent.inject(this)
        super.onActivityCreated(savedInstanceState)

        onItemViewClickedListener = BaseOnItemViewClickedListener<Any> { _, item, rowViewHolder, _ ->
            when (item) {
                is Series -> {
                    // isMovie splits series items: movies start playback directly, with the screen
                    // name and the franchise id and name passed along, while anything else opens
                    // the seasons screen.
                    if (item.isMovie) {
                        // The cast assumes clicks come from ListRow rows; selectedPosition is the
                        // card's index within its row and is reported to analytics.
                        franchiseDetailAnalytics.movieClicked(item,
                                (rowViewHolder as ListRowPresenter.ViewHolder).selectedPosition)
                        startActivity(TvVideoActivity.newIntent(requireContext(), item,
                                franchiseDetailAnalytics.screenName(),
                                franchiseData.franchise.id, franchiseData.franchise.name))
                    } else {
                        startActivity(SimpleSeriesDetailSeasonsActivity
                                .newIntent(requireContext(), item, franchiseData.franchise))
                    }
                }
                is CollectionData -> {
                    // Collection items open a screen listing that whole collection.
                    startActivity(ViewAllActivity.newIntent(requireContext(), item))
                }
            }
        }
    }

    /**
     * A row is added only when findCollection finds a match, so a franchise without playlists gets
     * no playlists row; rows are added in the order series, movies, playlists.
     */
    override fun loadData() {

        // series
        franchiseData.collections.findCollection("series")?.let { collectionData ->
            val presenter = cardPresenterConfig.seriesPresenter()
            val rowAdapter = ContentViewsAdapter(presenter)
            buildPaginationHelper(rowAdapter, collectionData.slug, R.string.series) { it.series }
        }

        // movies
        franchiseData.collections.findCollection("movies")?.let { collectionData ->
            val presenter = cardPresenterConfig.moviePresenter()
            val rowAdapter = ContentViewsAdapter(presenter)
            // Movies are read from the same series field of each page as the series row; only the
            // card presenter differs.
            buildPaginationHelper(rowAdapter, collectionData.slug, R.string.movies) { it.series }
        }

        // playlists
        franchiseData.collections.findCollection("playlists")?.let { collectionData ->
            val presenter = cardPresenterConfig.playlistPresenterSelector()
            val rowAdapter = ContentViewsAdapter(presenter)
            // Playlist rows take the collections list from each page instead of series.
            buildPaginationHelper(rowAdapter, collectionData.slug, R.string.playlists) { it.collections }
        }
    }

    override fun getMastheadBitmap() =
            franchiseDetailConfig.getBackgroundBitmap(requireContext(), franchiseData.franchise)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled here: RESULT_OK rebuilds the details and reloads the
        // rows, and any other result code, including cancel, finishes the activity.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                buildDetails()
                loadData()
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * A null slug is requested as an empty string; hasMore on each page decides whether the helper
     * fetches another page.
     */
    fun buildPaginationHelper(rowAdapter: ArrayObjectAdapter, slug: String?, titleResource: Int, dataExtract: (ContainerCollection) -> Collection<*>) {
        val paginationHelper = LeanbackPaginationHelper(
                { api.getCollectionItems(slug.orEmpty(), it) },
                { it.hasMore },
                { data, _ ->
                    rowAdapter.addAll(rowAdapter.size(), dataExtract(data))
                    // The notification covers the whole adapter from 0 rather than only the new
                    // items; for example, after two pages of 10 items the call covers positions 0
                    // to 19.
                    rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size())
                },
                { error, page ->
                    Timber.e(error, "Error loading data for collection")
                    // drop the row when its first page failed to load
                    if (page == 1) {
                        (0 until rowsAdapter.size()).map { rowsAdapter.get(it) }
                                .firstOrNull { (it as? ListRow)?.adapter === rowAdapter }
                                ?.let { rowsAdapter.remove(it) }
                    }
                }, disposable, rowAdapter)

        val header = HeaderItem(getString(titleResource))
        val row = ListRow(header, rowAdapter)
        addListRow(row, paginationHelper)
    }
}
