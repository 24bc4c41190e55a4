/*
 * A base Leanback rows screen that subclasses fill with data and a masthead image.
 * onActivityCreated builds the rows adapter, whose first row is empty and has no header, and then
 * calls loadData. Subclasses add rows through addListRow, which stores each row's pagination
 * selection listener keyed by the row, so the row presenter can attach it when that row is bound.
 * onStart subscribes for the masthead bitmap and sets it as the window background. That
 * subscription is given disposable, which is disposed in onDestroy.
 */
package com.tortario.androidtv.explore

import android.graphics.Bitmap
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import com.ixtedex.common.rx2.loggingSubscribe
import com.tortario.androidtv.R
import com.tortario.androidtv.franchise.GridViewBackgroundDecorator
import com.tortario.androidtv.ui.LeanbackPaginationHelper

abstract class ExploreFragment : RowsSupportFragment() {

    abstract fun getMastheadBitmap(): Single<Bitmap>
    abstract fun loadData()

    internal lateinit var rowsAdapter: ArrayObjectAdapter
    /**
     * Keys are the ListRow objects themselves, and the presenter looks up each bound row here. A
     * row with no entry gets no listener attached.
     */
    private val scrollListenerMap = HashMap<Any, OnChildViewHolderSelectedListener>()

    val disposable = CompositeDisposable()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // buildDetails must run before loadData, because addListRow writes to rowsAdapter, a
        // lateinit property that throws if it is read before it is set.
        buildDetails()
        loadData()
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so the background bitmap is fetched and set again each time
        // the fragment becomes visible.
        getMastheadBitmap()
            .loggingSubscribe("Error retrieving masthead image", disposable) {
                BackgroundManager.getInstance(activity).setBitmap(it)
            }
    }

    protected fun buildDetails() {
        val listRowPresenterSelector = ClassPresenterSelector()
            .addClassPresenter(ListRow::class.java, SelectionListenerListRowPresenter({ rowKey: Any -> scrollListenerMap[rowKey] }))

        rowsAdapter = ArrayObjectAdapter(listRowPresenterSelector)
        verticalGridView.windowAlignment = VerticalGridView.WINDOW_ALIGN_NO_EDGE
        verticalGridView.windowAlignmentOffset = resources.getDimensionPixelSize(R.dimen.explore_fragment_top_margin)

        activity?.let {
            // The count check stops a second background decorator from being stacked if
            // buildDetails runs again on the same grid view.
            if (verticalGridView.itemDecorationCount == 0) {
                verticalGridView.addItemDecoration(GridViewBackgroundDecorator(verticalGridView, ContextCompat.getColor(it, R.color.explore_gridview_background_color), it))
            }
        }

        // Empty leading row without a header
        rowsAdapter.add(ListRow(null, ArrayObjectAdapter()))
        adapter = rowsAdapter
    }

    protected fun addListRow(listRow: ListRow, paginationHelper: LeanbackPaginationHelper<*>) {
        scrollListenerMap[listRow] = paginationHelper.onChildSelectedListener
        rowsAdapter.add(listRow)
        // The change is signalled for the whole range from 0, not only for the new item, so every
        // existing row is rebound as well.
        rowsAdapter.notifyArrayItemRangeChanged(0, rowsAdapter.size())
        // The listener is stored before the row is added so the presenter finds it at bind time.
        // Pagination starts only once the row is in the adapter.
        paginationHelper.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed CompositeDisposable disposes anything added to it later, so it cannot be
        // reused after this point.
        disposable.dispose()
    }
}
