package com.ixtedex.video.watchnext.countdown

import android.view.View

/**
 * Clicks on the watch-next card.
 */
interface OverlayActions {

    fun onCardClicked(view: View)

    fun onPlayClicked(view: View)
}
