/*
 * Exposes the manager's current session to Dagger as Optional values for the session, its user and
 * its premium information. With no scope annotation, each injection reads the manager's state at
 * that moment, and an absent session yields absent user and premium values.
 */
package com.ixtedex.common.session

import com.ixtedex.common.optional.Optional
import com.ixtedex.common.models.premium.PremiumInformation
import com.tortario.common.api.user.model.user.User
import dagger.Module
import dagger.Provides

@Module
class UserSessionModule {

    @Provides
    fun provideOptionalUserSession(userSessionManager: UserSessionManager) : Optional<UserSession> {
        return userSessionManager.currentSession
    }

    @Provides
    fun provideUser(userSession: Optional<UserSession>): Optional<User> {
        return if(userSession.isPresent) userSession.get().user else Optional.absent()
    }

    @Provides
    fun providePremiumInformation(userSession: Optional<UserSession>): Optional<PremiumInformation> {
        return if(userSession.isPresent) Optional.of(userSession.get().premiumInformation)
        else Optional.absent()
    }
}
