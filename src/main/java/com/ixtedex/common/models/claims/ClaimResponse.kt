/*
 * A claim answer that carries the user's premium information, which must be present.
 */
package com.ixtedex.common.models.claims

import com.google.gson.annotations.SerializedName
import com.ixtedex.common.models.premium.PremiumInformation

data class ClaimResponse(@SerializedName("premium_information") val premiumInformation: PremiumInformation)
