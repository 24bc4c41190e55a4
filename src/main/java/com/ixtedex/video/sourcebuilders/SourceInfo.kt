package com.ixtedex.video.sourcebuilders

/**
 * The kind of stream source that was loaded.
 */
data class SourceInfo(val type: String)
