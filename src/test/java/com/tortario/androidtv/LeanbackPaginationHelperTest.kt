/*
 * Checks that LeanbackPaginationHelper loads the next page when a card near the end of the row is
 * selected, and stops once the last page is in. The helper asks the first Function for a page and
 * appends its items to the row through the first BiConsumer. The second Function decides whether
 * more pages remain. Card selections reach the helper through its onItemViewSelectedListener.
 */
package com.tortario.androidtv

import androidx.leanback.widget.ArrayObjectAdapter
import com.tortario.androidtv.ui.LeanbackPaginationHelper
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import org.junit.Assert.assertEquals
import com.boomerang.androidtv.RxImmediateRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeanbackPaginationHelperTest {

    @get:Rule
    val rxImmediate = RxImmediateRule()

    @Test
    fun aCardWithinFiveOfTheRowsEndLoadsTheNextPageWhileMorePagesRemain() {
        val requestedPages = mutableListOf<Int>()
        val lastPage = 2
        val row = ArrayObjectAdapter()
        // Page n yields the ten items "n-1" to "n-10" and appends them at the row's end; more
        // pages remain while n < 2.
        val helper = LeanbackPaginationHelper<Pair<Int, List<String>>>(
                Function { page -> requestedPages.add(page); Single.just(page to (1..10).map { "$page-$it" }) },
                Function { (page, _) -> page < lastPage },
                BiConsumer { (_, items), _ -> row.addAll(row.size(), items) },
                BiConsumer { _, _ -> },
                CompositeDisposable(),
                row)

        helper.start()
        assertEquals(listOf(1), requestedPages)

        // Six cards before the end: too far to load more.
        helper.onItemViewSelectedListener.onItemSelected(null, row.get(4), null, null)
        assertEquals(listOf(1), requestedPages)

        // Index 5 in a ten-card row is five from the end (10 − 5), which requests page 2 and grows
        // the row to 20 items.
        helper.onItemViewSelectedListener.onItemSelected(null, row.get(5), null, null)
        assertEquals(listOf(1, 2), requestedPages)
        assertEquals(20, row.size())

        // The last page is loaded, so reaching the end asks for nothing more.
        helper.onItemViewSelectedListener.onItemSelected(null, row.get(19), null, null)
        // Page 2 fails the more-pages check (2 < 2 is false), so selecting the last card makes no
        // third request.
        assertEquals(listOf(1, 2), requestedPages)
    }
}
