/*
 * Binds a banner row to a pager. It keeps the row and helper, loads the row's items into the
 * adapter, then starts auto-scrolling the pager with that adapter.
 */
package com.soltanex.android.tv.banner

import androidx.viewpager.widget.ViewPager
import com.tortario.common.autoscroll.AutoScrollPagerAdapter
import com.tortario.common.autoscroll.AutoScrollViewPagerHelper

class BannerViewPresenter(
    val adapter: BannerPageData
) {
    private lateinit var bannerInfoRow: BannerListItem
    private lateinit var autoScrollHelper: AutoScrollViewPagerHelper

    fun bind(bannerInfoRow: BannerListItem,
             viewPager: ViewPager,
             autoScrollHelper: AutoScrollViewPagerHelper){
        this.bannerInfoRow = bannerInfoRow
        this.autoScrollHelper = autoScrollHelper
        adapter.updateItems(bannerInfoRow.items);
        // The adapter must also be an AutoScrollPagerAdapter, or this cast throws
        // ClassCastException.
        autoScrollHelper.initialize(viewPager, adapter as AutoScrollPagerAdapter<*>)
    }
}
