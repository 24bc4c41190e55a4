/*
 * Declares the lookups the billing code needs: product ids for a user session or for a product,
 * and an RxJava callback that receives purchase details.
 */
package com.ixtedex.billing;

import com.ixtedex.common.models.premium.Product;
import com.ixtedex.common.session.UserSession;

import java.util.List;

import rx.functions.Action1;

/**
 * Provides product ids and a listener for purchase updates.
 */
public interface BillingInfo {

    List<String> getUserProductIds(UserSession userSession);

    String getUserProductId(UserSession userSession, Product product);

    String getProductId(Product product);

    Action1<PurchaseDetails> getPurchaseListener();
}
