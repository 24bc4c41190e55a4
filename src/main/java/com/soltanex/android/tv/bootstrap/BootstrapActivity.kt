/*
 * Sets up a bootstrap screen that plays local video and hands its work to an injected presenter.
 * In onCreate the activity injects its dependencies, inflates the layout, gives the view layer a
 * video player for that layout and starts the presenter with the optional PendingIntent from its
 * launch intent. Resume and pause go on to the presenter, and an activity result either starts the
 * presenter again or closes the screen.
 */
package com.soltanex.android.tv.bootstrap

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.boomerang.androidtv.R
import com.soltanex.android.tv.App
import com.soltanex.android.tv.dagger.BootstrapModule
import com.soltanex.android.tv.databinding.VideoPlayerBinding
import com.ixtedex.common.activity.FragmentActivityModule
import com.ixtedex.video.videoplayers.LocalVideoPlayer
import com.tortario.calligraphy.CalligraphyFragmentActivity
import javax.inject.Inject

class BootstrapActivity : CalligraphyFragmentActivity() {

    @Inject internal lateinit var presenter: BootstrapPresenter
    @Inject internal lateinit var viewLayerImpl: BootstrapViewLayerImpl
    private lateinit var binding: VideoPlayerBinding

    companion object {
        private const val INTENT_PENDING_INTENT = "pending_intent"

        fun newIntent(context: Context?, pendingIntent: PendingIntent?) = Intent(context, BootstrapActivity::class.java).apply {
            putExtra(INTENT_PENDING_INTENT, pendingIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the lines below, because reading presenter or viewLayerImpl
        // earlier throws for an uninitialized lateinit property.
        App.get(this).appComponent()
            .createActivityComponent(FragmentActivityModule(this), BootstrapModule())
            .inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bootstrap)
        // The player is set before presenter.start, so the view layer already holds it when start
        // runs.
        viewLayerImpl.videoPlayer = LocalVideoPlayer(binding.exoPlayerView, this)
        // This is null when the activity was launched without the extra.
        val pendingIntent: PendingIntent? = intent.getParcelableExtra(INTENT_PENDING_INTENT)
        presenter.start(viewLayerImpl, pendingIntent)
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The error screen's button (RESULT_OK) runs the bootstrap again; backing out of it leaves.
        if (resultCode == Activity.RESULT_OK) presenter.start() else finish()
    }
}
