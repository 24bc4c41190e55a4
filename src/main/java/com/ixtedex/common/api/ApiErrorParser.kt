/*
 * Turns failed Retrofit calls into an HTTP status code or an ApiError read from the error body.
 * When the body can't be read, it falls back to a localized generic message.
 */
package com.ixtedex.common.api

import android.content.res.Resources
import com.ixtedex.common.R
import com.ixtedex.common.api.ApiError
import com.google.gson.Gson
import timber.log.Timber
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException

class ApiErrorParser(private val errorConverter: Converter<ResponseBody, ApiError>,
                     private val resources: Resources,
                     private val gson: Gson) {

    fun getHttpCode(throwable: Throwable?): Int {
        if (throwable is HttpException) {
            return throwable.response().code()
        }

        // -1 marks any throwable that is not an HttpException, including null.
        return -1
    }

    fun getApiError(throwable: Throwable): ApiError {
        return try {
            // A non-HttpException cast, a missing error body or a null conversion result all land
            // in the catch below.
            errorConverter.convert((throwable as HttpException).response().errorBody()!!)!!
        } catch (e: Exception) {
            Timber.e(e, "Api Error Parser failed to convert response")

            return ApiError(resources.getString(R.string.error_occurred))
        }
    }
}
