/*
 * Shows and hides the skip button over the activity's content. The first showSkip inflates the
 * layout into the content view and keeps its binding; later calls reuse that binding. Each call
 * sets the label for a recap or an intro, makes the button visible and moves focus onto it. Clicks
 * go through a forwarding lambda to whichever listener was set last, so the listener may be set
 * before or after the first show.
 */
package com.tortario.androidtv.video

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.ixtedex.video.controls.PlayerControls
import com.tortario.androidtv.databinding.SkipIntroBaseBinding
import com.tortario.boomerang.common.ResourceIds
import com.tortario.common.api.api5.EpisodeTimestamp
import com.tortario.common.ui.databinding.ObservableString

/**
 * The skip intro or recap button of the TV player, laid over the activity's content the first
 * time a segment offers a skip.
 */
class TvSkipIntroControls(private val activity: Activity) : PlayerControls {

    private val handler = Handler(Looper.getMainLooper())
    private val title = ObservableString()
    private var skipClickListener: View.OnClickListener? = null
    /**
     * Null until the first showSkip, so hideSkip does nothing before then.
     */
    private var binding: SkipIntroBaseBinding? = null

    override fun showSkip(timestamp: EpisodeTimestamp) {
        val binding = binding ?: SkipIntroBaseBinding.inflate(activity.layoutInflater,
                activity.findViewById<ViewGroup>(android.R.id.content), true).also {
            it.setTitleSource(title)
            it.setClickListener { view -> skipClickListener?.onClick(view) }
            binding = it
        }
        title.set(activity.getString(if (timestamp.isRecap()) ResourceIds.StringIds.video_skip_recap_cta
                else ResourceIds.StringIds.video_skip_intro_cta))
        binding.root.visibility = View.VISIBLE
        binding.button.requestFocus()
    }

    override fun hideSkip() {
        binding?.root?.visibility = View.GONE
    }

    /**
     * Dismissing only hides the button; the inflated view stays attached and is reused by the next
     * showSkip.
     */
    override fun dismissOverlay() = hideSkip()

    override fun getHandler(): Handler = handler

    override fun setSkipClickListener(listener: View.OnClickListener?) {
        skipClickListener = listener
    }
}
