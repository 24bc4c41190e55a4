/*
 * Pairs a title with the collection list from a CollectionResponse. fromCollectionResponse returns
 * an RxJava Func1 that can be given to map(), turning each response into one titled
 * BrowseCollection. The four string constants name kinds of collection and are not read inside
 * this class.
 */
package com.ixtedex.common.models;

import com.tortario.common.api.api5.CollectionData;
import com.tortario.common.api.api5.CollectionResponse;

import java.util.List;

import rx.functions.Func1;

public class BrowseCollection {

    public static final String CURATED = "curated";
    public static final String FEATURE = "feature";
    public static final String GENRES = "genre";
    public static final String THEME = "theme";

    public final String title;
    public final List<CollectionData> collections;

    private BrowseCollection(String title, List<CollectionData> collections) {
        this.title = title;
        this.collections = collections;
    }

    /**
     * The title is captured once, so every mapped response gets the same title; the constructor
     * stores the response's list reference as is.
     */
    public static Func1<CollectionResponse, BrowseCollection> fromCollectionResponse(final String title) {
        return new Func1<CollectionResponse, BrowseCollection>() {
            @Override
            public BrowseCollection call(CollectionResponse response) {
                return new BrowseCollection(title, response.collections());
            }
        };
    }

    public String title() {
        return title;
    }

    public List<CollectionData> collections() {
        return collections;
    }
}
