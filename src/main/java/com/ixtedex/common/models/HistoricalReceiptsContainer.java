package com.ixtedex.common.models;

import com.google.a.a.SerializedName;

import java.util.List;

public class HistoricalReceiptsContainer {

    /**
     * Read from and written to the serialized key "receipts".
     */
    @SerializedName(a = "receipts")
    public final List<HistoricalReceiptsItem> items;

    public HistoricalReceiptsContainer(List<HistoricalReceiptsItem> items) {
        this.items = items;
    }
}
