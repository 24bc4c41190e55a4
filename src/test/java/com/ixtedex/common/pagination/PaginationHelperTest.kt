/*
 * Drives PaginationHelper with lambdas over a mutable page count: the loader fails for any page
 * past pages, more pages exist while page < pages, and the success and failure callbacks record
 * page numbers. RxImmediateRule makes each load finish before the call returns, so assertions can
 * follow load calls directly.
 */
package com.ixtedex.common.pagination

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.boomerang.androidtv.RxImmediateRule
import org.junit.Rule
import org.junit.Test
import java.io.IOException

/**
 * Pages load one after another; the next loads near the end of the list, and only while more
 * pages exist.
 */
class PaginationHelperTest {

    private val loaded = mutableListOf<Int>()
    private val failed = mutableListOf<Int>()
    private var pages = 3

    @get:Rule
    val rxImmediate = RxImmediateRule()

    /**
     * Arguments in order: page loader, has-more check, success callback returning the next current
     * page, failure callback given the page number, and the disposables the helper adds to.
     */
    private fun helper() = PaginationHelper(
            { page: Int -> if (page > pages) Single.error(IOException()) else Single.just(page) },
            { page: Int -> page < pages },
            { page: Int, current: Int -> loaded.add(page); current + 1 },
            { _: Throwable, page: Int -> failed.add(page) },
            CompositeDisposable())

    @Test
    fun loadsPagesInOrderUntilTheLast() {
        val helper = helper()
        helper.load()
        assertEquals(listOf(1), loaded)
        assertFalse(helper.getLoading().get())
        // After one page the near-end boundary falls between positions 5 and 6.
        assertTrue(helper.isNearEnd(5))
        assertFalse(helper.isNearEnd(6))

        helper.loadNextPage()
        helper.loadNextPage()
        assertEquals(listOf(1, 2, 3), loaded)
        // After page 3 of 3 the has-more check is false, so even position 0 is not near the end.
        assertFalse(helper.isNearEnd(0))
    }

    @Test
    fun aFailedPageIsReportedWithItsNumberAndCanBeRetried() {
        // With pages at 0 the first page fails. Loading is cleared afterwards, so load() can be
        // called again, and the retry starts at page 1 once it succeeds.
        pages = 0
        val helper = helper()
        helper.load()
        assertEquals(listOf(1), failed)
        assertFalse(helper.getLoading().get())

        pages = 1
        helper.load()
        assertEquals(listOf(1), loaded)
    }
}
