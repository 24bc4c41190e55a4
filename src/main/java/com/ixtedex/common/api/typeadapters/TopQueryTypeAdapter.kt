package com.ixtedex.common.api.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixtedex.common.search.response.TopQuery
import java.lang.reflect.Type

/**
 * A top query arrives as a plain string or as an object with a "query" field.
 */
class TopQueryTypeAdapter : JsonDeserializer<TopQuery> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TopQuery =
            TopQuery(if (json.isJsonObject) json.asJsonObject.get("query").asString else json.asString)
}
