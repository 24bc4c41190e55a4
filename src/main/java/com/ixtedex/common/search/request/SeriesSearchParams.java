/*
 * Request body for a plain series search. It carries only the query, page, engine key and the
 * "series" document type, and unlike the other search parameter types it has no filters field.
 */
package com.ixtedex.common.search.request;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class SeriesSearchParams {

    private static final String SEARCH_KEY_STAGED = "any_staged";

    private static final String STAGED_TYPE = "linear";

    private static final String SEARCH_VALUE_DOCUMENT_TYPES[] = {"series"};

    @SerializedName(value = "q")
    private String query;

    @SerializedName(value = "document_types")
    private final String[] documentTypes;

    private int page;

    @SerializedName(value = "engine_key")
    private String engineKey;

    private SeriesSearchParams(String engineKey, int page, String query) {
        // The staged filter is built but not sent with the request
        new HashMap<String, String>().put(SEARCH_KEY_STAGED, STAGED_TYPE);
        // Every instance points at the same static array, so changing its contents would change
        // the document types of all requests.
        this.documentTypes = SEARCH_VALUE_DOCUMENT_TYPES;

        this.page = page;
        this.engineKey = engineKey;
        this.query = query;
    }

    public static SeriesSearchParams createForSeries(String engineKey, int page, String query) {
        return new SeriesSearchParams(engineKey, page, query);
    }
}
