/*
 * Gson model of one bookmarked thread, identified only by its path.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

data class BookmarkedThread(@SerializedName("path") val path: String)
