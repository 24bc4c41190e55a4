/*
 * Wraps a PaymentDelegate to run billing setup, purchases and receipt forwarding for the current
 * session. The setup() Single must have completed before the function from sendReceiptDataIfNeeded
 * is applied, since that function checks isSetup and throws otherwise. A purchase first fetches
 * the user profile and only then starts the delegate's purchase flow.
 */
package com.ixtedex.billing

import com.ixtedex.common.logging.AppLogger
import com.ixtedex.common.models.premium.Product
import com.ixtedex.common.rx.RxUtils
import com.ixtedex.common.session.UserSession
import com.ixtedex.common.session.UserSessionManager
import com.tortario.common.api.user.UserApi
import rx.Single
import rx.functions.Func1
import timber.log.Timber

class PaymentManager(
        private val paymentDelegate: PaymentDelegate,
        private val userApi: UserApi,
        private val userSessionManager: UserSessionManager,
        private val ghostSubsHelper: GhostSubsHelper) {

    // Cached so the delegate setup runs only once for all subscribers
    private val setupSingle: Single<Boolean> = paymentDelegate.setup().toObservable().cache().toSingle()

    fun setup(): Single<Boolean> = setupSingle

    fun purchase(product: Product): Single<PurchaseDetails> {
        // The profile result is unused, but if fetching it fails the chain ends before any
        // purchase starts.
        return userApi.getUserProfile()
                .flatMap {
                    // On success the session is marked temporary premium; on error the merchant
                    // plan id and message are logged, with an empty string when the throwable has
                    // no message.
                    paymentDelegate.purchase(product)
                            .doOnSuccess { userSessionManager.setCurrentUserToTemporaryPremium() }
                            .doOnError {
                                val merchantSkuId = product.merchantPlanId
                                AppLogger.log("Error occurred while purchasing sku : %s with error : %s", merchantSkuId, it.message ?: "")
                                Timber.e(it, "Error occurred while purchasing sku : %s", merchantSkuId)
                            }
                }
                .compose(RxUtils.applySchedulers())
    }

    /**
     * Returned as a Func1 so it can be passed to a flatMap over UserSession; the isSetup check
     * runs each time the function is applied, not when it is created.
     */
    fun sendReceiptDataIfNeeded(): Func1<in UserSession, out Single<UserSession>> {
        return Func1 {
            if (paymentDelegate.isSetup()) {
                ghostSubsHelper.sendReceiptDataIfNeeded(it)
            } else {
                throw IllegalStateException("You must first setup the PaymentDelegate")
            }
        }
    }

    fun destroy() = paymentDelegate.destroy()
}
