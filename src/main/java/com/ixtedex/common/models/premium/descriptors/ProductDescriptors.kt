/*
 * Gson model of a product's display title and its button call-to-action text.
 */
package com.ixtedex.common.models.premium.descriptors

import com.google.gson.annotations.SerializedName

data class ProductDescriptors(
        @SerializedName("title") val title: String? = null,
        @SerializedName("button_cta") val buttonCta: String? = null)
