/*
 * Sends purchase details to two places and reports the outcome as one RxJava Single. submitReceipt
 * runs the receipt validator and a premium API upload of the order id and purchase token together,
 * waits for both, and returns the validator's response. A failed upload is logged and otherwise
 * ignored. restorePurchases forwards the purchase token and product id to the premium API's
 * restore call. Both results pass through RxUtils.applySchedulers before reaching callers.
 */
package com.ixtedex.billing.receipts;

import com.ixtedex.billing.BillingRepository;
import com.ixtedex.billing.PurchaseDetails;
import com.ixtedex.common.api.PremiumApi;
import com.ixtedex.common.reporting.error.ErrorReporter;
import com.ixtedex.common.models.HistoricalReceiptsContainer;
import com.ixtedex.common.models.HistoricalReceiptsItem;
import com.ixtedex.common.models.api5.SimpleResponse;
import com.ixtedex.common.payment.ProcessPaymentDelegate;
import com.ixtedex.common.rx.RxUtils;

import com.google.gson.Gson;

import java.util.Collections;

import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

public class ReceiptSubmitter implements BillingRepository {

    private final PremiumApi premiumApi;
    private final Gson gson;
    private final ProcessPaymentDelegate receiptValidator;

    public ReceiptSubmitter(
            final PremiumApi premiumApi,
            final Gson gson,
            final ProcessPaymentDelegate premiumReceiptValidator) {
        this.premiumApi = premiumApi;
        this.gson = gson;
        this.receiptValidator = premiumReceiptValidator;
    }

    /**
     * Submits both the standard data to our API, and the purchase to the receipt validator.
     */
    @Override
    public Single<SimpleResponse> submitReceipt(final PurchaseDetails purchaseDetails) {
        // Only this Single's errors reach the caller, because the upload below absorbs its own
        // failures.
        Single<SimpleResponse> gpValidatorResponse = receiptValidator.processPayment(purchaseDetails);

        // The API takes a list, so the single purchase is wrapped in a one-item list holding its
        // order id and purchase token.
        Single<Void> sendResponse = premiumApi.sendReceiptData(
                new HistoricalReceiptsContainer(
                        Collections.singletonList(
                            new HistoricalReceiptsItem(
                                    purchaseDetails.getOrderId(),
                                    purchaseDetails.getPurchaseToken()))))
                .onErrorReturn(new Func1<Throwable, Void>() {

                    @Override public Void call(final Throwable throwable) {
                        ErrorReporter.log("Premium",
                                "Failure to send receipt data to /oldreceipts");

                        // Returning null turns a failed upload into a successful Void emission, so
                        // the zip below still fires and the validator result is kept.
                        return null;
                    }
                });

        // zip waits for both Singles and keeps only the validator's response. If the validator
        // fails, the combined Single fails too.
        return Single.zip(
                gpValidatorResponse, sendResponse, new Func2<SimpleResponse, Void, SimpleResponse>(){
                    @Override public SimpleResponse call(SimpleResponse response, Void aVoid) {
                        return response;
                    }
                }).compose(RxUtils.<SimpleResponse>applySchedulers());
    }

    @Override
    public Single<SimpleResponse> restorePurchases(final PurchaseDetails purchaseDetails) {
        // The first argument is the literal 0. Only the purchase token and product id come from
        // the purchase details.
        return premiumApi
                .restoreSubscription(0, purchaseDetails.getPurchaseToken(), purchaseDetails.getProductId())
                .compose(RxUtils.<SimpleResponse>applySchedulers());
    }
}
