package com.tortario.common.privacy

import android.webkit.WebView
import com.ixtedex.common.models.premium.PremiumResource
import com.tortario.common.api.user.model.user.User
import java.util.Locale

/**
 * The user's do-not-sell state (from the premium claims and the user's own request) and the
 * privacy center page.
 */
interface PrivacyHelper {
    var premiumResource: PremiumResource?

    fun initialize(newPremiumResource: PremiumResource?)

    fun isDoNotSellEnabled(): Boolean

    fun getPrivacyCenterInfo(accessKey: String): PrivacyCenterInfo

    fun postPrivacyCenter(url: String, postData: PrivacyCenterInfo, webView: WebView)

    fun haveClaimsChanged(newDsrRequestDoNotSell: Int?, newUserRequestDoNotSell: Int?): Boolean

    fun logOutUser(user: User?)

    /** The claims of the session that the bootstrap has just loaded. */
    fun setPremiumContentSignin(premiumResource: PremiumResource) = initialize(premiumResource)

    /** The privacy center lies under the app's base url. */
    fun buildUrl(baseUrl: String): String = baseUrl

    /** Posts the privacy-center request in the app's language to path (else url) and shows the answer. */
    fun loadPage(path: String?, url: String, webView: WebView) =
            postPrivacyCenter(path ?: url, getPrivacyCenterInfo(Locale.getDefault().language), webView)
}
