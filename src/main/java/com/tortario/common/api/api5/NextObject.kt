package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

/**
 * The next item of a container, with its place in it.
 */
data class NextObject<T>(@SerializedName("item") val item: T, @SerializedName("metadata") val metadata: NextObjectMetaData?) {
    val episode: T
        get() = item
}
