/*
 * Request body for an episode search restricted to approved drama episodes of approved series. An
 * optional language selects a per-language document type. The same key names both the document
 * type sent and the single top-level filter entry, so the two always match.
 */
package com.ixtedex.common.search.request;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class EpisodeSearchParams {

    private static final String SEARCH_KEY_SERIES_IS_APPROVED = "series_is_approved";

    private static final String SEARCH_KEY_APPROVED = "is_approved";

    private static final String SEARCH_KEY_SERIES_TYPE = "series_type";

    private static final String SERIES_TYPE_DRAMA = "drama";

    private static final String SEARCH_KEY_EPISODE = "episode";

    /**
     * Transient, so it is not serialized as a field of its own. It reaches the JSON only through
     * type and the filter map key.
     */
    private transient String searchKey = SEARCH_KEY_EPISODE;

    private static final int SEARCH_PAGE_AMOUNT = 20;

    @SerializedName(value = "engine_key")
    private String engineKey;

    @SerializedName(value = "q")
    private String query;

    private int page;

    @SerializedName(value = "document_types")
    private String[] type;

    private final Map<String, Map<String, Object>> filters;

    private static final String SEARCH_KEY_STAGED = "any_staged";
    private static final String STAGED_TYPE = "linear";

    private static final String TRUE = "True";
    private static final String FALSE = "False";

    private EpisodeSearchParams(String engineKey, int page, String query, String language) {
        // A null language, or "en" (Locale.US's language) in any casing, keeps "episode"; "fr"
        // gives "episode-fr". Only the comparison is lowercased, so "FR" gives "episode-FR".
        if (language != null && !Locale.US.getLanguage().equals(language.toLowerCase())) {
            searchKey = SEARCH_KEY_EPISODE + '-' + language;
        }

        // The filter values are the strings "True" and "drama", not booleans.
        HashMap<String, Object> searchFilters = new HashMap<>();
        searchFilters.put(SEARCH_KEY_APPROVED, TRUE);
        searchFilters.put(SEARCH_KEY_SERIES_IS_APPROVED, TRUE);
        searchFilters.put(SEARCH_KEY_SERIES_TYPE, SERIES_TYPE_DRAMA);
        // This must run after the language check, because getEpisodeHashMap reads searchKey for
        // the map key.
        filters = getEpisodeHashMap(searchFilters);

        this.page = page;
        this.engineKey = engineKey;
        this.query = query;
        this.type = new String[]{searchKey};
    }

    /**
     * Same as passing a null language.
     */
    public static EpisodeSearchParams createForEpisodes(String engineKey, int page, String query) {
        return new EpisodeSearchParams(engineKey, page, query, null);
    }

    public static EpisodeSearchParams createForEpisodes(String engineKey, int page, String query, String language) {
        return new EpisodeSearchParams(engineKey, page, query, language);
    }

    private Map<String, Map<String, Object>> getEpisodeHashMap(Map<String, Object> hashMap) {
        Map<String, Map<String, Object>> filters = new HashMap<>();
        filters.put(searchKey, hashMap);
        return filters;
    }

}
