package com.ixtedex.common.auth

import com.ixtedex.common.models.user.ErrorResponse
import java.io.IOException
import retrofit2.HttpException

/**
 *
 * RegistrationErrorHandler turns errors from a registration API call into a RegistrationError,
 * which tells which fields (username, email, password) were rejected.
 *
 */
class RegistrationErrorHandler() {


    /**
     * A RegistrationError is considered a representation of an error, that:
     * - contains helper methods to determine which fields contain errors
     * - if API returns a body of type ErrorResponse, it will contain the error code
     *
     * therefore, parseRegistrationError() will only return a RegistrationError if the exception is an HttpException wrapping an API error
     */
    fun parseRegistrationError(error: Throwable): RegistrationError? {

        // Only HTTP failures produce a RegistrationError; network I/O failures and any other
        // throwable give null.
        when (error) {
            is IOException -> return null
            is HttpException -> {
                // Any HTTP status is wrapped here, so callers must check the flags to see whether
                // a field was rejected.
                return RegistrationError(error)
            }
        }
        return null

    }


    class RegistrationError(error: Throwable) {

        val isHandledError: Boolean
        val errorResponse: ErrorResponse?
        val userExistsAlready: Boolean
        val usernameTaken: Boolean
        val usernameError: Boolean
        val emailTaken: Boolean
        val emailError: Boolean
        val passwordError: Boolean
        val passwordTooShort: Boolean?

        init {

            // False only when constructed directly with a non-HTTP throwable; then every flag is
            // false and passwordTooShort is null.
            isHandledError = error is HttpException
            errorResponse = if (isHandledError) ErrorResponse.fromHttpException(error as HttpException) else null

            // The "taken" flags match by error code and the "error" flags by field path, so one
            // response can set both for the same field.
            userExistsAlready = errorResponse?.getErrorForCode("USER_ALREADY_EXISTS") != null
            usernameTaken = errorResponse?.getErrorForCode("USERNAME_UNAVAILABLE") != null
            usernameError = errorResponse?.getErrorForField("/username") != null
            emailTaken = errorResponse?.getErrorForCode("EMAIL_ADDRESS_TAKEN") != null
            emailError = errorResponse?.getErrorForField("/email") != null

            passwordError = errorResponse?.getErrorForField("/password") != null
            // null when there is no password error at all
            passwordTooShort = errorResponse?.getErrorForField("/password")?.let { it.code == "VALUE_TOO_SHORT" }

        }

        fun hasErrors() = userExistsAlready || usernameTaken || usernameError || emailTaken || emailError || passwordError

    }
}
