/*
 * Tracks whether the signed-in user has opted out of data sale, and posts the opt-out form to a
 * privacy center page. The effective setting is the OR of the premium resource's two claim flags
 * and a boolean kept in local storage under a key built from the user's guid. initialize()
 * replaces the premium resource and writes the recomputed setting back to storage, so later reads
 * include that stored flag. A logout stream subscribed in init removes the stored flag of the user
 * who logged out. postPrivacyCenter() sends its request off the main thread and loads the HTML
 * reply into a WebView.
 */
package com.tortario.common.privacy

import android.webkit.WebView
import com.ixtedex.common.api.ClaimApi
import com.ixtedex.common.models.premium.PremiumResource
import com.ixtedex.common.session.LogoutNotifier
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.common.storage.LocalStorageHelper
import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.scheduleInBackground
import com.google.gson.Gson
import com.tortario.common.api.user.model.user.User
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class PrivacyHelperImpl constructor(
        private val localStorageHelper: LocalStorageHelper,
        private val userSessionManager: UserSessionManager,
        private val toggleErrorMessage: String,
        private val appName: String,
        private val claimApi: ClaimApi,
        private val appAssetId: String,
        private val versionName: String,
        private val platform: String,
        private val logoutNotifier: LogoutNotifier) : PrivacyHelper {

    override var premiumResource: PremiumResource? = null
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var isRelaunchRequired: Boolean = false

    init {
        // The subscription is kept in disposables. A logout event carries an optional user, which
        // is passed on as null when absent.
        logoutNotifier.listenForLogout()
                .scheduleInBackground()
                .loggingSubscribe("Error listening for logout", disposables) { logOutUser(it.orNull()) }

        // Starting from the session's premium resource lets isDoNotSellEnabled() answer before
        // initialize() runs; when logged out, only the stored flag counts.
        premiumResource =
                if (userSessionManager.isLoggedIn) {
                    userSessionManager.currentSession.get().premiumInformation.premiumResource
                } else null
    }

    override fun initialize(newPremiumResource: PremiumResource?) {
        Timber.i("PrivacyHelperImpl: init() called with dsrRequestDoNotSell = ${newPremiumResource?.dsrRequestDoNotSell} and " +
                " userRequestDoNotSell = ${newPremiumResource?.userRequestDoNotSell}")

        // This must run before premiumResource is replaced, because it compares the new flags
        // against the current effective state.
        val newClaimsFromUpdatedPremiumResource =
                haveClaimsChanged(newPremiumResource?.dsrRequestDoNotSell, newPremiumResource?.userRequestDoNotSell)

        premiumResource = newPremiumResource

        // store the current do-not-sell state under the current user's preference key
        localStorageHelper.setBoolean(userBasedPreferenceKey(), isDoNotSellEnabled())

        // check if the privacy settings have changed
        if (newClaimsFromUpdatedPremiumResource) {
            Timber.i("Privacy settings have changed. Relaunch is required!")
        }

        isRelaunchRequired = newClaimsFromUpdatedPremiumResource
    }

    override fun isDoNotSellEnabled(): Boolean {
        return isDsrRequestDoNotSellEnabled() || isUserRequestDoNotSellEnabled()
    }

    override fun getPrivacyCenterInfo(accessKey: String): PrivacyCenterInfo {

        val user = userSessionManager.currentUserOrNull()

        return PrivacyCenterInfo(
                language = accessKey,
                accessKey = "DO_NOT_SELL",
                appInfo = AppInfo(
                        assetId = appAssetId,
                        assetName = appName,
                        uniqueId = "Build Version:" + versionName + "; AppPlatform:" + platform
                ),
                userInfo = UserInfo(user?.username, user?.userId, user?.email, null),
                preference = listOf()
        )
    }

    override fun postPrivacyCenter(url: String, postData: PrivacyCenterInfo, webView: WebView) {
        val json = Gson().toJson(postData)

        val request = Request.Builder()
                .url(url)
                .header("Content-Type", "application/json")
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .build()

        // The call runs on OkHttp's own thread. A failure is only logged, and the WebView is left
        // unchanged.
        OkHttpClient()
                .newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) = Timber.w(e.message)
                    override fun onResponse(call: Call, response: Response) {
                        // A missing body leaves responseData null; the WebView then gets an empty
                        // page.
                        val responseData = response.body()?.string()
                        // The callback arrives off the main thread, so the WebView is touched only
                        // inside post. Passing url as the base URL lets relative links in the
                        // reply resolve against it.
                        webView.post {
                            webView.clearCache(true)
                            webView.loadDataWithBaseURL(url, responseData ?: "", "text/html", "utf-8", null)
                        }
                    }
                })
    }

    override fun haveClaimsChanged(newDsrRequestDoNotSell: Int?, newUserRequestDoNotSell: Int?): Boolean {
        val currentIsDoNotSellEnabled = isDoNotSellEnabled()
        // Only the value 1 counts as opted out; null or any other number counts as not.
        val newClaimsAllowDoNotSell = newDsrRequestDoNotSell == 1 || newUserRequestDoNotSell == 1

        // Example: with the stored flag true and new flags 0 and null, true != false, so a change
        // is reported.
        return currentIsDoNotSellEnabled != newClaimsAllowDoNotSell
    }

    private fun isDsrRequestDoNotSellEnabled() = premiumResource?.dsrRequestDoNotSell == 1

    /**
     * Once initialize() has stored true, this stays true even if both claims later drop, until
     * logOutUser() removes the key.
     */
    private fun isUserRequestDoNotSellEnabled() = localStorageHelper.getBoolean(userBasedPreferenceKey(), false)
            || premiumResource?.userRequestDoNotSell == 1

    // key for the currently signed-in user, or for an empty id if there is none; the same guid
    // that logOutUser() removes
    private fun userBasedPreferenceKey(): String = userBasedPreferenceKey(userSessionManager.currentUserOrNull()?.guid.orEmpty())

    /**
     * With guid abc the key is "abc.com.wbdl.privacy.do_not_sell".
     */
    private fun userBasedPreferenceKey(guid: String): String = "$guid.com.wbdl.privacy.do_not_sell"

    override fun logOutUser(user: User?) {
        // remove the stored do-not-sell setting of the user who logged out
        val userId = user?.guid.orEmpty()
        val userBasedPreferenceKey = userBasedPreferenceKey(userId)

        Timber.i("PrivacyHelperImpl: Logging out the user by deleting shared preference key: $userBasedPreferenceKey")
        localStorageHelper.remove(userBasedPreferenceKey)
    }

    companion object
}
