/*
 * Handles the result of a premium activation call that returns a single value. On success it
 * clears the user session and restarts the app through BootstrapActivity, passing it a one-shot
 * PendingIntent for WelcomeActivity. On error it logs the failure and classifies it as a session,
 * maintenance or default error. That type and the error code then choose the heading, message,
 * button text and request code for an ErrorActivity opened for a result. The subscription goes
 * into the shared CompositeDisposable, so the owner of that container can dispose it.
 */
package com.soltanex.android.tv.premium

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import com.boomerang.androidtv.R
import com.soltanex.android.tv.bootstrap.BootstrapActivity
import com.ixtedex.common.error.ErrorCode
import com.ixtedex.common.session.UserSessionManager
import com.google.gson.Gson
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.androidtv.error.ErrorType
import timber.log.Timber

class PremiumActivatedSubscriber(private val userSessionManager: UserSessionManager,
                                 private val gson: Gson,
                                 private val activity: Activity,
                                 private val compositeDisposable: CompositeDisposable) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        // Registering the disposable lets the owner of the shared container cancel this call along
        // with its other subscriptions.
        compositeDisposable.add(d)
    }

    override fun onSuccess(t: Any) {
        // The session is cleared before any navigation, so the app restarts with no session in
        // memory.
        userSessionManager.invalidateUserSession()

        val firstActivityToLaunch = WelcomeActivity.newIntent(activity)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        // FLAG_ONE_SHOT allows this PendingIntent to be sent only once, so WelcomeActivity can be
        // launched through it a single time.
        val pendingIntent = PendingIntent.getActivity(
                activity, 0, firstActivityToLaunch, PendingIntent.FLAG_ONE_SHOT)

        val bootstrapIntent = BootstrapActivity.newIntent(activity, pendingIntent)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        activity.startActivity(bootstrapIntent)
        // Finishing after the launch removes this screen from the back stack.
        activity.finish()
    }

    override fun onError(error: Throwable) {
        Timber.e(error, "Error purchasing premium")

        val errorType = determineErrorType(gson, error)

        // A null code marks a failure with no error code, which the helpers below treat as a
        // connection problem.
        val errorCode = ErrorCode.fromThrowable(error)

        val errorHeading = errorHeading(errorCode)
        val errorMessage = errorMessage(errorType, errorCode)
        val buttonText = buttonText(errorType)

        activity.startActivityForResult(
                ErrorActivity.newIntent(activity, errorHeading, errorMessage, buttonText),
                requestCode(errorType)
        )
    }

    private fun errorHeading(errorCode: String?): String {
        // Example: a null code gives the not_connected heading, and any non-null code gives
        // ruh_oh.
        return if (errorCode == null) {
            activity.getString(R.string.not_connected)
        } else {
            activity.getString(R.string.ruh_oh)
        }
    }

    // Session errors get their own request code; everything else is treated as retryable
    private fun requestCode(errorType: ErrorType): Int {
        return when (errorType) {
            ErrorType.SESSION -> 100
            else -> 101
        }
    }

    private fun errorMessage(
            errorType: ErrorType,
            errorCode: String?
    ): String {
        return when(errorType) {
            ErrorType.SESSION -> activity.getString(R.string.session_error)
            ErrorType.MAINTENANCE -> activity.getString(R.string.maintenance_error)
            else -> {
                // Only default errors reach this branch: a null code asks the user to check their
                // connection, while a code of, say, "500" is put into the something_went_wrong
                // text.
                if (errorCode == null) {
                    activity.getString(R.string.check_internet_connection)
                } else {
                    activity.getString(R.string.something_went_wrong, errorCode)
                }
            }
        }
    }

    private fun buttonText(errorType: ErrorType) = when (errorType) {
        ErrorType.SESSION -> activity.getString(R.string.got_it)
        else -> activity.getString(R.string.retry)
    }

    private fun determineErrorType(gson: Gson, throwable: Throwable) = when {
        // The session check runs first, so an error that is both a session and a maintenance error
        // is reported as SESSION.
        ErrorCode.isSessionError(gson, throwable) -> ErrorType.SESSION
        ErrorCode.isMaintenanceError(throwable) -> ErrorType.MAINTENANCE
        else -> ErrorType.DEFAULT
    }
}
