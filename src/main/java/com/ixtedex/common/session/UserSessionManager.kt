/*
 * Keeps the signed-in user's session in memory and mirrors it as JSON in SharedPreferences, along
 * with a session token, an expiry timestamp and a one-day temporary premium grant tied to a
 * username. The in-memory session is loaded from preferences at construction, replaced by
 * setUserSession and cleared by logout. Validity is judged separately, from the stored expiry time
 * and the network state. Setting a token or calling invalidateUserSession pulls the expiry back to
 * now, so isSessionValidAndInitiated is false while online until persistUserSession pushes it
 * eight hours ahead again.
 */
package com.ixtedex.common.session

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.text.TextUtils
import com.ixtedex.common.extensions.PreferenceStringDelegate
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.logging.AppLogger
import com.ixtedex.common.models.premium.PremiumInformation
import com.ixtedex.common.models.premium.PremiumProfile
import com.google.gson.Gson
import com.tortario.common.api.user.model.user.User
import timber.log.Timber
import org.joda.time.DateTime
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UserSessionManager @Inject constructor(
        private val prefs: SharedPreferences,
        private val connectivityManager: ConnectivityManager,
        private val gson: Gson,
        private val logoutNotifier: LogoutNotifier) {

    /**
     * Filled from preferences when the manager is built, so a session saved earlier is available
     * at once; null when nothing is saved or the JSON cannot be parsed.
     */
    private var currentUserSession: UserSession? = getSavedUserSession()

    companion object {
        const val BLANK = ""
        private const val CURRENT_SESSION = "current_session"
        private const val GOOGLE_PLAY_PURCHASE_COMPLETE = "google_purchase_complete"
        const val SESSION_EXPIRE_TIME = "session_expire_time"
        private const val SESSION_TOKEN = "dfs"
        const val TEMP_PREMIUM_START_TIME = "temp_premium_start_time"
        private const val TEMP_PREMIUM_USERNAME = "temp_premium_username"
        private val TEMP_PREMIUM_VALIDITY_DURATION = TimeUnit.DAYS.toMillis(1)
        private val SESSION_VALIDITY_DURATION = TimeUnit.HOURS.toMillis(8)
    }

    /**
     * Reads preferences on every call, not currentUserSession, so callers see the last persisted
     * state even if the in-memory copy has changed since.
     */
    private fun getSavedUserSession(): UserSession? {
        if (prefs.contains(CURRENT_SESSION)) {
            try {
                return gson.fromJson(prefs.getString(CURRENT_SESSION, null), UserSession::class.java)
            } catch (e: Exception) {
                Timber.d(e, "Failed to load saved user session")
                return null
            }
        }
        return null
    }

    private fun isSessionInitiated(): Boolean {
        return currentUserSession != null
    }

    // Valid while the stored expiry time lies ahead, or whenever the device is offline
    private fun isSessionValid(): Boolean {
        // With no stored expiry the default of 0 is always in the past, so only the offline branch
        // can make the session valid.
        val validSession = DateTime.now().millis < prefs.getLong(SESSION_EXPIRE_TIME, 0)
        // A null active network counts as offline.
        val offline = !(connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false)

        return validSession || offline
    }

    val isSessionValidAndInitiated: Boolean
        get() {
            return isSessionInitiated() && isSessionValid()
        }

    var sessionToken: String?
        get() {
            return prefs.getString(SESSION_TOKEN, null)
        }
        @SuppressLint("ApplySharedPref")
        set(token) {
            // commit writes synchronously, so the token is stored before the expiry is reset; any
            // new token makes the current session count as expired while online.
            prefs.edit().putString(SESSION_TOKEN, token).commit()
            invalidateUserSession()
        }

    val currentUserId: String?
        get() {
            return currentSession.run {
                // Yields null when either the session or its user is absent.
                val currentUser = if (isPresent && get().user.isPresent) get().user.get() else null
                currentUser?.id
            }
        }

    fun hasSessionToken(): Boolean {
        return !TextUtils.isEmpty(sessionToken)
    }

    fun currentUserOrNull(): User? {
        return currentUserSession?.user?.orNull()
    }

    fun setUserSession(userSession: UserSession) {
        currentUserSession = userSession

        currentUserSession?.let{ loadedSession ->
            val user = loadedSession.user
            // A user still inside their temporary premium day gets premium and downloads switched
            // on in the stored copy, whatever the incoming session says.
            if (user.isPresent && isUserTemporaryPremium(user.get().username)) {
                val premiumResource = loadedSession.premiumInformation.premiumResource.copy(isPremium = true, hasDownloads = true)
                currentUserSession = loadedSession.copy(premiumInformation = PremiumInformation.newInstance(premiumResource))
            }
        }

        persistUserSession()
    }

    fun persistUserSession() {
        val userSessionJson = gson.toJson(currentUserSession)

        prefs.edit()
                .putString(CURRENT_SESSION, userSessionJson)
                .putLong(SESSION_EXPIRE_TIME, Date().time + SESSION_VALIDITY_DURATION)
                .apply()
    }

    private fun setTempPremium(username: String) {
        prefs.edit()
                .putString(TEMP_PREMIUM_USERNAME, username)
                .putLong(TEMP_PREMIUM_START_TIME, System.currentTimeMillis())
                .remove(GOOGLE_PLAY_PURCHASE_COMPLETE)
                .apply()
    }

    fun setCurrentUserToTemporaryPremium() {
        // Uses the persisted session rather than the in-memory one, and does nothing when there is
        // no saved session, user or username.
        val loadedSession = getSavedUserSession()
        loadedSession?.user?.orNull()?.username?.let { userName ->
            setTempPremium(userName)
        }
    }

    fun removeTempPremiumFromCurrentUser() {
        prefs.edit()
            .remove(TEMP_PREMIUM_USERNAME)
            .remove(TEMP_PREMIUM_START_TIME)
            .apply()
    }

    fun isUserTemporaryPremium(username: String): Boolean {
        val savedStart = prefs.getLong(TEMP_PREMIUM_START_TIME, 0)
        // Example: a grant started 23 hours ago passes and one started 25 hours ago fails; with no
        // saved start the default of 0 puts the elapsed time far beyond one day.
        val stillOnTemporaryPremium = savedStart != -1L &&
                System.currentTimeMillis() - savedStart < TEMP_PREMIUM_VALIDITY_DURATION
        val savedUsername by PreferenceStringDelegate(prefs, TEMP_PREMIUM_USERNAME, BLANK)

        return stillOnTemporaryPremium && savedUsername == username
    }

    @SuppressLint("ApplySharedPref")
    fun invalidateUserSession() {
        // Setting the expiry to the current instant makes the next isSessionValid check fail
        // unless the device is offline, and commit makes the change visible before the caller
        // continues.
        prefs.edit().putLong(SESSION_EXPIRE_TIME, Date().time).commit()
    }

    fun hasSession(): Boolean {
        return !TextUtils.isEmpty(sessionToken)
    }

    val currentSession: Optional<UserSession>
        get() = Optional.fromNullable(currentUserSession)

    fun isUserPremium() = currentSession.orNull()?.isUserPremium ?: false

    val isLoggedIn: Boolean
        get() = currentSession.orNull()?.isLoggedIn ?: false

    fun logout() {
        AppLogger.log("User logged out")
        // The notifier is called before preferences and the in-memory session are cleared, so it
        // still receives the departing user.
        logoutNotifier.notifyOfLogout(currentUserOrNull())

        prefs.edit()
                .remove(SESSION_TOKEN)
                .remove(CURRENT_SESSION)
                .remove(SESSION_EXPIRE_TIME)
                .apply()

        // After this currentSession is absent, so isLoggedIn and isUserPremium report false.
        currentUserSession = null
    }

    /**
     * A new session is rejected only when a saved premium profile exists and the new one either
     * has no profile or carries a different userGuid; with no saved profile any session is
     * accepted.
     */
    fun isNewSessionValid(newSession: UserSession) : Boolean {
        val savedSession = getSavedUserSession()
        val savedProfile: PremiumProfile? = savedSession?.premiumInformation?.premiumProfile
        val loadedProfile: PremiumProfile? = newSession.premiumInformation.premiumProfile
        return if(savedProfile != null) {
            if(loadedProfile == null)
                false
            else
                savedProfile.userGuid == loadedProfile.userGuid
        } else {
            //when there is no saved profile
            true
        }
    }
}
