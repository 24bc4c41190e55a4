/*
 * Provides the Gson-backed converter that reads an error ResponseBody into ApiError, which
 * ApiErrorParser consumes.
 */
package com.ixtedex.common.api

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ErrorConverterModule {
    /**
     * The unchecked cast narrows the factory's converter result to the ApiError type.
     */
    @Provides
    fun provideConverter(gson: Gson) = GsonConverterFactory.create(gson)
            .responseBodyConverter(ApiError::class.java,
                    arrayOfNulls<Annotation>(0), null) as Converter<ResponseBody, ApiError>
}
