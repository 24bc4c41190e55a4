/*
 * Gson model of the latest agreements: the terms and privacy policy version numbers.
 */
package com.tortario.common.api.agreements

import com.google.gson.annotations.SerializedName

data class Agreements(
        @SerializedName("terms_version") val termsVersion: Int,
        @SerializedName("privacy_policy_version") val privacyPolicyVersion: Int)
