/*
 * Builds a Gson instance that uses custom type adapters instead of reflection for container and
 * mixed collections, API errors, registers and top queries. The GsonBuilder chain is the only
 * place these adapters are attached, so any other Gson created elsewhere parses these classes
 * reflectively.
 */
package com.ixtedex.common.gson

import com.ixtedex.common.api.ApiError
import com.ixtedex.common.api.typeadapters.ApiErrorTypeAdapter
import com.ixtedex.common.api.typeadapters.MixedCollectionTypeAdapter
import com.ixtedex.common.api.typeadapters.RegisterTypeAdapter
import com.ixtedex.common.api.typeadapters.TopQueryTypeAdapter
import com.ixtedex.common.models.api4.Register
import com.ixtedex.common.search.response.TopQuery
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tortario.common.api.api5.ContainerCollection
import com.tortario.common.api.api5.MixedCollection
import com.tortario.common.api.typeadapters.ContainerCollectionTypeAdapter

class GsonModule {

    fun provideGson(): Gson {
        // Each call builds a new Gson. The adapters apply only to the exact registered classes,
        // not to their subclasses, because registerTypeAdapter is used rather than
        // registerTypeHierarchyAdapter.
        return GsonBuilder()
                .registerTypeAdapter(ContainerCollection::class.java, ContainerCollectionTypeAdapter())
                .registerTypeAdapter(ContainerCollection::class.java, ContainerCollectionTypeAdapter())
                .registerTypeAdapter(MixedCollection::class.java, MixedCollectionTypeAdapter())
                .registerTypeAdapter(ApiError::class.java, ApiErrorTypeAdapter())
                .registerTypeAdapter(Register::class.java, RegisterTypeAdapter())
                .registerTypeAdapter(TopQuery::class.java, TopQueryTypeAdapter())
                .create()
    }
}
