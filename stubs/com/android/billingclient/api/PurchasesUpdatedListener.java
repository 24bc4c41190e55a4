// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing 2.x,
// not served): told the purchases that a billing flow made.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
