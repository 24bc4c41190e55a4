package com.ixtedex.common.models.api5

import com.google.gson.annotations.SerializedName

/**
 * secret is the session token of the account the short code was linked to.
 */
data class DeviceLoginResponse(@SerializedName("secret") val secret: String)
