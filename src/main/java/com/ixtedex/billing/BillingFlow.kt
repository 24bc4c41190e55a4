/*
 * Turns Google Play Billing callbacks into per-product purchase results. The client reports
 * purchases to onPurchasesUpdated, which submits each receipt to the server and only then emits it
 * on a shared subject that purchase() waits on; setup() must succeed first. Reads of existing
 * purchases query the client directly.
 */
package com.ixtedex.billing

import android.app.Activity
import android.content.res.Resources
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.ixtedex.common.models.premium.Product
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.session.UserSessionManager
import rx.Single
import rx.subjects.PublishSubject

/**
 * PaymentDelegate on Google Play Billing. A purchase the store reports is handed to the server
 * (BillingRepository) before it counts; while the store is not ready no purchase can be made.
 */
class BillingFlow(private val resources: Resources,
                  private val activity: Activity,
                  private val userSessionManager: UserSessionManager,
                  private val billingRepository: BillingRepository,
                  private val billingInfo: BillingInfo,
                  private val managedProductConsumer: ManagedProductConsumer) : PaymentDelegate, PurchasesUpdatedListener {

    /**
     * Registering this object as the listener routes store results to onPurchasesUpdated; the
     * library's builder requires enablePendingPurchases.
     */
    private val client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()

    private val purchases = PublishSubject.create<PurchaseDetails>()

    /**
     * Succeeds with true only on an OK response, and otherwise fails with the store's debug
     * message; later disconnects are ignored.
     */
    override fun setup(): Single<Boolean> = Single.create { subscriber ->
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    subscriber.onSuccess(true)
                } else {
                    subscriber.onError(IllegalStateException(billingResult.debugMessage))
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun isSetup() = client.isReady

    /**
     * defer checks readiness at subscription time, not at call time. Example: if the product maps
     * to "sku_a", the Single ends with the first accepted purchase of "sku_a", and purchases of
     * other SKUs are skipped.
     */
    override fun purchase(product: Product): Single<PurchaseDetails> = Single.defer {
        if (!client.isReady) {
            Single.error<PurchaseDetails>(IllegalStateException("Billing is not available"))
        } else {
            purchases.filter { it.sku == billingInfo.getProductId(product) }.first().toSingle()
        }
    }

    /**
     * A non-OK result fails the subject, so every waiting purchase() fails with the debug message;
     * a null list with OK does nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            purchases.onError(IllegalStateException(billingResult.debugMessage))
            return
        }
        purchaseList?.forEach { purchase ->
            val details = purchase.toPurchaseDetails()
            // A purchase is emitted only after the server accepts its receipt, and a rejected
            // receipt fails the subject. Several purchases emit in the order the server answers.
            billingRepository.submitReceipt(details).subscribe({ purchases.onNext(details) }, { purchases.onError(it) })
        }
    }

    override fun getAllPurchases(): Single<List<PaymentDelegate.Receipt>> = Single.fromCallable {
        storePurchases().map { PaymentDelegate.Receipt(it.originalJson, it.sku) }
    }

    /**
     * The store's purchase of a subscription that the session's catalog sells.
     */
    override fun getActivePurchase(): Single<Optional<PurchaseDetails>> = Single.fromCallable {
        // Without a session no SKU matches, which gives an empty Optional; otherwise the first
        // subscription whose SKU the catalog lists wins.
        val session = userSessionManager.currentSession.orNull()
        val skus = if (session == null) emptyList() else billingInfo.getUserProductIds(session)
        Optional.fromNullable(client.queryPurchases(BillingClient.SkuType.SUBS).purchasesList
                .firstOrNull { it.sku in skus }?.toPurchaseDetails())
    }

    override fun destroy() = client.endConnection()

    private fun storePurchases() = listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP)
            .flatMap { client.queryPurchases(it).purchasesList }
}
