/*
 * Request body for searching actor documents by external id, with JSON names set through Gson
 * annotations. createForActor() is the only way to build one. It fixes the document type to
 * "actor" and the page size to 20, and nests the id inside a filter under the actor key.
 */
package com.ixtedex.common.search.request;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public final class ActorSearchParams {

    private static final String SEARCH_KEY_ACTOR_EXTERNAL_ID = "external_id";

    private static final String SEARCH_KEY_ACTORS = "actor";

    /**
     * Never assigned, so the query stays null.
     */
    @SerializedName(value = "q") private String query;

    private int page;

    @SerializedName(value = "per_page")
    private final int perPage = 20;

    @SerializedName(value = "engine_key")
    private String engineKey;

    @SerializedName(value = "document_types")
    private String[] type = {SEARCH_KEY_ACTORS};

    private final Map<String, Map<String, Object>> filters;

    private ActorSearchParams(String engineKey, int page,
                              int actorExternalId) {
        HashMap<String, Object> searchFilters = new HashMap<>();
        searchFilters.put(SEARCH_KEY_ACTOR_EXTERNAL_ID, actorExternalId);
        // For createForActor("k", 2, 42) the filters become {"actor": {"external_id": 42}}, with
        // the id stored as a boxed Integer.
        filters = getActorsHashMap(searchFilters);

        this.page = page;
        this.engineKey = engineKey;
    }

    public static ActorSearchParams createForActor(String engineKey, int page,
                                                   int actorExternalId) {
        return new ActorSearchParams(engineKey, page, actorExternalId);
    }

    private Map<String, Map<String, Object>> getActorsHashMap(Map<String, Object> hashMap) {
        Map<String, Map<String, Object>> filters = new HashMap<>();
        filters.put(SEARCH_KEY_ACTORS, hashMap);
        return filters;
    }
}
