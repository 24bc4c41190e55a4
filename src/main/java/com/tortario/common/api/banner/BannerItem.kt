package com.tortario.common.api.banner

import com.google.gson.annotations.SerializedName

/**
 * One banner of the homepage banner collection; what it shows and opens is in content.
 */
data class BannerItem(@SerializedName("content") val content: BannerContent)
