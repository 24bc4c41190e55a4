package com.tortario.common.api.banner

import com.google.gson.annotations.SerializedName

/**
 * A banner: contentType tells what contentId names (an episode "series.episode", a series, a
 * franchise or playlist collection, a marketing url or the upsell); image is the banner art id.
 */
data class BannerContent(
        @SerializedName("id") val id: String,
        @SerializedName("content_id") val contentId: String?,
        @SerializedName("content_type") val contentType: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("image") val image: String) {

    enum class ContentType(val value: String) {
        EPISODE("episode"), FRANCHISE("franchise"), PLAYLIST("playlist"), SERIES("series"), MARKETING("marketing"), UPSELL("upsell")
    }
}
