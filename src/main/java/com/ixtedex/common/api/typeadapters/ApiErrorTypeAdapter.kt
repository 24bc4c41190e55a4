/*
 * Builds an ApiError from a Gson error body using the "message" field, or "errors" when "message"
 * is absent. A JSON object becomes a map of key to string, any other element becomes one string,
 * and a body with neither key gives an empty map.
 */
package com.ixtedex.common.api.typeadapters

import com.ixtedex.common.api.ApiError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ApiErrorTypeAdapter : JsonDeserializer<ApiError> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiError {
        val errorObject = json.getAsJsonObject()

        val errorField = if (errorObject.has("message"))
            errorObject.get("message")
        else
            errorObject.get("errors")

        if (errorField == null) {
            return ApiError(HashMap<kotlin.String, kotlin.String>())
        }

        if (errorField.isJsonObject) {
            val errors = HashMap<kotlin.String, kotlin.String>()

            // Each value goes through asString, so a nested object as a value throws instead of
            // being stored.
            for ((key, value) in errorField.asJsonObject.entrySet()) {
                errors[key] = value.asString
            }

            return ApiError(errors)
        } else {
            return ApiError(errorField.asString)
        }
    }
}
