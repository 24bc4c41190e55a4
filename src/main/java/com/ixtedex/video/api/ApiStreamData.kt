package com.ixtedex.video.api

/**
 * The manifest URL of a stream and the token it was issued with.
 */
data class ApiStreamData(val url: String, val jwtToken: String)
