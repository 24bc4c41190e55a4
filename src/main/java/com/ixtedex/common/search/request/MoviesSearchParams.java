/*
 * Request body for searching series documents flagged as approved and not episodic. An optional
 * language produces a language-specific key, which serves both as the document type and as the
 * filter map key, so the two stay aligned.
 */
package com.ixtedex.common.search.request;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class MoviesSearchParams {

    private static final String SEARCH_KEY_SERIES = "series";

    /**
     * Transient, so it never appears in the JSON as a field of its own. It only feeds type and the
     * filter key.
     */
    private transient String searchKey = SEARCH_KEY_SERIES;

    private static final int SEARCH_PAGE_AMOUNT = 20;

    @SerializedName(value = "q")
    private String query;

    private int page;

    @SerializedName(value = "document_types")
    private String[] type;

    private final Map<String, Map<String, Object>> filters;

    @SerializedName(value = "engine_key")
    private String engineKey;

    private static final String SEARCH_KEY_IS_EPISODIC = "is_episodic";

    private static final String SEARCH_KEY_APPROVED = "approved";

    private static final String TRUE = "True";

    private static final String FALSE = "False";

    private MoviesSearchParams(String engineKey, int page, String query, String language) {
        // A null language, or "en" in any casing, leaves "series"; "de" gives "series-de". The
        // suffix keeps the caller's casing.
        if (language != null && !Locale.US.getLanguage().equals(language.toLowerCase())) {
            searchKey = SEARCH_KEY_SERIES + '-' + language;
        }

        Map<String, Object> seriesFilters = new HashMap<>();
        // Both flags are strings, so for the default language the result is {"series":
        // {"is_episodic": "False", "approved": "True"}}.
        seriesFilters.put(SEARCH_KEY_IS_EPISODIC, FALSE);
        seriesFilters.put(SEARCH_KEY_APPROVED, TRUE);
        // seriesFilters is declared as a Map, so this call binds to the Map overload. It runs
        // after the language check because the overload reads searchKey.
        filters = getSeriesHashMap(seriesFilters);

        this.page = page;
        this.engineKey = engineKey;
        this.query = query;
        this.type = new String[]{searchKey};
    }

    public static MoviesSearchParams createForMovies(String engineKey, int page,
                                                     String query) {
        // Equivalent to passing a null language.
        return new MoviesSearchParams(engineKey, page, query, null);
    }

    public static MoviesSearchParams createForMovies(String engineKey, int page,
                                                     String query, String language) {
        return new MoviesSearchParams(engineKey, page, query, language);
    }

    private Map<String, Object> getSeriesHashMap(Object value) {
        Map<String, Object> filter = new HashMap<>();
        filter.put(searchKey, value);
        return filter;
    }

    private Map<String, Map<String, Object>> getSeriesHashMap(Map<String, Object> value) {
        Map<String, Map<String, Object>> filter = new HashMap<>();
        filter.put(searchKey, value);
        return filter;
    }
}
