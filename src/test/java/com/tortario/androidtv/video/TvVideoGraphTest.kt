/*
 * Wires the video screen by hand through the same Dagger path TvVideoActivity uses: an app
 * component built from the test application, an activity component, and the TV video subcomponent
 * given the fragment, the intent extras, a renderer container and an upsell helper. Both the
 * activity and the fragment are injected before the session provider is asked for its object, and
 * the container is checked only after the session has been obtained. The end event is sent on the
 * fragment's injected bus, and the activity closing shows that the session listens to that same
 * bus.
 */
package com.tortario.androidtv.video

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.ixtedex.common.activity.FragmentActivityModule
import com.ixtedex.common.application.CommonAppModule
import com.ixtedex.video.VideoTestApp
import com.soltanex.android.tv.dagger.AppComponentImpl
import com.tortario.androidtv.premium.PremiumIntentHelper
import com.tortario.androidtv.video.di.TvVideoModule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The video screen's graph, built as TvVideoActivity builds it, starts the playback and its controllers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoTestApp::class)
class TvVideoGraphTest {

    @Test
    fun theSessionShowsThePlayerAndClosesWhenTheLastVideoEnds() {
        val app = RuntimeEnvironment.getApplication() as VideoTestApp
        // get() without setup: the activity is created but no lifecycle runs, so its graph comes
        // only from the injections below.
        val activity = Robolectric.buildActivity(TvVideoActivity::class.java,
                Intent().putExtra("series_id", 101).putExtra("episode_id", 1)).get()
        val fragment = TvPlaybackFragment.newInstance()
        val rendererContainer = FrameLayout(activity)
        val component = AppComponentImpl.builder().commonAppModule(CommonAppModule(app)).build()
                .activityComponent(FragmentActivityModule(activity))
                .injectTvVideoBuilder(TvVideoModule(fragment, activity.intent.extras!!, rendererContainer, activity,
                        object : PremiumIntentHelper {
                            override fun createIntent(context: Context) = Intent("upsell")
                        }))
        component.inject(activity)
        component.inject(fragment)

        val session = activity.videoActivityHelperProvider.get()
        assertTrue(rendererContainer.getChildAt(0) is PlayerView)

        assertFalse(activity.isFinishing)
        fragment.playbackEventBus.end()
        assertTrue(activity.isFinishing)
        // Stops the session so its work does not outlive the test.
        session.stop()
    }
}
