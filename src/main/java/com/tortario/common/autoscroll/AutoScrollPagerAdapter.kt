package com.tortario.common.autoscroll

/**
 * A pager adapter of T pages that AutoScrollViewPagerHelper can drive: it tells the listener when
 * its pages change, and cancel() stops its pending work when the pager stops.
 */
interface AutoScrollPagerAdapter<T> {
    var listener: PagerAdapterListener?

    fun cancel()

    interface PagerAdapterListener {
        fun onPagesChanged()
    }
}
