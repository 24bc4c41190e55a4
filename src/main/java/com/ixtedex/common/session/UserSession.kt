package com.ixtedex.common.session

import com.google.gson.annotations.SerializedName
import com.ixtedex.common.models.api5.ConsumerConfig
import com.ixtedex.common.models.premium.CatalogResponse
import com.ixtedex.common.models.premium.PremiumInformation
import com.ixtedex.common.models.premium.PremiumSubscription
import com.ixtedex.common.optional.Optional
import com.tortario.common.api.user.model.user.User

/**
 * What the bootstrap loads for the user: premium claims, product catalog, subscriptions, the
 * consumer's config and, once logged in, the user's profile. Stored as JSON between launches.
 */
data class UserSession(
        @SerializedName("premium_information") val premiumInformation: PremiumInformation,
        @SerializedName("catalog_response") val catalogResponse: CatalogResponse,
        @SerializedName("premium_subscriptions") val premiumSubscriptions: List<PremiumSubscription>,
        @SerializedName("consumer_config") val consumerConfig: ConsumerConfig,
        @SerializedName("user") private val currentUser: User?) {

    val user: Optional<User>
        get() = Optional.fromNullable(currentUser)

    val isUserPremium: Boolean
        get() = premiumInformation.isPremium

    val isLoggedIn: Boolean
        get() = currentUser != null
}
