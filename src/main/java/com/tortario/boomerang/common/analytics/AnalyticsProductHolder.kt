/*
 * Wraps a Product so analytics code can get a plan name from its merchant plan id and fill that
 * name into event-name templates. It is parcelable: the product is written as a nested parcelable,
 * and the creator reads it back with this class's class loader.
 */
package com.tortario.boomerang.common.analytics

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ixtedex.common.models.premium.Product

@SuppressLint("ParcelCreator")
data class AnalyticsProductHolder(val product: Product) : Parcelable {

    /**
     * The match is a case-insensitive substring test, and Annual is checked first. An id
     * containing both words therefore gives Annual, and an id with neither gives null.
     */
    fun planName(): String? {
        return when {
            product.merchantPlanId.toLowerCase().contains("Annual".toLowerCase()) -> "Annual"
            product.merchantPlanId.toLowerCase().contains("Monthly".toLowerCase()) -> "Monthly"
            else -> null
        }
    }

    /**
     * The event is a format template. For example, "%s Purchase" gives "Annual Purchase", or "
     * Purchase" trimmed to "Purchase" when no plan matches.
     */
    fun formatEvent(event: String) = planName()?.let { event.format(it) } ?: event.format("").trim()

    class AnalyticsProductHolderCreator : Parcelable.Creator<AnalyticsProductHolder> {
        override fun createFromParcel(parcel: Parcel): AnalyticsProductHolder {
            // Reads back what writeToParcel wrote. Any value that is not a Product fails the cast.
            return AnalyticsProductHolder(parcel.readParcelable<Parcelable>(AnalyticsProductHolder::class.java.classLoader) as Product)
        }

        override fun newArray(size: Int): Array<AnalyticsProductHolder?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsProductHolder> = AnalyticsProductHolderCreator()
    }
}
