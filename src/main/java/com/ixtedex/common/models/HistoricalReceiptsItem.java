/*
 * Gson model for one receipt, mapping the JSON keys merchant_user_id and purchase_data to private
 * final strings that are set only through the constructor or by Gson.
 */
package com.ixtedex.common.models;

import com.google.gson.annotations.SerializedName;

public class HistoricalReceiptsItem {

    @SerializedName(value = "merchant_user_id")
    private final String merchantId;

    @SerializedName(value = "purchase_data")
    private final String purchaseData;

    public HistoricalReceiptsItem(String merchantId, String purchaseData) {
        this.merchantId = merchantId;
        this.purchaseData = purchaseData;
    }
}
