/*
 * Request body for fetching approved series documents by a list of external ids.
 * createForSeriesById() fixes the document type to "series" and the page size to 20. It nests the
 * id list and approved "True" under the series key of filters.
 */
package com.ixtedex.common.search.request;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SeriesByIdSearchParams {

    private static final String SEARCH_KEY_SERIES_EXTERNAL_ID = "external_id";

    private static final String SEARCH_KEY_SERIES = "series";

    /**
     * Never assigned, so no query text is set.
     */
    @SerializedName(value = "q") private String query;

    private int page;

    @SerializedName(value = "per_page")
    private final int perPage = 20;

    @SerializedName(value = "engine_key")
    private String engineKey;

    @SerializedName(value = "document_types")
    private String[] type = {SEARCH_KEY_SERIES};

    private final Map<String, Map<String, Object>> filters;

    private SeriesByIdSearchParams(String engineKey, int page,
                                   List<Integer> seriesExternalIds) {
        HashMap<String, Object> searchFilters = new HashMap<>();
        // The caller's list is stored itself, not a copy, so later changes to it show up when
        // serialized. For example, ids [5, 9] become {"series": {"external_id": [5, 9],
        // "approved": "True"}}.
        searchFilters.put(SEARCH_KEY_SERIES_EXTERNAL_ID, seriesExternalIds);
        searchFilters.put("approved", "True");
        filters = getSeriesHashMap(searchFilters);

        this.page = page;
        this.engineKey = engineKey;
    }

    public static SeriesByIdSearchParams createForSeriesById(String engineKey, int page,
                                                   List<Integer> seriesExternalIds) {
        return new SeriesByIdSearchParams(engineKey, page, seriesExternalIds);
    }

    private Map<String, Map<String, Object>> getSeriesHashMap(Map<String, Object> hashMap) {
        Map<String, Map<String, Object>> filters = new HashMap<>();
        filters.put(SEARCH_KEY_SERIES, hashMap);
        return filters;
    }
}
