/*
 * Answers billing lookups for a Product: the product id is its merchant plan id, the purchase kind
 * is picked from whether it recurs, and the full id list comes from the user session's catalog
 * response.
 */
package com.ixtedex.billing.products;

import com.ixtedex.billing.BillingInfo;
import com.ixtedex.billing.PurchaseDetails;
import com.ixtedex.common.models.premium.Product;
import com.ixtedex.common.session.UserSession;

import java.util.List;

import rx.functions.Action1;

public class ProductSkuSource implements BillingInfo {
    @Override
    public String getProductId(Product product) {
        return product.getMerchantPlanId();
    }

    @Override
    public String getUserProductId(UserSession userSession, Product product) {
        // Recurring products map to "subs", all others to "inapp"; the session argument is not
        // read.
        return product.isRecurring() ? "subs" : "inapp";
    }

    @Override
    public List<String> getUserProductIds(UserSession userSession) {
        return userSession.getCatalogResponse().getProductSkus();
    }

    @Override
    public Action1<PurchaseDetails> getPurchaseListener() {
        return new Action1<PurchaseDetails>() {
            @Override
            public void call(PurchaseDetails purchaseDetails) {
                onPurchase(purchaseDetails);
            }

            public void onPurchase(PurchaseDetails purchaseDetails) {
            }
        };
    }
}
