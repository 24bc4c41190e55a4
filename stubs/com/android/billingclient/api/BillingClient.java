// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing 2.x, not served):
// there is no store here, so it answers unpaid, always: the connection ends with
// BILLING_UNAVAILABLE, it is never ready, and it holds no purchases.
package com.android.billingclient.api;

import android.content.Context;

import java.util.Collections;

public class BillingClient {
    private static final BillingResult UNAVAILABLE =
            new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this device");

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(UNAVAILABLE, Collections.<Purchase>emptyList());
    }

    public void endConnection() {
    }

    public static final class Builder {
        private Builder() {
        }

        /**
         * Ignores the listener, so no purchase updates arrive; build() also accepts a builder
         * without a listener or enablePendingPurchases, where the library throws
         * IllegalArgumentException.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
