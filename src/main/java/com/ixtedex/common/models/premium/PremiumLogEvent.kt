/*
 * Gson-serialized event that holds a name and an optional message; the constructor is private, so
 * the two companion factories are the only way to build one.
 */
package com.ixtedex.common.models.premium

import com.google.gson.annotations.SerializedName

/**
 * A premium event the app reports to the server.
 */
class PremiumLogEvent private constructor(
        @SerializedName("event_name") val name: String,
        @SerializedName("message") val message: String?) {

    @Suppress("EnumEntryName", "ClassName")
    enum class eventName { MANAGED_PRODUCT_CONSUME_SUCCESS, MANAGED_PRODUCT_CONSUME_FAILURE }

    companion object {
        @JvmStatic
        fun buildWithAttribute(name: String) = PremiumLogEvent(name, null)

        /**
         * Takes the message first and the name second, the reverse of the constructor's order.
         */
        @JvmStatic
        fun buildWithAttributeAndMessage(message: String, name: String) = PremiumLogEvent(name, message)
    }
}
