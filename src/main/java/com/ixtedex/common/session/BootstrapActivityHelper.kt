/*
 * Builds a fresh user session and keeps it only if the session manager accepts it. On an
 * IOException it falls back to the stored session, and whichever session results is saved again as
 * the current one.
 */
package com.ixtedex.common.session

import com.ixtedex.common.rx2.scheduleInBackground
import io.reactivex.Single
import java.io.IOException

class BootstrapActivityHelper(private val sessionBootstrap: SessionBootstrap, private val sessionManager: UserSessionManager) {

    fun loadSession(): Single<UserSession> {
        val sessionSingle = scheduleInBackground(sessionBootstrap.createSession()
                .flatMap { session ->
                    if (sessionManager.isNewSessionValid(session)) {
                        Single.just(session)
                    } else {
                        // A rejected session becomes InvalidSessionException, which is not an
                        // IOException, so the fallback below passes it on unchanged.
                        Single.error(InvalidSessionException())
                    }
                }
                // On network failure fall back to the session that is already stored
                .onErrorResumeNext { throwable ->
                    if (throwable is IOException && sessionManager.currentSession.isPresent) {
                        Single.just(sessionManager.currentSession.get())
                    } else {
                        Single.error(throwable)
                    }
                }.doOnSuccess { session -> sessionManager.setUserSession(session) })

        return sessionSingle
    }

}
