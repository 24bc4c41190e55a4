package com.ixtedex.common.error

import com.ixtedex.common.models.user.ErrorResponse
import com.google.gson.Gson
import retrofit2.HttpException
import java.io.IOException

object ErrorCode {
    @JvmStatic
    fun fromThrowable(throwable: Throwable?): String? {

        // Network failures produce no code; callers get null rather than a string.
        if (throwable is IOException) {
            return null
        }
        if (throwable is HttpException) {
            val status = throwable.code()
            // These statuses are checked before the generic rule so they get their own codes
            // instead of H5 or H4.
            if (status == 503) {
                // 503 Status Code means maintenance mode
                return "M"
            } else if (status == 451) {
                // 451 Status Code means that the client IP is in a restricted location
                return "CG"
            }

            // for all other errors report the 100s digit (eg 400 -> H4)
            return "H" + status.div(100)
        }
        // A null throwable matches none of the checks and falls through to "CO".
        if (throwable is NullPointerException) {
            return "CN"
        }
        // default
        return "CO"
    }

    @JvmStatic
    fun isMaintenanceError(throwable: Throwable?): Boolean {

        return throwable is HttpException && throwable.code() == 503

    }

    @JvmStatic
    fun isSessionError(gson: Gson?, throwable: Throwable?): Boolean {
        // A 401 returns at once without reading the error body. Otherwise any one of the three
        // error codes in the body marks a session error.
        if (throwable is HttpException) {
            // check HTTP status code
            if (throwable.code() == 401) {
                return true
            }

            // check response error body
            val errorResponse = ErrorResponse.fromHttpException(throwable)
            if (errorResponse != null) {
                val sessionExpired = errorResponse.getErrorForCode("SESSION_EXPIRED")
                val sessionInvalid = errorResponse.getErrorForCode("SESSION_INVALID")
                val userNotFound = errorResponse.getErrorForCode("USER_NOT_FOUND")
                if (sessionExpired != null || sessionInvalid != null || userNotFound != null) {
                    return true
                }
            }
        }
        return false

    }

}
