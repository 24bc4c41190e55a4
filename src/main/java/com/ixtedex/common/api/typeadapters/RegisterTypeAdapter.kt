/*
 * Reads a registration response into Register from its "dfs", "type" and "message" fields, turning
 * "message" into a string whatever its JSON form.
 */
package com.ixtedex.common.api.typeadapters

import com.ixtedex.common.models.api4.Register
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class RegisterTypeAdapter : JsonDeserializer<Register> {

    companion object {

    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Register {
        val jsonObject = json.getAsJsonObject()
        val dfs = if (jsonObject.has("dfs")) jsonObject.get("dfs").getAsString() else null

        val message = if (jsonObject.has("message")) {
            val messageElement = jsonObject.get("message")

            // An object message is wrapped and serialized, so {"email":"taken"} becomes the text
            // {"message":{"email":"taken"}}, the shape ApiErrorTypeAdapter parses.
            if (messageElement.isJsonObject) {
                var errors = JsonObject()
                errors.add("message", messageElement)
                errors.toString()
            } else {
                messageElement.getAsString()
            }
        } else {
            ""
        }

        // "type" has no fallback: if the key is missing, get returns null and this call throws.
        val type = jsonObject.get("type").getAsString()
        return Register(dfs, type, message)
    }
}
