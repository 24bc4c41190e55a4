// Stand-in for com.android.billingclient.api.BillingClientStateListener (Google Play Billing 2.x,
// not served): told how the connection to the store ended.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
