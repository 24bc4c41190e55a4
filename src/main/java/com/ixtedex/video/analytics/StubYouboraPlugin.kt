package com.ixtedex.video.analytics

/**
 * Stand-in for the Youbora (NPAW) analytics plugin, which is not part of this build: it keeps the
 * last bitrate reported by the player and sends nothing.
 */
class StubYouboraPlugin : ProgressListener {

    var bitrate: Double? = null
        private set

    override fun onBitrateChanged(bitrate: Double?) {
        this.bitrate = bitrate
    }
}
