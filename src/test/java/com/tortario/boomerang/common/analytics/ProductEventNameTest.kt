/*
 * Checks that productBasedEventName fills a format with the plan taken from the product's store
 * id, including after the holder is written to and read back from a Parcel.
 */
package com.tortario.boomerang.common.analytics

import android.os.Parcel
import com.ixtedex.common.models.premium.Product
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductEventNameTest {

    @Test
    fun eventNameCarriesThePlanOfTheProductHandedToTheAgeGate() {
        val holder = AnalyticsProductHolder(Product("boomerang.Annual.subscription"))
        // The read position must be rewound to 0 before the written holder can be read back.
        val parcel = Parcel.obtain().apply { writeParcelable(holder, 0); setDataPosition(0) }
        val received = parcel.readParcelable<AnalyticsProductHolder>(AnalyticsProductHolder::class.java.classLoader)

        assertEquals("Age Gate Started Annual", productBasedEventName(received, "Age Gate Started %s"))
    }

    @Test
    fun planNameFromTheStoreSkuElseLeftOut() {
        // The plan comes from the id text: monthly gives Monthly, and annual gives Annual even
        // when monthly also appears in the id.
        assertEquals("Plan Selected Monthly", productBasedEventName(AnalyticsProductHolder(Product("premium.monthly")), "Plan Selected %s"))
        assertEquals("Plan Selected Annual", productBasedEventName(AnalyticsProductHolder(Product("annual-monthly")), "Plan Selected %s"))
        // An id that names neither plan drops the placeholder together with the space before it.
        assertEquals("Plan Selected", productBasedEventName(AnalyticsProductHolder(Product("premium.yearly")), "Plan Selected %s"))
        // A null holder leaves a name without a placeholder unchanged.
        assertEquals("Account Creation Submitted", productBasedEventName(null, "Account Creation Submitted"))
    }
}
