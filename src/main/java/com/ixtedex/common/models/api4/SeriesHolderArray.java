/*
 * Holds a deserialized list of series entries that may arrive under either the "value" or the
 * "values" key, each entry wrapping one LegacySeries. getSeries() flattens the wrappers into a
 * plain list on its first call.
 */
package com.ixtedex.common.models.api4;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SeriesHolderArray {

    @SerializedName(value = "value")
    private List<SeriesHolder> seriesHolders;

    @SerializedName(value = "values")
    private List<SeriesHolder> seriesHoldersAlternate;

    /**
     * Transient, so JSON mapping ignores it. It caches the flattened result, so later calls return
     * the same list instance.
     */
    private transient ArrayList<LegacySeries> series;

    private class SeriesHolder {
        private LegacySeries series;
    }

    public List<LegacySeries> getSeries() {
        if (series == null) {
            series = new ArrayList<LegacySeries>();

            // Check for either "value" or "values". Take which one is not null.
            List<SeriesHolder> srcSeries = seriesHolders != null ? seriesHolders : seriesHoldersAlternate;

            // When both keys are absent the result is an empty list, not null. Wrappers without a
            // series are skipped.
            if (srcSeries != null) {
                for (SeriesHolder seriesHolder : srcSeries) {
                    if (seriesHolder.series != null) {
                        series.add(seriesHolder.series);
                    }
                }
            }
        }
        return series;
    }
}
