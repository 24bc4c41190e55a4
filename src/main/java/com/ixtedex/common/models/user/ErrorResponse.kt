package com.ixtedex.common.models.user

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import retrofit2.HttpException

/**
 * The error body of a users/session API call: a list of errors, each with a code and, for a
 * rejected field, the field's path (e.g. "/email").
 */
class ErrorResponse(@SerializedName("errors") val errors: List<Error>?) {

    class Error(@SerializedName("code") val code: String?,
                @SerializedName("field") val field: String?,
                @SerializedName("message") val message: String?)

    fun getErrorForCode(code: String): Error? = errors?.firstOrNull { it.code == code }

    fun getErrorForField(field: String): Error? = errors?.firstOrNull { it.field == field }

    companion object {
        /**
         * Null when the response has no error body or the body is not such a list.
         */
        @JvmStatic
        fun fromHttpException(exception: HttpException): ErrorResponse? = try {
            exception.response()?.errorBody()?.string()?.let { Gson().fromJson(it, ErrorResponse::class.java) }
        } catch (e: Exception) {
            null
        }
    }
}
