package com.ixtedex.common.models.premium

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ixtedex.common.models.premium.descriptors.ProductDescriptors

/**
 * A purchasable product of a plan; merchantPlanId is its store SKU. It travels in intents (and in
 * the age gate's analytics holder) as its JSON.
 */
data class Product(
        @SerializedName("merchant_plan_id") val merchantPlanId: String,
        @SerializedName("market_type") val marketType: String? = null,
        @SerializedName("price") val price: String? = null,
        @SerializedName("currency_symbol") val currencySymbol: String? = null,
        @SerializedName("is_recurring") val isRecurring: Boolean = true,
        @SerializedName("is_annual") val isAnnual: Boolean = false,
        @SerializedName("free_trial_days") val freeTrialDays: String? = null,
        @SerializedName("order") val order: Int = 0,
        @SerializedName("descriptors") val descriptors: ProductDescriptors = ProductDescriptors()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(source: Parcel): Product = Gson().fromJson(source.readString(), Product::class.java)

            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
        }
    }
}
