/*
 * Supplies the channel settings for three user tiers. Anonymous and premium users both get the
 * "free-episode-playlist" collection with the free icon and title. Registered users keep the free
 * icon but get the "new-boom" collection with the new-this-month title.
 */
package com.soltanex.android.tv.channel

import com.boomerang.androidtv.R
import com.tortario.androidtv.channel.DefaultChannelConfig
import java.util.concurrent.TimeUnit

class BoomDefaultChannelConfig : DefaultChannelConfig {

    override fun anonymousIconResId(): Int = R.drawable.ic_free

    override fun anonymousCollectionSlug(): String = "free-episode-playlist"

    override fun anonymousTitleResId(): Int = R.string.watch_free_episodes

    /**
     * Eight hours in milliseconds: 8 × 3,600,000 = 28,800,000.
     */
    override fun updateFrequency(): Long = TimeUnit.HOURS.toMillis(8)

    override fun premiumIconResId(): Int = R.drawable.ic_free

    override fun premiumCollectionSlug(): String = "free-episode-playlist"

    override fun premiumTitleResId(): Int = R.string.watch_free_episodes

    override fun registeredIconResId(): Int = R.drawable.ic_free

    override fun registeredCollectionSlug(): String = "new-boom"

    override fun registeredTitleResId(): Int = R.string.new_this_month
}
