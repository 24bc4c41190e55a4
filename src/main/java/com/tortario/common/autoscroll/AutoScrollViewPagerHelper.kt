/*
 * Advances a ViewPager one page every ten seconds, wrapping from the last page to the first,
 * unless accessibility is enabled. Pause and resume lifecycle events call stop and start, and
 * start acts only after initialize has set the pager and adapter. Each page selection reports its
 * position, cancels the pending advance and schedules a new one, so a manual swipe also restarts
 * the wait.
 */
package com.tortario.common.autoscroll

import androidx.viewpager.widget.ViewPager
import com.ixtedex.common.activity.LifecycleEvent
import com.ixtedex.common.activity.LifecyclePublisher
import com.ixtedex.common.rx2.loggingSubscribe
import com.tortario.common.accessibility.AccessibilityHelper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AutoScrollViewPagerHelper @Inject constructor(
        publisher: LifecyclePublisher,
        compositeDisposable: CompositeDisposable,
        private val accessibilityHelper: AccessibilityHelper) {

    private lateinit var viewPager: ViewPager
    private lateinit var scrollingPagerAdapter: AutoScrollPagerAdapter<*>
    /**
     * Last selected position, written only by the page listener; initialize does not reset it.
     */
    private var currentPage: Int = 0
    private var isStarted: Boolean = false
    /**
     * Guards start, which reads the lateinit fields, so a resume event before initialize does
     * nothing.
     */
    private var isInitialized: Boolean = false

    private var autoScrollAnalytics: AutoScrollAnalytics = AutoScrollAnalytics.disabledByDefault()

    init {
        publisher.observeEvents(LifecycleEvent.RESUME, LifecycleEvent.PAUSE).loggingSubscribe("Error Observing Lifecycle Events",
                compositeDisposable) { lifecycleEvent ->
            when (lifecycleEvent) {
                LifecycleEvent.PAUSE -> this@AutoScrollViewPagerHelper.stop()
                LifecycleEvent.RESUME -> this@AutoScrollViewPagerHelper.start()
                else -> {
                }
            }
        }
    }

    private val scrollToNext = object : Runnable {
        override fun run() {
            // With 5 pages and currentPage 4 the target is 0, otherwise currentPage + 1; the
            // resulting selection schedules the next advance through the listener.
            viewPager.setCurrentItem((if (currentPage == viewPager.adapter!!.count - 1) 0 else currentPage + 1), true)
        }
    }

    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            autoScrollAnalytics.trackPageSelected(position)
            // Dropping the queued advance makes the ten-second wait count from this selection.
            viewPager.removeCallbacks(scrollToNext)
            currentPage = position
            startScrollDelay()
        }
    }

    private fun startScrollDelay() {
        if (!accessibilityHelper.isAccessibilityEnabled()) {
            // Delay is in milliseconds; with accessibility on nothing is posted, so pages change
            // only by hand.
            viewPager.postDelayed(scrollToNext, 10000)
        }
    }

    fun initialize(viewPager: ViewPager, scrollingPagerAdapter: AutoScrollPagerAdapter<*>) {
        this.isInitialized = true
        this.viewPager = viewPager
        this.scrollingPagerAdapter = scrollingPagerAdapter
        autoScrollAnalytics.trackPageSelected(0)

        start()
    }

    fun start() {
        if (!isStarted && isInitialized) {
            // Replaces any listener already set on the adapter; a change in pages posts another
            // advance.
            scrollingPagerAdapter.listener = object : AutoScrollPagerAdapter.PagerAdapterListener {
                override fun onPagesChanged() {
                    startScrollDelay()
                }
            }
            viewPager.addOnPageChangeListener(onPageChangeListener)
            startScrollDelay()
            isStarted = true
        }
    }

    fun stop() {
        if (isStarted) {
            viewPager.removeOnPageChangeListener(onPageChangeListener)
            scrollingPagerAdapter.cancel()
            // Drops a pending advance so no page turns while stopped.
            viewPager.removeCallbacks(scrollToNext)
            isStarted = false
        }
    }
}
