/*
 * Builds the text shown on a premium upsell screen from string and dimension resources of the
 * given activity, and keeps one observable string, the asterisk explanation, up to date. The
 * explanation is recomputed whenever bind or setSelectedProduct runs, using the selected product
 * or, failing that, the plan's annual subscription. Because plan is lateinit, bind must receive a
 * non-null plan before the explanation is computed without a selected product, or reading plan
 * throws.
 */
package com.soltanex.android.tv.premium

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan
import com.boomerang.androidtv.R
import com.ixtedex.common.extensions.DrawableSpanner
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.models.premium.Plan
import com.ixtedex.common.models.premium.Product
import com.tortario.common.api.user.model.user.User
import com.tortario.common.ui.databinding.ObservableString

class PremiumActivityViewModel(private val user: Optional<User>, private val activity: Activity) {

    lateinit var plan: Plan
    val asteriskExplanation: ObservableString
    private var selectedProduct: Product? = null

    init {
        this.asteriskExplanation = ObservableString()
    }

    /**
     * A null plan leaves the previously bound plan in place, and the asterisk text is still
     * refreshed.
     */
    fun bind(plan: Plan?) {
        if (plan != null) {
            this.plan = plan
        }
        asteriskExplanation.set(asteriskText)
    }

    val upsellTitleText: CharSequence
        get() {
            val title = activity.getString(R.string.premium_upsell_title)
            val smallerSuperScript = SpannableString(activity.getString(R.string.premium_upsell_title))
            // Both spans cover only the last character of the title, e.g. a 9-character title gets
            // spans from index 8 to 9, drawing it raised and at a fixed pixel size.
            smallerSuperScript.setSpan(SuperscriptSpan(), title.length - 1, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            smallerSuperScript.setSpan(AbsoluteSizeSpan(activity.resources.getDimensionPixelSize(R.dimen.premium_upsell_header_superscript)), title.length - 1, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return smallerSuperScript
        }

    val upsellSubtitleText: CharSequence
        get() = DrawableSpanner.insertImageSpans(activity, R.string.premium_upsell_subtitle,
        "\\[x\\]", R.drawable.ic_check, 1, false)

    /**
     * Refreshes the observable text immediately, so bound views reflect the new product's price.
     */
    fun setSelectedProduct(selectedProduct: Product) {
        this.selectedProduct = selectedProduct
        asteriskExplanation.set(asteriskText)
    }

    // falls back to the plan's annual subscription when no product was selected
    private val asteriskText: String
        get() {
            var product = if (selectedProduct != null) selectedProduct else plan.annualSubscription.orNull()
            // The free-trial wording is chosen only when the product has a trial day count that is
            // neither null nor the string "0".
            return if (product != null && null != product!!.freeTrialDays && "0" != product!!.freeTrialDays) {
                activity.getString(R.string.subscription_asterisk_free_trial, product!!.currencySymbol, product!!.price)
            } else {
                // With no product at all, null currency and price are passed to the format string.
                activity.getString(R.string.subscription_asterisk, product?.currencySymbol, product?.price)
            }
        }

    val signInText: CharSequence
        get() {
            val noAccount = activity.getString(R.string.have_an_account)
            val signIn = activity.getString(R.string.sign_in)

            val text = SpannableStringBuilder(noAccount)
            // Colours the final signIn.length + 1 characters, e.g. a 22-character prompt and a
            // 7-character sign-in label give a span from 14 to 22, so the prompt is expected to
            // end with the sign-in label.
            text.setSpan(ForegroundColorSpan(Color.YELLOW), noAccount.length - signIn.length - 1, noAccount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return text
        }

    /**
     * The sign-in prompt shows only for anonymous users.
     */
    val isSignInVisible: Boolean
        get() = !user.isPresent
}
