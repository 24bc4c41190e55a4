package com.tortario.common.api.banner

import com.google.gson.annotations.SerializedName

/**
 * One entry of the homepage banner collection; what it shows and opens is in content.
 */
data class BannerItem(@SerializedName("item") val content: BannerContent)
