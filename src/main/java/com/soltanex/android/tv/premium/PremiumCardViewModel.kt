/*
 * Supplies the text for one subscription card, combining a product with its plan. Both are
 * lateinit, so bind must run before any property or method here is used.
 */
package com.soltanex.android.tv.premium

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.boomerang.androidtv.R
import com.ixtedex.common.models.premium.Plan
import com.ixtedex.common.models.premium.Product

class PremiumCardViewModel(val context: Context) {

    lateinit var product: Product
    lateinit var plan: Plan

    fun bind(product: Product, plan: Plan) {
        this.product = product
        this.plan = plan
    }

    /**
     * A card is a special offer only for an annual product whose plan carries a non-empty discount
     * percentage.
     */
    val isSpecialOffer: Boolean
        get() = product.isAnnual && !plan.descriptors?.annualDiscountPercentage.isNullOrEmpty()

    /**
     * Non-offers get an empty string rather than null, e.g. a discount of "20" yields the save
     * label, a line break, then "20%".
     */
    fun discount(): String? {
        return if (isSpecialOffer) {
            val discount = plan.descriptors?.annualDiscountPercentage
            context.getString(R.string.save) + "\n" + discount + "%"
        } else ""
    }

    val productTitle: String?
        get() = if (null != product.descriptors.title) {
            product.descriptors.title
        } else {
            if (product.isAnnual) context.getString(R.string.annual_membership) else context.getString(R.string.monthly_membership)
        }

    fun getButtonText(): String? {
        // The trial day count is formatted into the button label as given by the product.
        return context.getString(R.string.start_free_trial, product.freeTrialDays)
    }

    fun getSubButtonText(): CharSequence? {
        val product = product
        var month = context.getString(R.string.month)
        // Annual products show a yearly unit, all others a monthly one.
        if (product.isAnnual) {
            month = context.getString(R.string.year)
        }

        // shrink the last two characters of the price text
        val monthlyPlan = context.getString(R.string.annual_monthly_plan, product.currencySymbol, product.price, month)
        val smallerSuperScript = SpannableString(monthlyPlan)
        // For a 16-character price line the size span covers indices 14 to 16.
        smallerSuperScript.setSpan(
                AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.premium_upsell_membership_superscript)), monthlyPlan.length - 2, monthlyPlan.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        return smallerSuperScript
    }

    fun getSubscriptionProduct(): Product {
        return product
    }
}
