package com.ixtedex.video.controller

/**
 * Positions saved on this device for media ids, used to resume a video where it was left. A saved
 * position counts only for the same content key and modification time.
 */
class PlayerController {

    class SavedPosition(val timestamp: Long, val contentKey: String?, val lastModified: Long?)

    private val positions = HashMap<String, SavedPosition>()

    fun savedPositionOf(mediaId: String?): SavedPosition? = mediaId?.let { positions[it] }

    fun resumeTimestamp(mediaId: String, contentKey: String?, lastModified: Long?): Long {
        val saved = positions[mediaId] ?: return 0L
        return if (saved.contentKey == contentKey && saved.lastModified == lastModified) saved.timestamp else 0L
    }
}
