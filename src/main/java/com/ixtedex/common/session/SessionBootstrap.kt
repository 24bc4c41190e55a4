/*
 * Assembles a UserSession from four remote lookups. Premium information is fetched first, then the
 * product catalog and premium subscriptions derived from it are combined with the user profile and
 * consumer config. A temporary premium flag kept by the session manager can upgrade a non-premium
 * user, and that flag is cleared once the server already reports premium.
 */
package com.ixtedex.common.session

import com.ixtedex.common.api.Api5
import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.models.api5.ConsumerConfig
import com.ixtedex.common.models.premium.CatalogResponse
import com.ixtedex.common.models.premium.PremiumInformation
import com.ixtedex.common.models.premium.PremiumSubscription
import com.ixtedex.common.rx2.toV2Single
import com.ixtedex.common.session.catalog.CatalogHelper
import com.tortario.common.api.user.UserApi
import com.tortario.common.api.user.model.user.User
import io.reactivex.Single
import io.reactivex.functions.Function4
import java.util.Locale

class SessionBootstrap(private val userSessionManager: UserSessionManager, private val api5: Api5, private val userApi: UserApi, private val appConfig: AppConfig, private val catalogHelper: CatalogHelper) {
    private fun getConsumerConfig(): Single<ConsumerConfig> {
        // The config is requested for the app's consumer key and the country code of the device's
        // default locale.
        return api5.getConsumerConfig(appConfig.consumerKey, Locale.getDefault().country)
    }

    private fun getUser(): Single<Optional<User>> {
        // The profile is fetched only once the user has a session token; otherwise the user is
        // absent and the session is built with a null user.
        return if (userSessionManager.hasSession()) {
            userApi.getUserProfile().toV2Single().map { Optional.of(it) }
        } else {
            Single.just(Optional.absent())
        }
    }

    fun createSession(): Single<UserSession> {

        // Premium information must arrive first because the catalog and subscription requests take
        // it as input. zip emits only after all four sources succeed, and an error from any one of
        // them fails the whole session.
        return catalogHelper.getPremiumInformation().flatMap { premiumInformation ->
            Single.zip(catalogHelper.getProductCatalog(premiumInformation),
                    getUser(),
                    catalogHelper.getPremiumSubscriptions(premiumInformation),
                    getConsumerConfig(),
                    Function4<CatalogResponse, Optional<User>, List<PremiumSubscription>, ConsumerConfig, UserSession>{ products, user, premiumSubs, consumerConfig ->
                        var validPremiuminformation = premiumInformation
                        val userOptional = user
                        if (userOptional.isPresent()){
                            var isUserTemporaryPremium = userSessionManager.isUserTemporaryPremium(user.get().username)
                            val isUserPremium = premiumInformation.isPremium

                            // Only a temporary premium flag without server premium rewrites the
                            // premium resource; a user without the flag keeps the server's
                            // information unchanged.
                            if(isUserTemporaryPremium && !isUserPremium){
                                validPremiuminformation = premiumInformation.copy(premiumResource = premiumInformation.premiumResource.copy(premium = "premium"))
                            }else if(isUserTemporaryPremium && isUserPremium){
                                //Remove userTemp premium from current user
                                userSessionManager.removeTempPremiumFromCurrentUser()
                            }
                        }
                        // The possibly upgraded premium information goes into the session, and an
                        // absent user becomes null.
                        UserSession(validPremiuminformation, products, premiumSubs, consumerConfig, user.orNull())
                    })
        }
    }
}
