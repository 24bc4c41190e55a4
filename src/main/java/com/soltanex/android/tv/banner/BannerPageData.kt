/*
 * Pager adapter for the banners. updateItems replaces the list, refreshes the pager and tells the
 * auto-scroll listener that the pages changed. Each page gets a new presenter from the provider,
 * bound to its banner and to the hosting activity. The inflated root view serves as both the page
 * and its key object.
 */
package com.soltanex.android.tv.banner

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.soltanex.android.tv.databinding.BannerItemBinding
import com.tortario.common.api.banner.BannerItem
import com.tortario.common.autoscroll.AutoScrollPagerAdapter
import javax.inject.Provider

/** The banner pager's pages: one [BannerItemPresenter] bound to each banner. */
class BannerPageData(private val presenterProvider: Provider<BannerItemPresenter>) :
        PagerAdapter(), AutoScrollPagerAdapter<BannerItem> {

    override var listener: AutoScrollPagerAdapter.PagerAdapterListener? = null

    private var items: List<BannerItem> = emptyList()

    fun updateItems(items: List<BannerItem>) {
        this.items = items
        notifyDataSetChanged()
        // After cancel the listener is null, so no change is reported.
        listener?.onPagesChanged()
    }

    /** The pager stopped: no more page changes are reported until it starts again. */
    override fun cancel() {
        listener = null
    }

    override fun getCount() = items.size

    /**
     * The key object returned by instantiateItem is the page view itself, so an identity check is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val presenter = presenterProvider.get()
        // The container's context must be an Activity, or this throws ClassCastException.
        presenter.bind(items[position], container.context as Activity)
        val binding = BannerItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.setModel(presenter)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only the view is removed; no reference to the presenter is kept here.
        container.removeView(obj as View)
    }
}
