package com.ixtedex.common.models.api5

import com.google.gson.annotations.SerializedName

/**
 * The consumer's settings for the device's country.
 */
data class ConsumerConfig(
        @SerializedName("name") val name: String? = null,
        @SerializedName("country_code") val countryCode: String? = null,
        @SerializedName("settings") val settings: Map<String, String>? = null,
        @SerializedName("widevine_config") val widevineConfig: WidevineConfig? = null) {
    /** Where the player asks for Widevine licences. */
    data class WidevineConfig(@SerializedName("wv_mod_lic_url") val wvModLicUrl: String?)
}
