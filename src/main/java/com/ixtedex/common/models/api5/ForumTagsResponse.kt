/*
 * The list of tag strings parsed from the server's "tags" field.
 */
package com.ixtedex.common.models.api5

import com.google.gson.annotations.SerializedName

data class ForumTagsResponse(@SerializedName("tags") val tags: List<String>)
