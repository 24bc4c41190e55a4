/*
 * Runs a Leanback guided-step form that creates an account from an email and password, then signs
 * the user in. The host screen gets its guidance text and three actions from this class, and
 * forwards clicks to it. A submit click checks the fields locally, then sends a registration
 * request followed by a login request off the main thread. The submit action also works as the
 * status line. Each change to its title or enabled flag must be followed by
 * `helper.notifyActionChanged` so the list shows it. On success the session token is stored and
 * the step completes. On failure the error is turned into a message in that title.
 */
package com.tortario.androidtv.account.register

import android.content.Context
import android.os.Build
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.ixtedex.common.auth.RegistrationErrorHandler
import com.ixtedex.common.models.premium.Product
import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.subscribeUsing
import com.ixtedex.common.rx2.toV2Single
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.factory.SmartLockHelper
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.R
import com.tortario.androidtv.ui.GuidedStepHelper
import com.tortario.common.api.user.UserApi
import com.tortario.common.device.DeviceIdHelper
import timber.log.Timber

class DeviceRegisterPresenter(private val context: Context,
                              val helper: GuidedStepHelper,
                              val api: UserApi,
                              val userSessionManager: UserSessionManager,
                              private val deviceRegistrationAnalytics: DeviceRegistrationAnalytics,
                              guidedActionHelper: GuidedActionHelper,
                              val product: Product?,
                              val smartLockHelper: SmartLockHelper,
                              val deviceIdHelper: DeviceIdHelper,
                              val analyticsHelper: AnalyticsHelper) {
    /**
     * Built once per presenter. The email and password actions hold the user's typed text in their
     * titles, and `register` reads it from there.
     */
    internal val emailAction: GuidedAction = guidedActionHelper.emailAction()
    internal val passwordAction: GuidedAction = guidedActionHelper.passwordAction()
    internal val submitAction: GuidedAction = guidedActionHelper.submitAction()

    fun onCreateGuidance(): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(context.getString(R.string.register_by_device),
                context.getString(R.string.provide_account_information), null, null)
    }

    fun onCreateActions(actions: MutableList<GuidedAction>) {
        actions.addAll(listOf(emailAction, passwordAction, submitAction))
    }

    /**
     * Only the submit click is acted on. A local validation message stops the request from being
     * sent, and `register` runs only when `getErrorMessage` returns null.
     */
    fun onGuidedActionClicked(action: GuidedAction) {
        if (action.id == GuidedActionHelper.ACTION_SUBMIT) {
            val errorMessage: String? = getErrorMessage()

            errorMessage?.let {
                this.displayErrorMessage(errorMessage)
            } ?: register()
        }
    }

    /**
     * Enables submit again so the user can retry after any error.
     */
    private fun displayErrorMessage(message: String) {
        submitAction.setEnabled(true)
        submitAction.setTitle(message)
        helper.notifyActionChanged(submitAction)
    }

    /**
     * Submit stays disabled while the request runs, so a second submit cannot start until the
     * error path enables it again.
     */
    fun register() {
        deviceRegistrationAnalytics.trackRegistrationSubmitted()
        submitAction.setTitle(context.getString(R.string.registering))
        submitAction.setEnabled(false)
        helper.notifyActionChanged(submitAction)

        val email: String = emailAction.title.toString()
        val password: String = passwordAction.title.toString()

        val registerWithEmail = api.registerWithEmailAndOptInV2(
            email,
            password,
            false,
            analyticsHelper.getAnalyticsUserId(),
            deviceIdHelper.isLimitAdTrackingEnabled(),
            deviceIdHelper.advertisingId,
            deviceIdHelper.getDeviceId(),
            Build.MANUFACTURER,
            Build.MODEL,
            Build.DEVICE,
            OS_NAME.toLowerCase(),
            OS_NAME,
            Build.VERSION.RELEASE
        )
        // Built here but not started until `andThen` subscribes to it.
        val loginWithEmail = api.loginWithEmail(email, password)

        // Login starts only after registration completes without error. A registration failure
        // skips login and goes straight to the error callback.
        val registerAndLoginSingle = registerWithEmail.andThen(loginWithEmail.toV2Single())

        registerAndLoginSingle.scheduleInBackground().subscribeUsing(
            {
                deviceRegistrationAnalytics.trackAccountCreated()
                deviceRegistrationAnalytics.trackRegistrationSuccess(product)
                // The session token is stored before `onStepComplete`, so the session exists by
                // the time the step ends.
                userSessionManager.sessionToken = it.user.session
                helper.onStepComplete()

                // Saving credentials runs on its own. A failure is only logged and does not undo
                // the completed step.
                smartLockHelper.saveCredentials(email, password).loggingSubscribe("Error saving creds to smartlock")
            },
            {
                Timber.e(it, "Failed to register with email and password")
                deviceRegistrationAnalytics.trackRegistration(it)
                // A null parse result, or one with no flag set, falls back to the generic
                // registering error.
                val registrationError = RegistrationErrorHandler().parseRegistrationError(it)
                // A null parse result, or one with no matching flag, shows the generic
                // registering error so the submit action is enabled again.
                if (registrationError != null && registrationError.hasErrors()) {
                    if (!parseErrorResponse(registrationError)) {
                        displayErrorMessage(context.getString(R.string.error_registering))
                    }
                } else {
                    displayErrorMessage(context.getString(R.string.error_registering))
                }
            }
        )
    }

    /**
     * Returns true when it has shown a message. The flags are checked in a fixed order: existing
     * user, then email, then password. For example, with both `emailError` and `passwordError`
     * set, only the invalid email message is shown.
     */
    private fun parseErrorResponse(registrationError: RegistrationErrorHandler.RegistrationError): Boolean {
        if (registrationError.userExistsAlready) {
            displayErrorMessage(context.getString(R.string.user_already_exists))
            return true
        }

        if (registrationError.emailError) {
            displayErrorMessage(context.getString(R.string.invalid_email))
            return true
        }

        if (registrationError.passwordError) {
            var errorMessage = context.getString(R.string.invalid_password)

            // When the password is too short, that message replaces the general invalid password
            // text.
            if (registrationError.passwordTooShort!!) {
                errorMessage = context.getString(R.string.password_too_short)
            }

            displayErrorMessage(errorMessage)

            return true
        }

        return false
    }

    /**
     * Returns the first missing field, checking email before password. A title of only spaces
     * counts as missing. Null means both fields are filled.
     */
    internal fun getErrorMessage(): String? {
        if (emailAction.title.isNullOrBlank()) {
            return context.getString(R.string.please_enter_email)
        }

        if (passwordAction.title.isNullOrBlank()) {
            return context.getString(R.string.please_enter_password)
        }

        return null
    }

    companion object {
        /**
         * Sent to the API twice: lowercased as "android" and unchanged as "Android".
         */
        private const val OS_NAME = "Android"
    }
}
