package com.tortario.common.api.banner

/**
 * One banner of the homepage banner collection; what it shows and opens is in content.
 */
data class BannerItem(val content: BannerContent)
