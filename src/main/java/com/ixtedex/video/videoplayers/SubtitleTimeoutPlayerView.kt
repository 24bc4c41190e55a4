/*
 * Clears the shown subtitles 6 seconds after the last cue update. setPlayer detaches the text
 * output from the previous player and cancels any pending clear. If the new player is an ExoPlayer
 * with a text component, it then attaches a TextOutput that restarts the 6000 ms timer on each cue
 * update. When the timer fires, subtitleView is emptied.
 */
package com.ixtedex.video.videoplayers

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.ui.PlayerView

class SubtitleTimeoutPlayerView(context: Context) : PlayerView(context) {

    companion object {

    }

    private val subHandler = Handler()
    private val dismissSubtitleRunnable = Runnable {
        subtitleView?.setCues(null)
    }

    private var textPlayer: ExoPlayer? = null
    private var textOutput: TextOutput? = null

    override fun setPlayer(player: Player?) {
        super.setPlayer(player)

        // Detaching first keeps the old player from restarting the timer after the switch.
        textOutput?.let { output -> textPlayer?.textComponent?.removeTextOutput(output) }
        textOutput = null
        textPlayer = null
        subHandler.removeCallbacksAndMessages(null)

        if (player != null) {

            (player as? ExoPlayer)?.textComponent?.let {

                val output = object : TextOutput {

                    // Clears the shown subtitles when no new cues arrive within the timeout
                    override fun onCues(cues: List<Cue>) {
                        subHandler.removeCallbacksAndMessages(null)
                        subHandler.postDelayed(dismissSubtitleRunnable, 6000)
                    }
                }
                it.addTextOutput(output)
                textOutput = output
                // Kept so the next setPlayer call can remove the output from this same player.
                textPlayer = player as ExoPlayer
            }
        }
    }
}
