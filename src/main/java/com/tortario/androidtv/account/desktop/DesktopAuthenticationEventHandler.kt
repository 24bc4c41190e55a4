/*
 * Drives short-code sign-in: it requests a code and publishes it through the view model. It then
 * polls device login with that code until the user links it, stores the returned secret as the
 * session token, and hands over to LaunchActivity. Polling starts only from the code request's
 * success. Every subscription goes into the composite disposable that the activity disposes in
 * onDestroy. Failures show up as localized text in errorText.
 */
package com.tortario.androidtv.account.desktop

import android.app.Activity
import com.ixtedex.common.api.Api5
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.subscribeUsing
import com.ixtedex.common.session.UserSessionManager
import com.tortario.androidtv.R
import com.tortario.androidtv.launch.LaunchActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiPredicate
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import retrofit2.HttpException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DesktopAuthenticationEventHandler @Inject constructor(
        val api: Api5,
        val viewModel: DesktopAuthenticationViewModel,
        val activity: Activity,
        val sessionManager: UserSessionManager,
        val compositeDisposable: CompositeDisposable
) {
    /**
     * Loading stays shown until either callback clears it; a success also clears earlier error
     * text, so a repeat call after a failure resets the screen.
     */
    fun getShortCode() {
        viewModel.isLoading.set(true)

        api.getShortCode()
            .scheduleInBackground()
            .subscribeUsing(
                onSuccess = { shortCodeResponse ->
                    val shortCode = shortCodeResponse.shortCode

                    Timber.d("Successfully received short code: $shortCode")

                    viewModel.isLoading.set(false)
                    viewModel.errorText.set(null)
                    viewModel.shortCode.set(shortCode)

                    startPolling(shortCode)
                },
                onError = {
                    viewModel.isLoading.set(false)
                    viewModel.errorText.set(activity.getString(R.string.error_retrieving_code))
                }
            )
            .addTo(compositeDisposable)
    }

    private fun startPolling(shortCode: String) {
        // Each result, errors included because delayError is true, is held back five seconds.
        // Retry resubscribes the whole chain, delay included, so after a 401 a new request goes
        // out roughly every five seconds; for example, two 401s then a success make three requests
        // and about fifteen seconds of delay. Any other error ends polling and only sets
        // errorText. On success, the calling intent's pending intent, possibly null, is passed to
        // LaunchActivity.
        api.deviceLogin(shortCode)
            .delay(POLL_INTERVAL.toLong(), TimeUnit.SECONDS, true)
            .retry(UnlinkedCodeErrorPredicate.instance)
            .scheduleInBackground()
            .subscribeUsing(
                onSuccess = { response ->
                    sessionManager.sessionToken = response.secret

                    Timber.d("Successfully logged in via short code")

                    val callingIntent = activity.intent
                    val pendingIntent = DesktopAuthenticationActivity.getPendingIntent(callingIntent)

                    activity.startActivity(LaunchActivity.newIntent(activity, pendingIntent))
                    activity.finish()
                },
                onError = { throwable ->
                    Timber.e(
                            throwable,
                            "Device registration returned an unexpected error, " +
                                    "prompting user to retry"
                    )

                    viewModel.errorText.set(activity.getString(R.string.something_went_wrong_with_code))
                })
                .addTo(compositeDisposable)
    }

    internal class UnlinkedCodeErrorPredicate : BiPredicate<Int, Throwable> {
        /**
         * Retries only an HTTP 401, which is logged as a code not yet linked; the attempt count is
         * ignored, so retries have no limit.
         */
        override fun test(integer: Int, throwable: Throwable): Boolean {
            if (throwable is HttpException &&
                    throwable.code() == 401) {
                Timber.d("User has not yet linked code, continuing to poll...")
                return true
            }

            return false
        }

        companion object {
            val instance = UnlinkedCodeErrorPredicate()
        }
    }

    companion object {
        private val POLL_INTERVAL = 5 //seconds
    }
}
