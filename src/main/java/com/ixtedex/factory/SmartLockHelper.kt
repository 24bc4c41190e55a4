/*
 * Wraps the Play services Credentials API for one activity. It builds and connects a
 * GoogleApiClient, then publishes the connected client through a BehaviorSubject, so a credential
 * request made before the connection waits for it. Saving and requesting credentials are exposed
 * as Rx streams. When Play services needs the user to confirm, a resolution screen is started and
 * the stream continues from the matching activity result supplied by the lifecycle publisher.
 * Three boolean flags record how far a request has gone and travel through saved instance state,
 * so a recreated activity resumes the flow instead of repeating it.
 */
package com.ixtedex.factory

import android.content.Intent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixtedex.common.activity.LifecyclePublisher
import com.ixtedex.common.reporting.error.ErrorReporter
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

class SmartLockHelper(
        private val activity: FragmentActivity,
        private val lifecyclePublisher: LifecyclePublisher
) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Replays the connected client to late subscribers, so a credential request started after
     * onConnected still receives it; it stays empty until the first connection.
     */
    private val apiClientConnectSubject: BehaviorSubject<GoogleApiClient> = BehaviorSubject.create()

    /**
     * Once true, a later requestCredentials call only listens for the activity result with request
     * code 3.
     */
    private var waitingForResolution: Boolean = false
    /**
     * Prevents a second credential request in the same activity lifetime; when true and not
     * waiting, requestCredentials returns a stream that never emits.
     */
    private var credentialsRequested: Boolean = false
    /**
     * True once the resolution screen for a request has been launched; handleSaveResult resets it
     * to false if launching fails.
     */
    private var requestResolved: Boolean = false

    private lateinit var apiClient: GoogleApiClient

    /**
     * Only ConnectionResult.SUCCESS counts; any other state, such as a required service update,
     * reads as unavailable.
     */
    val isGooglePlayServicesAvailable: Boolean
        get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS

    val isClientInitialized: Boolean
        get() = this::apiClient.isInitialized

    /**
     * Does nothing when Play services is missing, which leaves apiClient uninitialized; a second
     * call only logs a warning.
     */
    fun initializeCredentialsClient() {
        if (isGooglePlayServicesAvailable) {
            if (isClientInitialized) {
                Timber.w("SmartLockHelper was already initialized")
            } else {
                val googleApiClient = GoogleApiClient.Builder(activity)
                        .addConnectionCallbacks(this)
                        .enableAutoManage(activity, this)
                        .addApi(Auth.CREDENTIALS_API).build()

                // Connecting is asynchronous; onConnected later pushes the stored client into
                // apiClientConnectSubject.
                googleApiClient.connect()
                apiClient = googleApiClient
            }
        }
    }

    /**
     * Writes the three flags under the companion keys; restoreState reads the same keys, so both
     * must change together.
     */
    fun saveState(bundle: Bundle) {
        bundle.putBoolean(WAITING_FOR_RESOLUTION, waitingForResolution)
        bundle.putBoolean(CREDENTIALS_REQUESTED, credentialsRequested)
        bundle.putBoolean(REQUEST_RESOLVED, requestResolved)
    }

    /**
     * A null bundle means a fresh start, so the flags keep their false defaults.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            waitingForResolution = savedInstanceState.getBoolean(WAITING_FOR_RESOLUTION)
            credentialsRequested = savedInstanceState.getBoolean(CREDENTIALS_REQUESTED)
            requestResolved = savedInstanceState.getBoolean(REQUEST_RESOLVED)
        }
    }

    fun saveCredentials(username: String, password: String): Completable {
        // Locks orientation before the save so a resolution dialog does not restart the activity
        // mid-flow; the lock is released in doFinally below.
        fixOrientation()
        // Emits true when the flow is finished (saved, or failed with nothing more to try) and
        // false when a resolution screen was started and its result must be awaited. If Play
        // services is missing or the client is not connected, no value is emitted.
        return Single.create<Boolean> { subscriber ->
                if (isGooglePlayServicesAvailable && apiClient.isConnected) {
                    val credential = Credential.Builder(username).setPassword(password).build()
                    val result = Auth.CredentialsApi.save(apiClient, credential)
                    // The isDisposed check drops a result that arrives after the caller has
                    // unsubscribed.
                    result.setResultCallback { status ->
                        if (!subscriber.isDisposed) {
                            if (!status.isSuccess) {
                                Timber.i("Unable to Save for Smart Lock automatically")
                                if (status.hasResolution()) {
                                    try {
                                        Timber.i("Asking user to reconcile")
                                        // Request code 1 is the code that the flatMapCompletable
                                        // below waits for in activityResults.
                                        status.startResolutionForResult(activity, 1)
                                        subscriber.onSuccess(false)
                                    } catch (e: IntentSender.SendIntentException) {
                                        // If the resolution screen cannot be launched, the flow
                                        // counts as finished, since no activity result will
                                        // follow.
                                        subscriber.onSuccess(true)
                                        Timber.e(e, "Error reconciling")
                                    }

                                } else {
                                    subscriber.onSuccess(true)
                                    Timber.w("Failed to save credentials")
                                }
                            } else {
                                subscriber.onSuccess(true)
                                Timber.i("Smart Lock Save Successful")
                            }
                        }
                    }
                }
            }
                    .flatMapCompletable { isSuccessful ->
                        if (isSuccessful) {
                            ErrorReporter.reportEvent("SmartLock", "New Credentials Saved to SmartLock")
                            Completable.complete()
                        } else {
                            // Completes once the save resolution activity returns its result
                            lifecyclePublisher.activityResults(1)
                                    .firstElement()
                                    .ignoreElement()
                        }
                    }
                    .doFinally { activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR }
    }

    /**
     * Does nothing when the client is missing, Play services is unavailable or the client is
     * disconnected; the outcome is only logged, by CredentialDeleteCallback.
     */
    fun deleteCredentials(username: String, password: String) {
        if (isClientInitialized && isGooglePlayServicesAvailable) {
            if (apiClient.isConnected) {
                val credential = Credential.Builder(username).setPassword(password).build()
                Auth.CredentialsApi.delete(apiClient, credential)
                        .setResultCallback(CredentialDeleteCallback())
            }
        }
    }

    /**
     * Publishes the stored client, which starts the request for any pending requestCredentials
     * subscriber.
     */
    override fun onConnected(bundle: Bundle?) {
        apiClientConnectSubject.onNext(apiClient)
        Timber.i("Google API Client connected")
    }

    /**
     * Sets requestResolved before launching, so the flag is already true when the caller checks it
     * straight after. A launch failure resets it, which makes the caller emit an error. Request
     * code 3 matches the activity result stream in requestCredentials.
     */
    private fun handleSaveResult(status: Status) {
        try {
            requestResolved = true
            status.startResolutionForResult(activity, 3)
        } catch (e: IntentSender.SendIntentException) {
            requestResolved = false
            Timber.e(e, "STATUS: Failed to send resolution")
        }

    }

    override fun onConnectionSuspended(i: Int) {
        Timber.i("Google API Client connection suspended with cause: %s", i)
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.i("Google API Client connection failed with result: %s", connectionResult)
    }

    /**
     * Picks one of three paths from the flags. Example: on a first call with all flags false, it
     * sets credentialsRequested, waits for the connection and sends the request. On
     * RESOLUTION_REQUIRED it launches the picker and switches to result code 3. After recreation
     * with waitingForResolution restored to true, the same call returns only that result stream.
     */
    fun requestCredentials(): Observable<Credential> {
        if (isGooglePlayServicesAvailable) {
            // IntentCredentialExtractor turns each result Intent for code 3 into its Credential.
            val activityResultCredentialObservable = lifecyclePublisher.activityResults(3)
                    .flatMap(IntentCredentialExtractor)

            var credentialObservable: Observable<Credential>

            if (waitingForResolution) {
                return activityResultCredentialObservable
            } else if (!credentialsRequested) {
                credentialsRequested = true
                // lift turns each connected client into one credential request; whether the
                // emitted value is null tells the flatMap below if a credential arrived directly.
                credentialObservable = apiClientConnectSubject
                        .lift(object : ObservableOperator<Credential?, GoogleApiClient> {

                            override fun apply(observer: Observer<in Credential?>): Observer<in GoogleApiClient> {
                                return object : Observer<GoogleApiClient> {
                                    override fun onSubscribe(d: Disposable) {
                                        observer.onSubscribe(d)
                                    }

                                    override fun onNext(googleApiClient: GoogleApiClient) {
                                        val request = CredentialRequest.Builder()
                                                .setPasswordLoginSupported(true)
                                                .build()
                                        Auth.CredentialsApi.request(apiClient, request).setResultCallback { credentialRequestResult ->
                                            val status = credentialRequestResult.status
                                            // Success delivers the credential at once;
                                            // RESOLUTION_REQUIRED goes through the picker;
                                            // SIGN_IN_REQUIRED and any other code end the stream
                                            // with an error.
                                            if (status.isSuccess) {
                                                observer.onNext(credentialRequestResult.credential)
                                            } else if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                                                // When requestResolved is already true, for example
                                                // after restoreState, the picker is not launched
                                                // again, yet null is still emitted.
                                                if (!requestResolved) {
                                                    this@SmartLockHelper.handleSaveResult(status)
                                                }
                                                // A null credential means the result arrives later through the activity result
                                                if (requestResolved) {
                                                    observer.onNext(null)
                                                } else {
                                                    observer.onError(IllegalStateException("Unable to start SmartLock resolution"))
                                                }
                                            } else if (status.statusCode == CommonStatusCodes.SIGN_IN_REQUIRED) {
                                                observer.onError(IllegalStateException("Unable to retrieve login credentials via SmartLock"))
                                            } else {
                                                observer.onError(IllegalStateException("Unexpected Credentials API Status Code: " + status.statusCode))
                                            }
                                        }
                                    }

                                    override fun onError(e: Throwable) {

                                    }

                                    override fun onComplete() {
                                        observer.onComplete()
                                    }
                                }
                            }
                        })
                        .flatMap { credential ->
                            if (credential == null) {
                                // Recording this before switching streams lets saveState keep it,
                                // so a recreated activity's requestCredentials goes straight to
                                // the activity result stream.
                                waitingForResolution = true
                                activityResultCredentialObservable
                            } else {
                                Observable.just<Credential>(credential)
                            }
                        }

                return credentialObservable
            }

            // Reached when a request was already made and is not waiting on a resolution; the
            // stream never emits or completes.
            return Observable.never()
        } else {
            return Observable.never()
        }
    }

    /**
     * Returns silently without Play services. Otherwise it reads apiClient directly, so
     * initializeCredentialsClient must have run first, and a disconnected client raises
     * IllegalStateException.
     */
    fun disableAutoSignIn() {
        if (!isGooglePlayServicesAvailable) {
            return
        }
        if (apiClient.isConnected) {
            Auth.CredentialsApi.disableAutoSignIn(apiClient)
        } else {
            throw IllegalStateException("SmartLockHelper was not initialized")
        }
    }

    // Locks the current orientation so a resolution dialog does not restart the activity
    private fun fixOrientation() {
        // Portrait maps to sensor portrait, so the device may still turn 180 degrees; any other
        // value, including square or undefined, maps to sensor landscape.
        val orientation = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        else
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        activity.requestedOrientation = orientation
    }

    /**
     * Only reports and logs the outcome of a deletion; nothing is passed back to the caller of
     * deleteCredentials.
     */
    private class CredentialDeleteCallback : ResultCallback<Status> {
        override fun onResult(status: Status) {
            onDeleteResult(status)
        }

        fun onDeleteResult(status: Status) {
            if (status.isSuccess) {
                ErrorReporter.reportEvent("SmartLock", "Credentials Deleted from SmartLock")
                Timber.i("Credentials deleted from SmartLock successfully")
            } else {
                Timber.i("Unable to delete Credentials from SmartLock")
            }
        }
    }

    /**
     * Used with flatMap, so each result Intent yields one Credential read from the
     * Credential.EXTRA_KEY extra.
     */
    private object IntentCredentialExtractor: Function<Intent, Observable<Credential>> {
        override fun apply(intent: Intent): Observable<Credential> =
                Observable.just(intent.getParcelableExtra<Credential>(Credential.EXTRA_KEY))
    }

    /**
     * Bundle keys shared by saveState and restoreState.
     */
    companion object {

        private val WAITING_FOR_RESOLUTION = "waiting_for_resolution"
        private val CREDENTIALS_REQUESTED = "credentials_requested"
        private val REQUEST_RESOLVED = "request_resolved"
    }
}
