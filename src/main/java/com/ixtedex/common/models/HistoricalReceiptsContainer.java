/*
 * Gson model for a JSON object whose "receipts" array is read into, or written from, the items
 * list of HistoricalReceiptsItem.
 */
package com.ixtedex.common.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoricalReceiptsContainer {

    @SerializedName(value = "receipts")
    public final List<HistoricalReceiptsItem> items;

    public HistoricalReceiptsContainer(List<HistoricalReceiptsItem> items) {
        this.items = items;
    }
}
