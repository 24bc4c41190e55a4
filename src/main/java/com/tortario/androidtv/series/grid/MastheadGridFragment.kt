/*
 * A five-column Leanback vertical grid that subclasses fill with cards, with a masthead image
 * painted as the window background. onCreate installs the grid presenter. onCreateView captures
 * the inner VerticalGridView, and onActivityCreated then aligns and widens that view, attaches the
 * card adapter and hands it to the subclass's loadData. reload reuses that same adapter, clearing
 * it before loading again. The masthead Single is subscribed in onStart into the shared
 * disposables, which are cleared in onDestroy.
 */
package com.tortario.androidtv.series.grid

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.VerticalGridFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import com.ixtedex.common.rx2.loggingSubscribe
import com.tortario.androidtv.R
import com.tortario.androidtv.adapters.ContentViewsAdapter
import com.tortario.androidtv.franchise.GridViewBackgroundDecorator
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

abstract class MastheadGridFragment : VerticalGridFragment() {

    private val columnCount: Int
        get() = 5

    abstract val screenSize: Point
    abstract val cardItemPresenter: Presenter
    abstract val mastheadBitmap: Single<Bitmap>

    /**
     * Set in onCreateView, which runs before onActivityCreated, so the null-safe block there works
     * on the grid found under browse_grid.
     */
    private var verticalGridView: VerticalGridView? = null
    val disposables = CompositeDisposable()

    /**
     * Assigned in onActivityCreated, so calling reload before that throws because this lateinit
     * property is still uninitialized.
     */
    private lateinit var itemAdapter: ArrayObjectAdapter

    /**
     * Receives either the fresh adapter or the one reload just cleared, and implementations add
     * their items to it.
     */
    abstract fun loadData(episodeAdapter: ArrayObjectAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gridPresenter = VerticalGridPresenter()
        gridPresenter.setNumberOfColumns(columnCount)
        setGridPresenter(gridPresenter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        verticalGridView?.apply {
            // Set the alignment position pixel offset from top edge for masthead grid view.
            this.windowAlignment = VerticalGridView.WINDOW_ALIGN_NO_EDGE
            this.windowAlignmentOffset = this@MastheadGridFragment.resources.getDimensionPixelSize(R.dimen.masthead_grid_fragment_top_margin)

            // Set the width of Grid View to be the width of the screen, and set padding based on the width.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener can fire before the grid is measured, so it waits until the
                    // width exceeds 300 pixels and stays registered until then.
                    if (width > 300) {
                        layoutParams?.let {
                            // With a 1920-pixel screen and a 1600-pixel grid, the width becomes
                            // 1920 and the left padding grows by (1920 - 1600) / 2 = 160, because
                            // width still holds the old measured value below.
                            it.width = screenSize.x
                        }
                        // Center the grid content horizontally within the screen width.
                        setPadding(paddingLeft + (screenSize.x - width) / 2, 0, paddingRight, 0)
                        requestLayout()
                        // requestLayout triggers another global layout pass, and removing the
                        // listener stops the padding from being added again on that pass.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })

            // Skips adding the background decorator when the view already has a decoration, so it
            // is not stacked twice.
            if (itemDecorationCount == 0) {
                val backgroundColor = ContextCompat.getColor(activity, R.color.explore_gridview_background_color)
                addItemDecoration(GridViewBackgroundDecorator(this, backgroundColor, activity))
            }
        }

        onEntranceTransitionPrepare()
        itemAdapter = ContentViewsAdapter(cardItemPresenter)
        adapter = itemAdapter
        loadData(itemAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // browse_grid is the grid's id inside the Leanback layout, and the !! throws if super
        // returns no view.
        verticalGridView = view!!.findViewById(androidx.leanback.R.id.browse_grid)
        return view!!
    }

    fun reload() {
        itemAdapter.clear()
        loadData(itemAdapter)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so each return to the foreground requests the masthead again.
        mastheadBitmap.loggingSubscribe("Error retrieving masthead image", disposables) {
            BackgroundManager.getInstance(activity).setBitmap(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes pending subscriptions but leaves the container usable.
        disposables.clear()
    }
}
