package com.ixtedex.common.models.api4

import rx.functions.Func1

interface BaseResponse {
    fun type(): String?
    fun message(): String?

    /**
     * This exception is thrown when the response is valid but indicates an error happened server-side.
     */
    class Error(response: BaseResponse) : java.lang.Error(response.message())

    /**
     * This rxjava Func1 allows you to transform a BaseResponse stream to a semi-verified stream.
     * It throws [BaseResponse.Error] when the response type is an error.
     *
     * @param <T> data type of the BaseResponse
     */
    class ValidateResponse<T : BaseResponse> : Func1<T, T> {
        override fun call(response: T): T {
            // A null type() passes validation. The match ignores case, so "error" also fails
            // validation.
            if (TYPE_ERROR.equals(response.type(), ignoreCase = true)) {
                throw BaseResponse.Error(response)
            }
            return response
        }
    }

    companion object {
        const val TYPE_ERROR = "Error"
    }
}
