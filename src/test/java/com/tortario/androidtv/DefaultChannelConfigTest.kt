/*
 * Checks that the channel configuration picks the title, logo and collection slug that match the
 * kind of user in the session: anonymous, registered or premium. The interface's own getTitleRes,
 * getLogoRes and getCollectionSlug choose among the per-kind values that the test object supplies,
 * and the sessions are parsed from JSON with Gson.
 */
package com.tortario.androidtv

import com.google.gson.Gson
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.session.UserSession
import com.tortario.androidtv.channel.DefaultChannelConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultChannelConfigTest {

    /**
     * Each resource id is distinct (1 to 6), so the number returned shows by itself which kind of
     * user was chosen.
     */
    private val config = object : DefaultChannelConfig {
        override fun anonymousIconResId() = 1
        override fun anonymousTitleResId() = 2
        override fun anonymousCollectionSlug() = "free-episodes"
        override fun registeredIconResId() = 3
        override fun registeredTitleResId() = 4
        override fun registeredCollectionSlug() = "new-this-month"
        override fun premiumIconResId() = 5
        override fun premiumTitleResId() = 6
        override fun premiumCollectionSlug() = "premium-picks"
        // Eight hours in milliseconds: 8 × 3600 × 1000 = 28,800,000.
        override fun updateFrequency() = 8L * 3600 * 1000
    }

    private fun session(json: String): Optional<UserSession> =
            Optional.fromNullable(Gson().fromJson(json, UserSession::class.java))

    @Test
    fun theChannelsTitleLogoAndCollectionFollowTheKindOfUser() {
        // The anonymous session has no user, the registered one adds a user id, and the premium
        // one sets the premium field instead of is_premium.
        val anonymous = session("""{"premium_information":{"premium_resource":{"is_premium":false}}}""")
        val registered = session("""{"premium_information":{"premium_resource":{"is_premium":false}},"user":{"id":"7"}}""")
        val premium = session("""{"premium_information":{"premium_resource":{"premium":"premium"}},"user":{"id":"7"}}""")

        // Each list is title, logo and slug in that order; a missing session, given as an empty
        // Optional, must fall back to the anonymous title, 2.
        assertEquals(listOf(2, 1, "free-episodes"), listOf(config.getTitleRes(anonymous), config.getLogoRes(anonymous), config.getCollectionSlug(anonymous)))
        assertEquals(listOf(4, 3, "new-this-month"), listOf(config.getTitleRes(registered), config.getLogoRes(registered), config.getCollectionSlug(registered)))
        assertEquals(listOf(6, 5, "premium-picks"), listOf(config.getTitleRes(premium), config.getLogoRes(premium), config.getCollectionSlug(premium)))
        // Before the first bootstrap there is no session at all.
        assertEquals(2, config.getTitleRes(Optional.fromNullable(null)))
    }
}
