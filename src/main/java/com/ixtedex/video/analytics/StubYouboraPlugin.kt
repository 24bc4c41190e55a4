package com.ixtedex.video.analytics

/**
 * Stand-in for the Youbora (NPAW) analytics plugin, which is not part of this build: it keeps the
 * last duration reported by the player and sends nothing.
 */
class StubYouboraPlugin : ProgressListener {

    var duration: Double? = null
        private set

    override fun onDurationChanged(duration: Double?) {
        this.duration = duration
    }
}
