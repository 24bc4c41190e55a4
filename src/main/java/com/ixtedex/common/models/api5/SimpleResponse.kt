/*
 * Carries a plain type and message pair that Gson reads and writes under "type" and "message", and
 * exposes them through the BaseResponse accessors.
 */
package com.ixtedex.common.models.api5

import com.ixtedex.common.models.api4.BaseResponse
import com.google.gson.annotations.SerializedName

data class SimpleResponse(@SerializedName("type") private val type: String, @SerializedName("message") private val message: String) : BaseResponse {
    override fun type(): String? {
        return type
    }

    override fun message(): String? {
        return message
    }

    /**
     * SUCCESS and ERROR are shared instances whose type and message are identical strings;
     * JvmField exposes them to Java as static fields.
     */
    companion object {
        @JvmField
        val SUCCESS = newInstance("Success", "Success")
        @JvmField
        val ERROR = newInstance("Error", "Error")

        fun newInstance(type: String, message: String): SimpleResponse {
            return SimpleResponse(type, message)
        }
    }

}
