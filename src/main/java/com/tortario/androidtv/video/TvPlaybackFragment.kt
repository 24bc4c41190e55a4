package com.tortario.androidtv.video

import android.os.Bundle
import androidx.leanback.app.PlaybackSupportFragment
import androidx.leanback.app.PlaybackSupportFragmentGlueHost
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.tortario.androidtv.video.glue.CustomPlaybackTransportControlGlue
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The transport controls over the video. The video itself renders in the activity's renderer
 * container, so the fragment has no background. Playback starts once it is ready.
 */
class TvPlaybackFragment : PlaybackSupportFragment() {

    @Inject lateinit var controlGlue: CustomPlaybackTransportControlGlue
    @Inject lateinit var playbackEventBus: PlaybackEventBus
    @Inject lateinit var disposables: CompositeDisposable

    companion object {
        fun newInstance() = TvPlaybackFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity as TvVideoActivity
        // The activity builds its component in onCreate, before the fragment gets here.
        activity.tvActivityComponent?.inject(this)
        backgroundType = BG_NONE
        controlGlue.host = PlaybackSupportFragmentGlueHost(this)
        activity.tvPlaybackFragmentCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::disposables.isInitialized) {
            disposables.clear()
        }
    }
}
