package com.tortario.common.api.comics.model

import com.google.gson.annotations.SerializedName

/** One page of a comic series' issues. */
data class ComicIssueList(
        @SerializedName("issues") val issues: List<ComicBook>,
        @SerializedName("page") val page: Int,
        @SerializedName("total_pages") val totalPages: Int)
