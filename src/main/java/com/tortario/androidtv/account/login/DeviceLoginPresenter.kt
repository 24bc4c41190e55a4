/*
 * Runs the on-device email and password sign-in step. The three GuidedActions are created when the
 * presenter is built, and their titles carry the state. The email and password titles hold what
 * the user typed, and the submit title shows progress or error text. onCreateActions publishes the
 * actions and may sign in at once with a recalled credential. A click on submit validates the
 * input and then calls login(). A successful request stores the session token, completes the step
 * and fires the optional pending intent.
 */
package com.tortario.androidtv.account.login

import android.app.PendingIntent
import android.content.Context
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.subscribeUsing
import com.ixtedex.common.rx2.toV2Single
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.factory.SmartLockHelper
import com.tortario.androidtv.R
import com.tortario.androidtv.account.register.GuidedActionHelper
import com.tortario.androidtv.ui.GuidedStepHelper
import com.tortario.common.api.user.UserApi
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class DeviceLoginPresenter(
    val context: Context,
    val pendingIntent: PendingIntent?,
    val helper: GuidedStepHelper,
    val api: UserApi,
    val userSessionManager: UserSessionManager,
    guidedActionHelper: GuidedActionHelper,
    val deviceLoginAnalytics: DeviceLoginAnalytics,
    val smartLockHelper: SmartLockHelper,
    val disposables: CompositeDisposable
) {

    /**
     * These are built once per presenter, so the list passed to onCreateActions and the titles
     * read by getErrorMessage() and login() are always the same objects.
     */
    internal val emailAction = guidedActionHelper.emailAction()
    internal val passwordAction = guidedActionHelper.passwordAction()
    internal val submitAction = guidedActionHelper.submitAction()

    fun onCreateGuidance(): (GuidanceStylist.Guidance) = GuidanceStylist.Guidance(
        /* title = */ context.getString(R.string.sign_in_by_device),
        /* description = */ context.getString(R.string.provide_login_information),
        /* breadcrumb = */ null,
        /* icon = */ null
    )

    fun onCreateActions(actions: MutableList<GuidedAction>) {
        actions.addAll(listOf(emailAction, passwordAction, submitAction))

        // A recalled credential calls login() directly, without getErrorMessage() or
        // loginSubmitted(), so that pair is never checked for blanks.
        smartLockHelper.requestCredentials()
            .loggingSubscribe("Error obtaining credentials", disposables) { credential ->
                emailAction.setTitle(credential.id)
                passwordAction.setTitle(credential.password)
                login()
            }

        // This call is not inside the credential callback, so the screen is tracked whether or not
        // a credential arrives.
        deviceLoginAnalytics.trackLoginScreen()
    }

    /**
     * Email is checked first, so when both fields are blank only the email prompt is returned.
     * Null means both titles are non-blank.
     */
    internal fun getErrorMessage() = emailAction.title.let {
        when {
            it.isNullOrBlank() -> context.getString(R.string.please_enter_email)

            passwordAction.title.isNullOrBlank() -> context.getString(R.string.please_enter_password)

            else -> null
        }
    }

    fun onGuidedActionClicked(action: GuidedAction) {
        // Only an action with id 2 is handled, and clicks on any other action do nothing here.
        if (action.id == 2L) {
            val errorMessage = getErrorMessage()
            if (errorMessage == null) {
                deviceLoginAnalytics.loginSubmitted()
                login()
            } else {
                displayErrorMessage(errorMessage)
            }
        }
    }

    internal fun login() {
        // The submit action is disabled before the request so it can't be clicked again while the
        // request runs. Only displayErrorMessage() enables it again.
        submitAction.setTitle(context.getString(R.string.logging_in))
        submitAction.setEnabled(false)
        helper.notifyActionChanged(submitAction)

        // If the title is null, toString() yields the text "null", which is sent as is.
        val email = emailAction.title.toString()
        val password = passwordAction.title.toString()

        // The request runs through scheduleInBackground. On success, the order is: store the
        // token, complete the step, save the credentials, then send the intent. On failure, the
        // stored credential is deleted and submit shows the error.
        api.loginWithEmail(email, password).toV2Single()
            .scheduleInBackground()
            .subscribeUsing({
                Timber.i("Successfully logged in with email and password")
                userSessionManager.sessionToken = it.data.session
                helper.onStepComplete()

                // The outcome of the save is only logged, and the next line sends the intent
                // without depending on it.
                smartLockHelper.saveCredentials(email, password).loggingSubscribe("Smartlock waiting for resolution of credentials, delaying launch of app")
                pendingIntent?.send()
            }, {
                Timber.e(it, "Failed to login with email and password")
                // Any error that reaches this callback deletes the pair, not only a rejected
                // password.
                smartLockHelper.deleteCredentials(email, password)
                displayErrorMessage(context.getString(R.string.invalid_credentials))
            })
    }

    /**
     * Calls setEnabled(true), the opposite of login()'s setEnabled(false), and must call notifyActionChanged so the change
     * is shown.
     */
    private fun displayErrorMessage(message: String) {
        submitAction.setEnabled(true)
        submitAction.setTitle(message)
        helper.notifyActionChanged(submitAction)
    }
}
