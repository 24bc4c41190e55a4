/*
 * Checks how errors become short user-facing codes, which errors count as a lost session, and
 * which registration fields a rejected signup names. Every HTTP case is a Retrofit HttpException
 * from the http helper, so only the status and JSON body vary; plain exceptions cover the non-HTTP
 * branches.
 */
package com.ixtedex.common.error

import com.ixtedex.common.auth.RegistrationErrorHandler
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * The error codes shown to the user, session errors, and registration field errors.
 */
class ErrorCodeTest {

    /**
     * Wraps a Retrofit error Response with the given status and a JSON body. The body defaults to
     * an empty object so a test can vary only the status; it matters only where the code reads the
     * errors array.
     */
    private fun http(status: Int, body: String = "{}") =
            HttpException(Response.error<Any>(status, ResponseBody.create(MediaType.parse("application/json"), body)))

    @Test
    fun errorsMapToTheirCodes() {
        assertEquals("M", ErrorCode.fromThrowable(http(503)))
        assertEquals("CG", ErrorCode.fromThrowable(http(451)))
        assertEquals("H4", ErrorCode.fromThrowable(http(404)))
        assertEquals("H5", ErrorCode.fromThrowable(http(500)))
        assertEquals("CN", ErrorCode.fromThrowable(NullPointerException()))
        assertEquals("CO", ErrorCode.fromThrowable(IllegalStateException()))
        // An IOException gets no code at all, so callers must handle null rather than expect a
        // fallback code.
        assertNull(ErrorCode.fromThrowable(IOException()))
        assertTrue(ErrorCode.isMaintenanceError(http(503)))
    }

    @Test
    fun sessionErrorsAre401OrAnExpiredInvalidOrUnknownUser() {
        // A 401 is a session error whatever its body. Other statuses count only when the errors
        // array names SESSION_EXPIRED or USER_NOT_FOUND, as the 400 carrying VALUE_TOO_SHORT
        // shows.
        assertTrue(ErrorCode.isSessionError(null, http(401)))
        assertTrue(ErrorCode.isSessionError(null, http(400, """{"errors":[{"code":"SESSION_EXPIRED"}]}""")))
        assertTrue(ErrorCode.isSessionError(null, http(404, """{"errors":[{"code":"USER_NOT_FOUND"}]}""")))
        assertFalse(ErrorCode.isSessionError(null, http(400, """{"errors":[{"code":"VALUE_TOO_SHORT"}]}""")))
        assertFalse(ErrorCode.isSessionError(null, IOException()))
    }

    @Test
    fun registrationErrorsNameTheRejectedFields() {
        val handler = RegistrationErrorHandler()
        // Failures that are not HTTP errors give null, not an error with every flag false.
        assertNull(handler.parseRegistrationError(IOException()))

        // Each entry pairs a code with a field pointer. The /email entry sets both emailTaken and
        // emailError, the /password entry sets passwordError and passwordTooShort, and flags for
        // fields not named stay false.
        val error = handler.parseRegistrationError(http(400,
                """{"errors":[{"code":"EMAIL_ADDRESS_TAKEN","field":"/email"},{"code":"VALUE_TOO_SHORT","field":"/password"}]}"""))!!
        assertTrue(error.emailTaken)
        assertTrue(error.emailError)
        assertTrue(error.passwordError)
        assertEquals(true, error.passwordTooShort)
        assertFalse(error.usernameTaken)
        assertFalse(error.userExistsAlready)
    }
}
