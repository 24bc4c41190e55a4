package com.tortario.boomerang.common.analytics

import com.tortario.analytics.PropertyMap

/**
 * Keeps the last referral (one shared instance) so that a later event can carry it.
 */
class ReferralHelper {
    var referral: Referral? = null

    val properties: PropertyMap
        get() = referral?.let { Properties.Referral(it) } ?: PropertyMap()

    fun save(referral: Referral) {
        this.referral = referral
    }
}
