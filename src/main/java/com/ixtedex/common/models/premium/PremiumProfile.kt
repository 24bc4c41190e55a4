package com.ixtedex.common.models.premium

import com.google.gson.annotations.SerializedName

data class PremiumProfile(@SerializedName("user_guid") val userGuid: String?)
