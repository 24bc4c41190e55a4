/*
 * When the session's premium resource says the server wants purchase data, this code uploads the
 * device's purchase history and any active subscription, then may rebuild the session.
 * sendReceiptDataIfNeeded zips sendPurchaseHistory with restoreSubscription. If a restore was
 * sent, it waits six seconds and creates a new session; otherwise it keeps the session it was
 * given. Any error falls back to the original session, and the resulting session is stored in
 * UserSessionManager.
 */
package com.ixtedex.billing

import android.util.Log
import androidx.core.util.Pair
import com.ixtedex.common.api.PremiumApi
import com.ixtedex.common.logging.AppLogger
import com.ixtedex.common.models.HistoricalReceiptsContainer
import com.ixtedex.common.models.HistoricalReceiptsItem
import com.ixtedex.common.rx.RxUtils
import com.ixtedex.common.rx2.toV1Single
import com.ixtedex.common.session.SessionBootstrap
import com.ixtedex.common.session.UserSession
import com.ixtedex.common.session.UserSessionManager
import com.google.gson.Gson
import rx.Single
import rx.functions.Func2
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GhostSubsHelper @Inject constructor(private val premiumApi: PremiumApi,
                           private val gson: Gson,
                           private val sessionBootstrap: SessionBootstrap,
                           private val paymentDelegate: PaymentDelegate,
                           private val paymentApiDelegate: BillingRepository,
                           private val userSessionManager: UserSessionManager) {

    /**
     * When no upload is requested, the input session is returned right away, and this path skips
     * the setUserSession call below.
     */
    fun sendReceiptDataIfNeeded(userSession: UserSession): Single<UserSession> {
        val premiumData = userSession.premiumInformation.premiumResource

        if (!premiumData.isServerRequestingPremiumPurchases) {
            return Single.just(userSession)
        }

        Log.d("IAP_GHOST_SUBS", "Server is requesting data")
        // zip runs both uploads and emits once both succeed. The history result is ignored, so
        // only restoreSubscription's Boolean decides whether the session is recreated.
        val ghostData: Single<Pair<UserSession, Boolean>> =
                Single.zip(sendPurchaseHistory(), restoreSubscription(userSession), Func2{ _, b -> Pair(userSession, b)})

        return ghostData.flatMap { data ->
            if(data.second!!) {
                Log.d("IAP_GHOST_SUBS", "Device has receipts to send to server")
                // Restart the session after a 6 second delay.
                Single.just<Any>(null).delay(6, TimeUnit.SECONDS).flatMap {
                    Log.d("IAP_GHOST_SUBS", "Restarting session")
                    sessionBootstrap.createSession().toV1Single()
                }
            } else {
                Log.d("IAP_GHOST_SUBS", "Device has no receipts to send to server")
                Single.just(data.first!!)
            }
        }.onErrorReturn {
                Log.d("IAP_GHOST_SUBS", "Error occurred")
                userSession
        }.doOnSuccess { session -> userSessionManager.setUserSession(session) }
    }

    /**
     * Emits null when there are no purchases or when the upload itself fails, so an API error here
     * does not fail the zip.
     */
    private fun sendPurchaseHistory(): Single<Void> {
        return paymentDelegate.getAllPurchases().flatMap {
            purchases ->
            if (purchases == null || purchases.isEmpty()) {
                AppLogger.log("No purchase data found to send to server")
                Single.just(null)
            } else {
                AppLogger.log("Sending up all purchase data")
                Log.d("IAP_GHOST_SUBS", "Sending Purchase History")
                // All purchases go in one batch request, each reduced to its receipt and sku.
                val purchasesToSend = purchases.map { HistoricalReceiptsItem(it.receipt, it.sku) }
                premiumApi.sendReceiptData(HistoricalReceiptsContainer(purchasesToSend)).compose(RxUtils.applySchedulers()).onErrorReturn { null }
            }
        }
    }

    /**
     * Emits true only when an active purchase exists, the user is flagged as a regular subscriber,
     * and restorePurchases succeeds; the restore's own result is discarded.
     */
    private fun restoreSubscription(userSession: UserSession): Single<Boolean> {
        return paymentDelegate.getActivePurchase().flatMap {
            maybeActivePurchase ->
            if(maybeActivePurchase.isPresent && userSession.user.orNull()?.isRegularSubscriber == true) {
                AppLogger.log("Found purchase and sending to server")
                Log.d("IAP_GHOST_SUBS", "Restoring Subscription")
                paymentApiDelegate.restorePurchases(maybeActivePurchase.get()).map(RxUtils.constant(true))
            } else {
                Log.d("IAP_GHOST_SUBS", "restoreSubscription - No receipts found")
                AppLogger.log("Server requested subscription but no purchases were found")
                Single.just(false)
            }
        }
    }

    companion object
}
